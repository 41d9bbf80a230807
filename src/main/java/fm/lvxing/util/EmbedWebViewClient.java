/*
 * Decides what the app opens for each link tapped in the embedded page, instead of letting the
 * WebView load it. shouldOverrideUrlLoading first rewrites site page links into lxfm: links and
 * strips a booking marker. It then tries the lxfm routes in order, and finally the system schemes
 * and plain web links. The isTejiaDetail field records the link's kind and is handed to the in-app
 * browser.
 */
package fm.lvxing.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.ui.EntryDetailActivity;
import fm.lvxing.haowan.ui.InAppBrowserActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client of the web view embedded in a deal's detail: deal links open the deal screen, comment
 * links open the screen's comment window or its delete dialog, phone, map, mail, market and sms
 * links go to the system, other web links to the in-app browser.
 */
public class EmbedWebViewClient extends WebViewClient {
	protected final static String LOG_TAG = "EmbedWebViewClient";

	protected BaseActivity activity;
	private String mSource;

	// 0: 普通链接; 1: 预订链接; 2: 百科详情
	private int isTejiaDetail = 0;

	public EmbedWebViewClient(BaseActivity activity, String source) {
		super();
		this.activity = activity;
		this.mSource = source;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.d(LOG_TAG, "URL: " + url);
		// Reset on each call so the kind of an earlier link is not passed on with this one.
		this.isTejiaDetail = 0;
		boolean result = false;
		// Every non-empty URL ends in a branch that reports it handled; only a null or empty URL
		// returns false and is loaded by the WebView.
		if (url != null && !url.equals("")) {
			Matcher imgmatcher = Pattern
					.compile("^http://[^/]*(portal\\.example|share\\.example)/baike/[^/]+/(\\d+)\\.html.*").matcher(url);
			if (imgmatcher.matches()) {
				url = "lxfm://baike/detail/" + imgmatcher.group(2);
				this.isTejiaDetail = 2;
			} else {
				imgmatcher = Pattern
						.compile("^http://[^/]*(portal\\.example|share\\.example)/[^/]+/(\\d+)\\.html.*").matcher(url);
				if (imgmatcher.matches()) {
					url = "lxfm://entry/detail/" + imgmatcher.group(2);
				}
			}

			// 去除末尾的 ##BOOKING## 标记
			if (url.endsWith("##BOOKING##")) {
				this.isTejiaDetail = 1;
				url = url.substring(0, url.indexOf("##BOOKING##"));
				trackEntryEvent("GO");
			}
			// matches() needs the whole URL to have this form. An id too big for int, such as
			// 99999999999, opens nothing but the link is still consumed.
			Matcher matcher = Pattern.compile("^lxfm://entry/detail/(\\d+)").matcher(url);
			if (matcher.matches()) {
				try {
					callEntryDetailActivity(Integer.parseInt(matcher.group(1)));
				} catch (final NumberFormatException nfe) {
				}
				return true;
			}
			matcher = Pattern.compile("^lxfm://baike/detail/(\\d+)").matcher(url);
			// There is no return here: the rewritten embed URL goes on to the http branch below
			// and opens in the in-app browser with kind 2. If the id overflows, the lxfm URL is
			// left as it is and reaches the final generic intent.
			if (matcher.matches()) {
				this.isTejiaDetail = 2;
				try {
					final int baike_id = Integer.parseInt(matcher.group(1));
					url = "http://portal.example/app-embed/baike-detail-v1?id=" + baike_id;
					this.activity.getAnalyticsTracker().trackEvent("EmbedWebView", "Baike", "BAIKE_" + baike_id, 1);
				} catch (final NumberFormatException nfe) {
				}
			}

			// a comment or a reply to a floor, and a delete of one's own comment, from the body's comment list
			final String postCommentPrefix = "lxfm://entry/postcomment/";
			// The rest of the URL is URL-encoded JSON holding Pos, Uid, EntryId and Username.
			if (url.startsWith(postCommentPrefix)) {
				int pos = 0;
				int uid = 0;
				int entId = 0;
				String username = "";
				try {
					final JSONObject pc = new JSONObject(URLDecoder.decode(url.substring(postCommentPrefix.length()), "UTF-8"));
					pos = pc.getInt("Pos");
					uid = pc.getInt("Uid");
					entId = pc.getInt("EntryId");
					username = pc.getString("Username");
				} catch (final JSONException e) {
					// EntryId may already be set when a later key such as Username is missing, so
					// it is cleared to keep the window closed.
					entId = 0;
					Toast.makeText(this.activity.getApplicationContext(), "评论参数无效！", Toast.LENGTH_SHORT).show();
				} catch (final UnsupportedEncodingException e) {
					Toast.makeText(this.activity.getApplicationContext(), "评论参数无效！", Toast.LENGTH_SHORT).show();
				}
				// Only an EntryDetailActivity host with a non-zero entry id opens the comment
				// window; the link is consumed either way.
				if (entId != 0 && this.activity instanceof EntryDetailActivity) {
					((EntryDetailActivity) this.activity).showCommentWindow(entId, pos, uid, username, "");
				}
				return true;
			}
			matcher = Pattern.compile("^lxfm://entry/deletecomment/(\\d+)").matcher(url);
			if (matcher.matches()) {
				try {
					if (this.activity instanceof EntryDetailActivity) {
						((EntryDetailActivity) this.activity).confirmDeleteComment(Integer.parseInt(matcher.group(1)));
					}
				} catch (final NumberFormatException nfe) {
				}
				return true;
			}

			// The link is consumed even on a device without telephony, which only gets a toast;
			// ACTION_DIAL fills in the dialer and does not place the call.
			if (url.startsWith("tel:")) {
				final TelephonyManager tm = (TelephonyManager) this.activity
						.getSystemService(Context.TELEPHONY_SERVICE);
				result = true;
				if (tm != null && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
					try {
						trackEntryEvent("TEL");
						final Intent intent = new Intent(Intent.ACTION_DIAL);
						intent.setData(Uri.parse(url));
						this.activity.startActivity(intent);
					} catch (final android.content.ActivityNotFoundException ex) {
					}
				} else {
					Toast.makeText(this.activity.getApplicationContext(),
							"你的设备没有电话功能！", Toast.LENGTH_SHORT).show();
				}
			} else if (url.startsWith("geo:") || url.startsWith("mailto:")
					|| url.startsWith("market:")) {
				try {
					final Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					this.activity.startActivity(intent);
					result = true;
				} catch (final android.content.ActivityNotFoundException ex) {
					result = true;
				}
			} else if (url.startsWith("sms:")) {
				try {
					final Intent intent = new Intent(Intent.ACTION_VIEW);
					String address;
					// For sms:12345?body=hi the address is 12345 (after the four-character scheme
					// and before the '?') and hi goes into sms_body; the body is used only when it
					// is the first query parameter.
					int parmIndex = url.indexOf('?');
					if (parmIndex == -1) {
						address = url.substring(4);
					} else {
						address = url.substring(4, parmIndex);
						// If body, then set sms body
						final String query = Uri.parse(url).getQuery();
						if (query != null && query.startsWith("body=")) {
							intent.putExtra("sms_body", query.substring(5));
						}
					}
					intent.setData(Uri.parse("sms:" + address));
					intent.putExtra("address", address);
					this.activity.startActivity(intent);
					result = true;
				} catch (final android.content.ActivityNotFoundException ex) {
					result = true;
				}
			} else if (url.startsWith("http://") || url.startsWith("https://")) {
				result = true;
				this.openWithInAppBrowser(url, this.isTejiaDetail);
			} else {
				// Any other scheme goes to a browsable ACTION_VIEW intent; if no app handles it,
				// the link is silently dropped.
				result = true;
				try {
					final Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.setData(Uri.parse(url));
					this.activity.startActivity(intent);
				} catch (final android.content.ActivityNotFoundException ex) {
				}
			}
		}
		return result;
	}

	private void trackEntryEvent(String action) {
		if (this.activity instanceof EntryDetailActivity) {
			this.activity.getAnalyticsTracker().trackEvent("EmbedWebView", action,
					"ENTRY_" + ((EntryDetailActivity) this.activity).tejiaId, 1);
		}
	}

	private void callEntryDetailActivity(int ent_id) {
		final Intent detailIntent = new Intent(this.activity, EntryDetailActivity.class);
		// 传递条目 id
		detailIntent.putExtra("EntryId", ent_id);
		detailIntent.putExtra("tejiaid", ent_id);
		this.activity.startActivity(detailIntent);
	}

	private void openWithInAppBrowser(String url, int istejia) {
		// A Link event is logged before the URL, the source given to the constructor and the link
		// kind are passed on.
		trackEntryEvent("Link");
		final Intent inAppIntent = new Intent(this.activity, InAppBrowserActivity.class);
		inAppIntent.putExtra("Url", url);
		// 来源也传过去
		inAppIntent.putExtra("source", mSource);
		inAppIntent.putExtra("istejia", istejia);
		this.activity.startActivity(inAppIntent);
	}
}
