/*
 * Collects free-text feedback and posts it, together with the app's version name, as a UTF-8 form
 * from a background task. The send button is disabled on tap and re-enabled when the text is empty
 * or the post fails. On success the screen closes.
 */
package fm.lvxing.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import fm.lvxing.tejia.R;
import fm.lvxing.utils.HttpConnector;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

public class FeedbackActivity extends AppActivity {
	protected static final String LOG_TAG = "Feedback";
	private Context mContext;
	private Button mSend;
	private EditText mContent;
	private ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		getGaTracker().sendScreenView(LOG_TAG);
		setContentView(R.layout.feedback_layout);
		ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setDisplayUseLogoEnabled(false);
		ab.setDisplayShowTitleEnabled(true);
		ab.setDisplayShowHomeEnabled(true);
		setTitle("意见反馈");
		mSend = (Button) findViewById(R.id.feedback_send);
		mContent = (EditText) findViewById(R.id.feedback_content);
		// Pressing back while sending finishes the activity instead of only closing the dialog.
		mProgressDialog = new ProgressDialog(this) {
			@Override
			public void onBackPressed() {
				finish();
			}
		};
		mProgressDialog.setMessage("正在发送反馈...");
		mProgressDialog.setCancelable(true);
		mProgressDialog.setCanceledOnTouchOutside(false);

		mSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button is disabled before validation so repeated taps cannot queue a second
				// request.
				setSendEnabled(false);
				sendFeedback();
			}
		});
	}

	private void setSendEnabled(boolean enable) {
		mSend.setEnabled(enable);
		mSend.setClickable(enable);
	}

	private void sendFeedback() {
		String content = mContent.getText().toString().trim();
		// The text is trimmed first, so whitespace-only feedback counts as empty and is rejected
		// with a toast.
		if (content.length() == 0) {
			setSendEnabled(true);
			Toast.makeText(mContext.getApplicationContext(), "要输入意见哦~~",
					Toast.LENGTH_SHORT).show();
		} else {
			mProgressDialog.show();
			AsyncTaskSendFeedback task = new AsyncTaskSendFeedback(content);
			task.execute();
		}
	}

	@Override
	protected void onDestroy() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) {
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

	private class AsyncTaskSendFeedback extends AsyncTask<String, Void, Boolean> {

		private String content = "";
		/**
		 * Stays "unknow" when the package lookup in the constructor fails.
		 */
		private String versionName = "unknow";
		private int user_id = 0;

		public AsyncTaskSendFeedback(String con) {
			this.content = con;
			try {
				// The version is looked up once, on the UI thread, when the task is created.
				PackageInfo packageInfo = mContext.getPackageManager()
						.getPackageInfo(mContext.getPackageName(), 0);
				versionName = packageInfo.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

		}

		public void showTip(final String msg) {
			// Posting to the main looper lets the toast be shown from any thread.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(mContext.getApplicationContext(), msg,
							Toast.LENGTH_SHORT).show();
				}
			});
		}

		@Override
		protected Boolean doInBackground(String... args) {
			HttpConnector http = new HttpConnector(mContext);
			try {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("content", content));
				params.add(new BasicNameValuePair("versionName", versionName));
				UrlEncodedFormEntity paramsEntity = new UrlEncodedFormEntity(
						params, "UTF-8");
				String postUrl = "http://app.example/api/v1/feedback";
				String result = http.PostData(postUrl, paramsEntity);
				// Success is detected by the literal text "ret":0, in the raw response, the same
				// check the clue submission uses.
				if (result.contains("\"ret\":0,")) {
					return true;
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return false;
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}

			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// On failure the dialog is hidden and the send button is re-enabled for a retry; on
			// success the screen closes after the toast.
			if (!result) {
				showTip("发送失败，请检查网络！");
				mProgressDialog.hide();
				setSendEnabled(true);
			} else {
				showTip("反馈成功，感谢您的支持！");
				finish();
			}
		}
	}
}
