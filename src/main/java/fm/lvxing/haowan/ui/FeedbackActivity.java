/*
 * Collects free-text feedback and sends it off the main thread, then reports the outcome on the
 * main thread. The send button's listener leads to `submitFeedback`, which trims the text. Empty
 * input re-enables sending and shows a toast. Otherwise it shows a progress dialog and starts a
 * `FeedbackSender`, registering a callback tied to the activity's destruction. `FeedbackSender`
 * reads the app version, runs the request through an RxJava `Observable` on a new thread, and
 * checks the response text. In `onSendResult`, success shows a toast and closes the screen.
 * Failure hides the dialog and lets the user send again.
 */
package fm.lvxing.haowan.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.tejia.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackActivity extends BaseActivity {

    protected static final String TAG = FeedbackActivity.class.getSimpleName();

    private Button sendButton;
    private EditText contentView;
    private ProgressDialog progressDialog;

    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The screen view is reported to analytics before the layout is set.
        getAnalyticsTracker().trackScreen("Feedback");
        setContentView(R.layout.feedback_layout);
        initActionBar();
        sendButton = (Button) findViewById(R.id.feedback_send);
        contentView = (EditText) findViewById(R.id.feedback_content);
        progressDialog = new FeedbackProgressDialog(this, this);
        progressDialog.setMessage("正在发送反馈...");
        progressDialog.setCancelable(true);
        // The dialog can be dismissed with the back key but not by tapping outside it.
        progressDialog.setCanceledOnTouchOutside(false);
        sendButton.setOnClickListener(new FeedbackSubmitClickListener(this));
    }

    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setElevation(0);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        setTitle("意见反馈");
    }

    /**
     * Both flags are set together so the button is disabled visually and ignores taps.
     */
    void setSendEnabled(boolean b) {
        sendButton.setEnabled(b);
        sendButton.setClickable(b);
    }

    final void submitFeedback() {
        String content = contentView.getText().toString().trim();
        // Whitespace-only input counts as empty because the text is trimmed first.
        if (content.length() == 0) {
            setSendEnabled(true);
            Toast.makeText(context.getApplicationContext(), "要输入意见哦~~",
                    Toast.LENGTH_SHORT).show();
        } else {
            progressDialog.show();
            FeedbackSender feedbackSender = new FeedbackSender(content);
            feedbackSender.sendFeedback();
            // The callback pairs the activity with this sender and is registered with the base
            // activity's destroy hooks.
            addDestroyCallback(new FeedbackCallbackTrigger(this, feedbackSender));
        }
    }

    /**
     * Holds one feedback submission: the trimmed text, the app version, and the send and result
     * handling.
     */
    class FeedbackSender {
        /**
         * Refers to the enclosing activity instance that created this sender.
         */
        final FeedbackActivity activity = FeedbackActivity.this;
        private int retryCount = 0;
        String content = "";
        /**
         * Stays "unknow" if the package lookup below throws.
         */
        String appVersion = "unknow";
        private String className = FeedbackSender.class.getName();

        public FeedbackSender(String content) {
            this.content = content;
            PackageInfo pInfo;
            try {
                // Flag 0 requests basic package info, which is enough to read the version name.
                pInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                appVersion = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }

        /**
         * Posting to the main looper lets this be called from any thread while the toast is still
         * created on the UI thread.
         */
        public void showMessage(final String message) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new FeedbackToastTask(this, message));
        }

        public void onSendFinished(boolean result) {

        }

        public void sendFeedback(String... arr) {
            // The subscription work runs on a newly created thread, and results are delivered to
            // `FeedbackSubscriber` on the Android main thread.
            Observable.create(new FeedbackOnSubscribe(this))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FeedbackSubscriber(this));
        }

        /**
         * This is a plain substring test. For example, {"ret":0,"msg":"ok"} passes, while
         * {"ret":0} fails because no comma follows the 0.
         */
        final boolean isResponseOk(String res) {
            if (res.contains("\"ret\":0,"))
                return true;
            else
                return false;
        }


        /**
         * A false result takes the failure branch, which keeps the activity open so the user can
         * retry.
         */
        protected void onSendResult(Boolean resp) {
            if (resp != true) {
                this.showMessage("发送失败，请检查网络！");
                FeedbackActivity.this.progressDialog.hide();
                FeedbackActivity.this.setSendEnabled(true);
            } else {
                this.showMessage("反馈成功，感谢您的支持！");
                FeedbackActivity.this.finish();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before `super.onDestroy` so it is not left showing on a
        // destroyed activity's window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The home/up button set up in `initActionBar` simply closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
