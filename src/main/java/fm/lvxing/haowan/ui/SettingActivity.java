/*
 * Settings screen. It opens the message, feedback and app recommendation screens, opens the store
 * page, logs out, and checks for a newer version. The distribution channel from App decides what
 * shows: only "360" keeps the recommend row, and partner channels get a "current version" label
 * with no version check. For the check, requestVersion injects versionPresenter with the channel
 * and subscribes. onVersionLoaded compares the result with the installed versionCode and asks
 * before downloading. downloadApk injects statPresenter with string params and executes it, and
 * onNameSaved then installs the saved file.
 */
package fm.lvxing.haowan.ui;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import fm.lvxing.domain.entity.AppVersionBean;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.NameCallback;
import fm.lvxing.haowan.listener.VersionCallback;
import fm.lvxing.haowan.presenter.AppVersionSubscriber;
import fm.lvxing.haowan.presenter.StringResultPresenter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.ChannelUtil;
import fm.lvxing.util.UserPrefs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity implements NameCallback, VersionCallback {
    @InjectView(R.id.tv7)
    TextView checkVersion;
    @InjectView(R.id.tv4)
    TextView version;
    @InjectView(R.id.linearLayout2)
    LinearLayout recomment;
    AlertDialog updateDialog;
    ProgressDialog progressDialog;


    /**
     * Replaced in onCreate by the channel App reports.
     */
    public String channel = "offical";
    @InjectView(R.id.tv5)
    TextView mLoginout;
    StringResultPresenter statPresenter;
    AppVersionSubscriber versionPresenter;
    /**
     * Installed version code, compared with the server's in onVersionLoaded.
     */
    private int versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_layout);
        ButterKnife.inject(this);
        setTitle("设置");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setElevation(0);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        getAnalyticsTracker().trackScreen("Setting");


        channel = App.getInstance().getChannel();
        if (!channel.equals("360")) {
            recomment.setVisibility(View.GONE);
        }

        // For partner channels the label reads "current version", and checkVersion skips the
        // request.
        if (ChannelUtil.isPartnerChannel(channel)) {
            checkVersion.setText("当前版本");
        }
        PackageInfo packageInfo = App.getInstance().getPackageInfo();
        versionCode = packageInfo.versionCode;
        version.setText(packageInfo.versionName);

        // INVISIBLE keeps the logout row's space in the layout while hiding it.
        if (UserPrefs.isLoginStateValid(this)) {
            mLoginout.setVisibility(View.VISIBLE);
        } else {
            mLoginout.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.tv1)
    void search() {
        startActivity(new Intent(this, MessageActivity.class));
    }


    @OnClick(R.id.tv2)
    void feedback() {
        Intent intent = new Intent();
        intent.setClass(this, LocationTalkActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.tv3)
    void comment() {
        // A market: URI opens the store page for this package. If no app handles it,
        // ActivityNotFoundException is caught and a thank-you toast is shown instead.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {

            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();

            Toast.makeText(getApplicationContext(), "感谢您的支持！", Toast.LENGTH_SHORT).show();

        }
    }

    @OnClick(R.id.linearLayout)
    void checkVersion() {
        if (!ChannelUtil.isPartnerChannel(channel))
            requestVersion();
    }

    @OnLongClick(R.id.linearLayout)
    boolean showChannel() {
        showToast("channel:" + App.getInstance().getChannel());
        // Returning true consumes the long press, so the click listener on the same view does not
        // also fire.
        return true;
    }

    @OnClick(R.id.tv5)
    void logout() {
        // Clears the stored user, hides the logout row, and notifies others through App and a
        // "REFRESH_FOLLOW" broadcast before closing.
        UserPrefs.clearUserInfo();
        showToast("已退出登录");
        mLoginout.setVisibility(View.INVISIBLE);
        App.getInstance().broadcastLogout();

        sendBroadcast(new Intent("REFRESH_FOLLOW"));
        finish();
    }

    @OnClick(R.id.tv6)
    void recommend() {
        startActivity(new Intent(this, AppRecommendActivity.class));
    }

    /**
     * The channel is URL-encoded as UTF-8. Java requires UTF-8 support, so the catch branch, which
     * would leave the map empty, is not reached in practice.
     */
    private Map<String, String> createChannelParams() {
        Map<String, String> paramsMap = new HashMap();
        try {
            paramsMap.put("publish_channel", URLEncoder.encode(App.getInstance().getChannel(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return paramsMap;
    }

    /**
     * The channel params must go into the factory before injection. The answer arrives in
     * onVersionLoaded.
     */
    private void requestVersion() {
        createActivityComponent(new ActivityTaskFactory(this,createChannelParams())).inject(this);
        versionPresenter.setView(this);
        versionPresenter.subscribe();
    }

    /**
     * Downloads the APK at params "url" to params "savePath"; onNameSaved installs it.
     */
    final void downloadApk(Map<String, Object> params) {
        // Values become strings through String.valueOf, so a null value is sent as "null".
        Map<String, String> paramsMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            paramsMap.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        requestWithParams(paramsMap);
    }

    private void requestWithParams(Map<String, String> paramsMap) {
        // Each call builds a fresh component with these params and re-injects before executing.
        createActivityComponent(new ActivityTaskFactory(this, paramsMap)).inject(this);
        statPresenter.attachView(this);
        statPresenter.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isConsumed;
        switch (item.getItemId()) {
            // The up arrow in the action bar closes the screen.
            case android.R.id.home:
                finish();
                isConsumed = true;
                break;
            default:
                isConsumed = super.onOptionsItemSelected(item);
                break;
        }
        return isConsumed;
    }

    @Override
    public void onVersionLoaded(AppVersionBean version) {
        // An equal or lower server code only shows a toast: installed 40 and server 40 gives the
        // toast, while server 41 gives the dialog.
        if (version.getVersionCode()<=versionCode){
            showToast("你已经是最新版本");
            return;
        }
        // The dialog is built once and reused, so its confirm listener keeps the version object
        // from the first call.
        if (updateDialog==null){
            updateDialog=new AlertDialog.Builder(this)
                    .setMessage("发现新版本，是否要下载？")
                    .setNegativeButton(R.string.cancel, new SettingDialogDismissListener(this))
                    .setPositiveButton(R.string.ok, new SettingDownloadConfirmListener(this, version))
                    .create();
        }
        updateDialog.show();
    }

    @Override
    public void onNameSaved(String s) {
        // This class never assigns progressDialog, so it must be set before this callback runs.
        progressDialog.dismiss();
        installApk(s);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showPage(int index) {

    }
}
