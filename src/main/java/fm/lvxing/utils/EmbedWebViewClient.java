package fm.lvxing.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import fm.lvxing.view.AppActivity;
import fm.lvxing.view.EntryDetailActivity;
import fm.lvxing.view.InAppBrowserActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class EmbedWebViewClient extends WebViewClient {
	protected final static String LOG_TAG = "EmbedWebViewClient";

	protected AppActivity activity;
	/**
	 * Passed unchanged to InAppBrowserActivity as the "source" extra.
	 */
	private String mSource;

	// 0: 普通链接; 1: 预订链接; 2: 百科详情
	private int isTejiaDetail = 0;

	public EmbedWebViewClient(AppActivity activity, String source) {
		super();
		this.activity = activity;
		this.mSource = source;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The hit-test type is -1 when there is no hit-test result; it is only logged and never
		// affects routing.
		final WebView.HitTestResult ht = view.getHitTestResult();
		final int hitTestResultType;
		if (ht == null) {
			// 没有点击WebView
			hitTestResultType = -1;
		} else {
			hitTestResultType = ht.getType();
		}
		Log.d(LOG_TAG, "Type: " + Integer.toString(hitTestResultType) + " URL: "
				+ url);
		// Reset on every call so the flag from the previous link never leaks into this one; the
		// steps below may set it to 1 or 2.
		this.isTejiaDetail = 0;
		boolean result = false;
		// A null or empty URL returns false, so the WebView handles it.
		if (url != null && !url.equals("")) {
			final Pattern img_uri_pattern = Pattern
					.compile("^http://[^/]*lvxing\\.fm/[^/]+/(\\d+)\\.html.*");
			Matcher imgmatcher = img_uri_pattern.matcher(url);
			if (imgmatcher.matches()) {
				url = "lxfm://entry/detail/" + imgmatcher.group(1);
			}
			final Pattern baike_uri_pattern = Pattern
					.compile("^http://[^/]*lvxing\\.fm/baike/[^/]+/(\\d+)\\.html.*");
			imgmatcher = baike_uri_pattern.matcher(url);
			if (imgmatcher.matches()) {
				url = "lxfm://baike/detail/" + imgmatcher.group(1);
				this.isTejiaDetail = 2;
			}

			// 去除末尾的 ##BOOKING## 标记
			if (url.endsWith("##BOOKING##")) {
				this.isTejiaDetail = 1;
				// indexOf finds the first occurrence, so everything from the first marker on is
				// cut; a.html##BOOKING## becomes a.html and keeps flag 1.
				final int epos = url.indexOf("##BOOKING##");
				url = url.substring(0, epos);
				if (this.activity instanceof EntryDetailActivity) {
					this.activity.getGaTracker().sendEvent("EmbedWebView", "GO",
							"ENTRY_" + ((EntryDetailActivity)this.activity).mTejiaId, 1);
				}
			}
			if (url.startsWith("lxfm://entry/detail/")) {
				final String entry_uri_pattern = "^lxfm://entry/detail/(\\d+)";
				final Pattern pattern = Pattern.compile(entry_uri_pattern);
				final Matcher matcher = pattern.matcher(url);

				// matches() needs the whole URL to be the prefix plus digits; anything trailing
				// falls through to the later branches.
				if (matcher.matches()) {
					// 确认可以匹配条目id
					try {
						// A digit run too large for an int makes parseInt throw; the catch
						// swallows it and the link is still consumed without opening a screen.
						final int ent_id = Integer.parseInt(matcher.group(1));
						callEntryDetailActivity(ent_id);
					} catch (final NumberFormatException nfe) {
						// Never here, do nothing...
					}

					return true;
				}
			}

			if (url.startsWith("lxfm://baike/detail/")) {
				this.isTejiaDetail = 2;
				final String entry_uri_pattern = "^lxfm://baike/detail/(\\d+)";
				final Pattern pattern = Pattern.compile(entry_uri_pattern);
				final Matcher matcher = pattern.matcher(url);

				if (matcher.matches()) {
					// 确认可以匹配条目id
					try {
						final int baike_id = Integer.parseInt(matcher.group(1));
						url = "http://lvxing.fm/app-embed/baike-detail-v1?id="
								+ baike_id;
						this.activity.getGaTracker().sendEvent("EmbedWebView", "Baike",
								"BAIKE_" + baike_id, 1);
					} catch (final NumberFormatException nfe) {
						// Never here, do nothing...
					}
				}
			}
			final String postCommentPrefix = "lxfm://entry/postcomment/";
			if (url.startsWith(postCommentPrefix)) {
				// Everything after the prefix is URL-encoded JSON carrying Pos, Uid, EntryId and
				// Username.
				String _pcParamsStr = url.substring(postCommentPrefix.length());

				int _Pos = 0;
				int _Uid = 0;
				int _EntId = 0;
				String _Content = "";
				String _Username = "";
				try {
					_pcParamsStr = URLDecoder.decode(_pcParamsStr, "UTF-8");
					final JSONObject pc = new JSONObject(_pcParamsStr);
					_Pos = pc.getInt("Pos");
					_Uid = pc.getInt("Uid");
					_EntId = pc.getInt("EntryId");
					_Username = pc.getString("Username");
				} catch (final JSONException e) {
					// EntryId may already be set when a later key such as Username is missing, so
					// it is reset to stop a post built from partial data.
					_EntId = 0;
					Toast.makeText(this.activity.getApplicationContext(),
							"评论参数无效！", Toast.LENGTH_SHORT).show();
				} catch (final UnsupportedEncodingException e) {
					Toast.makeText(this.activity.getApplicationContext(),
							"评论参数无效！", Toast.LENGTH_SHORT).show();
				}

				// Both branches consume the link; a host other than EntryDetailActivity posts
				// nothing.
				if (_EntId == 0) {
					result = true;
				} else {
					if (this.activity instanceof EntryDetailActivity) {
						((EntryDetailActivity) this.activity)
								.postCommentFromWebView(_EntId, _Pos, _Uid,
										_Username, _Content);
					}
					result = true;
				}
			} else {

				final String deleteCommentPrefix = "lxfm://entry/deletecomment/";
				// A deletecomment URL without a purely numeric id is not returned here and
				// continues into the tel, sms and generic checks below.
				if (url.startsWith(deleteCommentPrefix)) {
					final String delete_comment_uri_pattern = "^lxfm://entry/deletecomment/(\\d+)";
					final Pattern pattern = Pattern
							.compile(delete_comment_uri_pattern);
					final Matcher matcher = pattern.matcher(url);

					if (matcher.matches()) {
						// 确认可以匹配评论id
						try {
							final int cmt_id = Integer.parseInt(matcher
									.group(1));
							if (this.activity instanceof EntryDetailActivity) {
								((EntryDetailActivity) this.activity)
										.deleteCommentFromWebView(cmt_id);
							}
						} catch (final NumberFormatException nfe) {
							// Never get here, just do nothing
						}

						return true;
					}
				}
				if (url.startsWith("tel:")) {

					final TelephonyManager tm = (TelephonyManager) this.activity
							.getSystemService(Context.TELEPHONY_SERVICE);
					// Phone type 0 is TelephonyManager.PHONE_TYPE_NONE; that case shows a toast
					// and still consumes the link.
					if (tm != null && tm.getPhoneType() != 0) {
						result = true;
						try {
							if (this.activity instanceof EntryDetailActivity) {
								this.activity.getGaTracker().sendEvent(
										"EmbedWebView",
										"TEL",
										"ENTRY_"
												+ ((EntryDetailActivity) this.activity).mTejiaId,
										1);
							}
							final Intent intent = new Intent(
									Intent.ACTION_DIAL);
							intent.setData(Uri.parse(url));
							this.activity.startActivity(intent);
							result = true;
						} catch (final android.content.ActivityNotFoundException ex) {
						}
					} else {
						result = true;
						Toast.makeText(this.activity.getApplicationContext(),
								"你的设备没有电话功能！", Toast.LENGTH_SHORT).show();
					}
				} else if (url.startsWith("geo:") || url.startsWith("mailto:")
						|| url.startsWith("market:")) {
					// The link is consumed whether or not an app can handle the intent, since the
					// catch also sets true.
					result = false;
					try {
						final Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						this.activity.startActivity(intent);
						result = true;
					} catch (final android.content.ActivityNotFoundException ex) {
						result = true;
					}
				} else if (url.startsWith("sms:")) {
					result = false;
					try {

						final Intent intent = new Intent(Intent.ACTION_VIEW);

						// Get address
						String address = null;
						// The address is the text after the four-character "sms:" scheme, up to
						// any query, e.g. sms:555?body=hi gives address 555 and sms_body hi.
						int parmIndex = url.indexOf('?');
						if (parmIndex == -1) {
							address = url.substring(4);
						} else {
							address = url.substring(4, parmIndex);

							// If body, then set sms body
							final Uri uri = Uri.parse(url);
							final String query = uri.getQuery();
							if (query != null) {
								// Only a query that begins with body= is used, and any later
								// parameters stay in that substring (body=hi&x=1 gives "hi&x=1");
								// a body= placed later in the query is ignored.
								if (query.startsWith("body=")) {
									intent.putExtra("sms_body",
											query.substring(5));
								}
							}
						}
						intent.setData(Uri.parse("sms:" + address));
						intent.putExtra("address", address);
						this.activity.startActivity(intent);
						// If no SMS app exists, the exception leaves result false, so the WebView
						// tries the sms: URL itself.
						result = true;
					} catch (final android.content.ActivityNotFoundException ex) {
						// Do nothing for now...
					}

				} else if (url.startsWith("http://") || url.startsWith("https://")) {
					result = true;
					// Also receives the rewritten baike and de-marked booking URLs, together with
					// their flag.
					this.openWithInAppBrowser(url, this.isTejiaDetail);
				} else {
					result = true;
					// Any other scheme goes to a browsable VIEW intent and is consumed even if
					// nothing handles it.
					try {
						final Intent intent = new Intent(Intent.ACTION_VIEW);
						final Uri uri = Uri.parse(url);
						intent.addCategory(Intent.CATEGORY_BROWSABLE);
						intent.setData(uri);
						this.activity.startActivity(intent);
						result = true;
					} catch (final android.content.ActivityNotFoundException ex) {
						// Do nothing for now...
					}
				}
			}
		} else {
			result = false;
		}

		return result;
	}
	
	/**
	 * Opens the entry screen, passing the same id under both the EntryId and tejiaid extras.
	 */
	private void callEntryDetailActivity(int ent_id) {
		final Intent detailIntent = new Intent(this.activity,
				EntryDetailActivity.class);
		// 传递条目 id
		detailIntent.putExtra("EntryId", ent_id);

		detailIntent.putExtra("tejiaid", ent_id);

		this.activity.startActivity(detailIntent);
    }

	/**
	 * Logs a link event when the host is an entry screen, then starts InAppBrowserActivity with
	 * the URL, the source given at construction and the link-kind flag (0, 1 or 2).
	 */
	private void openWithInAppBrowser(String url, int istejia) {
		if (this.activity instanceof EntryDetailActivity) {
			this.activity.getGaTracker().sendEvent("EmbedWebView", "Link",
					"ENTRY_" + ((EntryDetailActivity) this.activity).mTejiaId, 1);
		}

		final Intent inAppIntent = new Intent(this.activity,
				InAppBrowserActivity.class);

		inAppIntent.putExtra("Url", url);
		// 来源也传过去
		inAppIntent.putExtra("source", mSource);
		inAppIntent.putExtra("istejia", istejia);

		this.activity.startActivity(inAppIntent);
	}
}
