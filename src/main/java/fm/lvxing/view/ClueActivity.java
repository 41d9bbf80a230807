/*
 * Lets the user compose a tip from a required reason, an optional link and any number of picked
 * images, then submits it in a background task. Picked image file paths build up in tips. That
 * list drives the thumbnail strip and, at submit time, supplies the files the task uploads one by
 * one. Each upload that returns an image address adds an img tag after the reason text, and the
 * combined text and the link are posted as a form. The send button is disabled on tap and is
 * re-enabled only when the reason is empty or the submission fails. On success a refresh action is
 * broadcast and the screen closes.
 */
package fm.lvxing.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import fm.lvxing.util.CommonUtils;
import fm.lvxing.config.APIConfig;
import fm.lvxing.tejia.R;
import fm.lvxing.utils.HttpConnector;
import fm.lvxing.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.security.SecureRandom;

import nl.changer.polypicker.ImagePickerActivity;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ClueActivity extends AppActivity {
	protected static final String LOG_TAG = "Clue";
	private Context mContext;
	private LayoutInflater factory;
	private Button bAdd;
	private ImageView addPhoto;
	private EditText editText;
	private EditText linkEdit;
	private HorizontalScrollView ppt;
	private LinearLayout mGallery;
	/**
	 * Holds the chosen link as its visible text; when submitting, its default text 添加链接 is treated
	 * as "no link".
	 */
	private TextView txtLink;
	private ImageView reset;
	/**
	 * File paths of the selected images in pick order; both pick branches check contains before
	 * adding, so each path appears once. The upload task reads this list on its background thread.
	 */
	private List<String> tips;
	private ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screen opens with the soft keyboard hidden even though it contains text fields.
		getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		mContext = this;
		getGaTracker().sendScreenView(LOG_TAG);
		setContentView(R.layout.clue_layout);
		ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setDisplayUseLogoEnabled(false);
		ab.setDisplayShowTitleEnabled(true);
		ab.setDisplayShowHomeEnabled(false);
		setTitle("我要爆料");
		// Pressing back while the submit dialog is showing finishes the whole activity rather than
		// only dismissing the dialog.
		mProgressDialog = new ProgressDialog(this) {
			@Override
			public void onBackPressed() {
				finish();
			}
		};
		mProgressDialog.setMessage("正在提交爆料...");
		mProgressDialog.setCancelable(true);
		mProgressDialog.setCanceledOnTouchOutside(false);
		bAdd = (Button) findViewById(R.id.clue_add);
		bAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button is disabled before validation so repeated taps cannot start a second
				// submission; sendClue re-enables it when the reason is empty.
				setSendEnabled(false);
				sendClue();
			}
		});
		addPhoto = (ImageView) findViewById(R.id.clue_image_label);
		ppt = (HorizontalScrollView) findViewById(R.id.ppt);
		tips = new ArrayList<String>();
		addPhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The keyboard is hidden before leaving for the picker; peekDecorView returns null
				// when the window has no decor view yet, so the call is guarded.
				View view = getWindow().peekDecorView();
				if (view != null) {
					InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					inputmanger.hideSoftInputFromWindow(view.getWindowToken(),
							0);
				}

				// API 14 and later use the multi-select picker under request 200, which returns an
				// array of paths. Older versions use the system content picker under request 300,
				// which returns one URI that onActivityResult resolves to a path.
				if (Build.VERSION.SDK_INT >= 14) {
					Intent i = new Intent(ClueActivity.this,ImagePickerActivity.class);
					startActivityForResult(i, 200);
				} else {
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					intent.setType("image/*");
					startActivityForResult(intent, 300);
				}
			}
		});
		mGallery = (LinearLayout) findViewById(R.id.gallery);
		factory = LayoutInflater.from(mContext);
		editText = (EditText) findViewById(R.id.clue_reason);
		txtLink = (TextView) findViewById(R.id.clue_link_label);
		txtLink.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("InflateParams")
			@Override
			public void onClick(View v) {
				// A fresh dialog view is inflated on every click, and the linkEdit and reset
				// fields are reassigned to that dialog's widgets.
				LayoutInflater factory = LayoutInflater.from(mContext);
				View textEntryView = factory.inflate(R.layout.add_link, null);
				linkEdit = (EditText) textEntryView
						.findViewById(R.id.clue_txtlink);
				reset = (ImageView) textEntryView
						.findViewById(R.id.clue_link_reset_icon);
				reset.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						linkEdit.setText("");
						reset.setVisibility(View.GONE);
					}
				});
				// The field is prefilled only when the label holds a real link, meaning it is
				// neither the default text nor empty; the clear icon is shown in that case.
				if (!txtLink.getText().toString().equals("添加链接")
						&& txtLink.getText().length() > 0) {
					linkEdit.setText(txtLink.getText());
					reset.setVisibility(View.VISIBLE);
				}
				// The clear icon is visible exactly while the field contains text.
				linkEdit.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						if (linkEdit.getText().toString().length() > 0) {
							reset.setVisibility(View.VISIBLE);
						} else {
							reset.setVisibility(View.GONE);
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});
				new AlertDialog.Builder(mContext)
						.setView(textEntryView)
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										View view = getWindow().peekDecorView();
										if (view != null) {
											InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
											inputmanger
													.hideSoftInputFromWindow(
															view.getWindowToken(),
															0);
										}
									}
								})
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										// The trimmed entry replaces the label text. An empty
										// entry leaves the label empty, and sendClue then submits
										// an empty link.
										txtLink.setText(linkEdit.getText()
												.toString().trim());
										View view = getWindow().peekDecorView();
										if (view != null) {
											InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
											inputmanger
													.hideSoftInputFromWindow(
															view.getWindowToken(),
															0);
										}

									}
								}).show();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 200 && resultCode == RESULT_OK) {
			Parcelable[] parcelableUris = data
					.getParcelableArrayExtra("nl.changer.polypicker.extra.selected_image_uris");
			if (parcelableUris != null) {
				ppt.setVisibility(View.VISIBLE);
				int len = parcelableUris.length;
				for (int i = 0; i < len; i++) {
					// Paths already in tips are skipped, so picking the same image again adds no
					// second thumbnail.
					if (!tips.contains(parcelableUris[i].toString())) {

						View view = factory.inflate(R.layout.photo_layout,
								mGallery, false);
						final ImageView vi = (ImageView) view
								.findViewById(R.id.photo_item);
						CommonUtils.getImageLoader(this).displayImage(
								"file://" + parcelableUris[i].toString(), vi);
						final String fileUri = parcelableUris[i].toString();
						mGallery.addView(view);
						// A long press asks for confirmation before the image is deselected.
						vi.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								new AlertDialog.Builder(mContext)
										.setTitle("取消选择")
										.setMessage("你确定取消选择图片吗？")
										.setNegativeButton(
												"点错了",
												new DialogInterface.OnClickListener() {

													@Override
													public void onClick(
															DialogInterface dialog,
															int whichButton) {
														dialog.dismiss();

													}
												})
										.setPositiveButton(
												"是的",
												new DialogInterface.OnClickListener() {

													@Override
													public void onClick(
															DialogInterface dialog,
															int whichButton) {
														// On confirmation the thumbnail is hidden and the
														// path is dropped from tips so it is not uploaded;
														// the strip is hidden once no paths remain.
														dialog.dismiss();
														vi.setVisibility(View.GONE);
														tips.remove(fileUri);
														if (tips.size() == 0) {
															ppt.setVisibility(View.GONE);
														}
													}
												}).show();

								return true;
							}
						});

						// The path is recorded after its thumbnail is wired up, which keeps tips
						// and the visible thumbnails in step.
						tips.add(fileUri);
					}
				}

			}
		} else if (requestCode == 300 && resultCode == RESULT_OK) {
			// Result from the system picker: the content URI is resolved to a filesystem path
			// through the media store DATA column. The ORIENTATION column is requested, but only
			// DATA is read.
			Uri uri = data.getData();
			if (uri != null) {
				ppt.setVisibility(View.VISIBLE);
				String[] cols = { MediaStore.Images.Media.DATA,
						MediaStore.Images.ImageColumns.ORIENTATION };
				Cursor cursor = getContentResolver().query(uri, cols, null,
						null, null);
				String path = null;
				// path stays null if the query returns no cursor or no rows; in that case no
				// thumbnail is added.
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						path = cursor.getString(cursor
								.getColumnIndex(MediaStore.Images.Media.DATA));
					}
					cursor.close();
				}
				if (path != null) {
					// The parsed path's string form is both the key stored in tips and the file
					// path the task uploads.
					Uri imgUri = Uri.parse(path);

					if (!tips.contains(imgUri.toString())) {
						View view = factory.inflate(R.layout.photo_layout,
								mGallery, false);
						final ImageView vi = (ImageView) view
								.findViewById(R.id.photo_item);
						final String fileUri = imgUri.toString();
						CommonUtils.getImageLoader(this).displayImage(
								"file://" + fileUri, vi);
						mGallery.addView(view);
						vi.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								new AlertDialog.Builder(mContext)
										.setTitle("取消选择")
										.setMessage("你确定取消选择图片吗？")
										.setNegativeButton(
												"点错了",
												new DialogInterface.OnClickListener() {

													@Override
													public void onClick(
															DialogInterface dialog,
															int whichButton) {
														dialog.dismiss();

													}
												})
										.setPositiveButton(
												"是的",
												new DialogInterface.OnClickListener() {

													@Override
													public void onClick(
															DialogInterface dialog,
															int whichButton) {
														dialog.dismiss();
														vi.setVisibility(View.GONE);
														tips.remove(fileUri);
														if (tips.size() == 0) {
															ppt.setVisibility(View.GONE);
														}

													}
												}).show();

								return true;
							}
						});

						tips.add(imgUri.toString());
					}
				}
			}
		}
	}

	/**
	 * Enabled and clickable are toggled together so the button's look and its response always
	 * match.
	 */
	private void setSendEnabled(boolean enable) {
		bAdd.setEnabled(enable);
		bAdd.setClickable(enable);
	}

	/**
	 * A reason of only whitespace trims to "" and is rejected with a toast. Otherwise the link
	 * label is read and the progress dialog is shown before the task starts.
	 */
	private void sendClue() {
		String content = editText.getText().toString().trim();
		if (content.length() == 0) {
			setSendEnabled(true);
			Toast.makeText(mContext.getApplicationContext(), "要输入爆料理由哦~~",
					Toast.LENGTH_SHORT).show();
		} else {
			String url = txtLink.getText().toString().trim();
			// The untouched default label means no link was set, so an empty link is sent.
			if (url.equals("添加链接")) {
				url = "";
			}
			mProgressDialog.show();
			AsyncTaskSendClue task = new AsyncTaskSendClue(content, url);
			task.execute();
		}
	}

	@Override
	protected void onDestroy() {
		// The progress dialog is dismissed so it does not outlive the activity's window.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) {
		// The action bar's Up arrow simply closes this screen.
		case android.R.id.home:
			this.finish();
			ret = true;
			break;
		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}
		return ret;
	}

	/**
	 * Carries the reason and link captured at submit time; the image paths in tips and mContext
	 * are read from the enclosing activity.
	 */
	private class AsyncTaskSendClue extends AsyncTask<String, Void, Boolean> {
		private String content = "";
		private String url = "";

		public AsyncTaskSendClue(String content, String url) {
			this.content = content;
			this.url = url;
		}

		public void showTip(final String msg) {
			// Posting to the main looper lets this toast be requested from the background thread
			// as well as the UI thread.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(mContext.getApplicationContext(), msg,
							Toast.LENGTH_SHORT).show();
				}
			});
		}

		/**
		 * 返回rndLength位的随机字符串，其中包括0-9、a-z、A-Z
		 * 
		 * @param rndLength
		 *            长度
		 */
		private String rnd(int rndLength) {
			String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
			SecureRandom random = new SecureRandom();
			StringBuffer buf = new StringBuffer();
			int range = str.length();
			// Each character is drawn independently and uniformly from the 62-character alphabet;
			// a length of 0 gives an empty string.
			for (int i = 0; i < rndLength; i++) {
				int num = random.nextInt(range);
				buf.append(str.charAt(num));
			}
			return buf.toString();
		}

		/**
		 * Returns the url field of a response whose error is 0. Empty or null input is routed
		 * through the JSONException catch, and that path, unparsable JSON, a missing field or a
		 * nonzero error all return "". A nonzero error also shows a toast.
		 */
		private String getUrl(String result) {

			String ret_url = "";
			try {
				if (result == null || result.length() == 0) {
					throw new JSONException("input string empty.");
				}

				JSONObject mJSONObject = new JSONObject(result);
				int ret = mJSONObject.getInt("error");
				if (ret == 0) {
					ret_url = mJSONObject.getString("url");
				} else {
					showTip("获取失败");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return ret_url;
		}

		@Override
		protected Boolean doInBackground(String... args) {
			HttpConnector http = new HttpConnector(mContext);
			try {
				List<String> imageUrls = new ArrayList<String>();
				// Each selected file is sent as its own multipart request, one after another; an
				// upload that yields no URL is skipped and does not stop the others.
				for (int i = 0; i < tips.size(); i++) {
					MultipartEntity mpEntity = new MultipartEntity(
							HttpMultipartMode.BROWSER_COMPATIBLE);
					File f = new File(tips.get(i));
					FileBody fo = new FileBody(f);
					mpEntity.addPart("file", fo);
					mpEntity.addPart("ot", new StringBody("json2baike"));
					mpEntity.addPart("method", new StringBody("Photo.Upload"));
					mpEntity.addPart("detail", new StringBody("1"));
					mpEntity.addPart("channel", new StringBody("fm.lvxing.tejia/baoliao"));
					// The ticket is R-T-md5(R+T+secret), where R is 10 random characters and T is
					// the current time in whole seconds. For example, with R abc123XYZ0 and T 100,
					// the ticket is abc123XYZ0-100- followed by the md5 of abc123XYZ0100 plus the
					// secret.
					long timestamp = System.currentTimeMillis() / 1000;
					String rnd = rnd(10);
					String secret = "YOUR_TICKET_SECRET";
					String sign = CommonUtils.md5(rnd + timestamp + secret);
					String ticket = rnd + "-" + timestamp + "-" + sign;
					mpEntity.addPart("ticket", new StringBody(ticket));
					String uploadresult = http.uploadFile("http://www.photos.example/service/api", mpEntity);
					String imageUrl = getUrl(uploadresult);
					if (imageUrl.length() > 0) {
						imageUrls.add(imageUrl);
					}
				}
				// With content "cheap" and URLs u1 and u2, the result is cheap<br /><img src="u1"
				// class="app_photo" alt="" /><br /><img src="u2" class="app_photo" alt="" />.
				StringBuffer buf = new StringBuffer();
				buf.append(content);
				for (int i = 0; i < imageUrls.size(); i++) {
					buf.append("<br /><img src=\"" + imageUrls.get(i)
							+ "\" class=\"app_photo\" " + "alt=\"\" />");
				}
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("content", buf.toString()));
				params.add(new BasicNameValuePair("url", url));
				UrlEncodedFormEntity paramsEntity = new UrlEncodedFormEntity(
						params, "UTF-8");
				String postUrl = APIConfig.API_Function_AddClue;
				String result = http.PostData(postUrl, paramsEntity);
				// Success is detected by finding the literal text "ret":0, in the raw response
				// rather than by parsing it as JSON.
				if (result.contains("\"ret\":0,")) {
					// Broadcasts refresh_my_clues so any receiver registered for that action can
					// reload its list.
					Intent intent = new Intent();
		            intent.setAction("refresh_my_clues");
					sendBroadcast(intent);
					return true;
				}
			} catch (Exception e) {
			}

			// Any exception, including one from a null response, ends here and reports failure.
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// On failure the dialog is hidden and the send button is re-enabled so the user can
			// retry; on success the screen closes after the toast.
			if (!result) {
				showTip("提交失败，请检查网络！");
				mProgressDialog.hide();
				setSendEnabled(true);
			} else {
				showTip("爆料成功，感谢您的支持！");
				finish();
			}
		}
	}

}
