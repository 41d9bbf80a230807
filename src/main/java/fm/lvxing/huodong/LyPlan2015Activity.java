/*
 * Runs a deprecated travel-plan campaign that requires a WeChat login. onCreate sends users
 * without WeChat back to the main screen. It marks the visit as logged in only if the current user
 * signed in through WeChat; otherwise it logs out and starts login. On the first onStart it posts
 * a start task plus either a logged-in task or a login task. openPlanPage and openWeixinAuth
 * launch the plan web page and WeChat authorisation.
 */
package fm.lvxing.huodong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;

import fm.lvxing.haowan.App;
import fm.lvxing.tejia.R;
import fm.lvxing.utils.PrefsUtil;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.ui.InAppBrowserActivity;
import fm.lvxing.haowan.ui.MainActivity;
import fm.lvxing.view.WeixinAuthActivity;

/**
 * 2015旅游计划
 */
@Deprecated
public class LyPlan2015Activity extends BaseActivity {
    Context context;

    /**
     * Set only in onCreate. onStart reads it to choose which task to post.
     */
    private boolean loggedIn = false;
    /**
     * Guards onStart, which runs each time the activity becomes visible, so the tasks are posted
     * once per instance.
     */
    private boolean planOpened = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = this;

        setContentView(R.layout.activity_hd_lyplan2015);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        IWXAPI wxApi = App.getInstance().getWxApi();
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(getApplicationContext(), "你没有安装微信，无法参与活动！", Toast.LENGTH_LONG).show();
            Intent it = new Intent(this, MainActivity.class);
            startActivity(it);
            finish();
            // Returning here skips the login check and the opener listener, so nothing else is set
            // up on this path.
            return;
        }

        int userId = PrefsUtil.getUserId(context);
        // The flag is stored per user as a string; for example, user id 42 reads
        // "user_42_isWeixin". Only the exact value "true" counts as logged in.
        String isWeixin = PrefsUtil.getString(context, "user_" + userId + "_isWeixin");
        if (isWeixin.equals("true")) {
            loggedIn = true;
        } else {
            // Any session not made through WeChat is cleared before login starts.
            PrefsUtil.logout();
            Toast.makeText(getApplicationContext(), "活动需要微信登录", Toast.LENGTH_SHORT).show();
            startLogin();
        }

        View opener = findViewById(R.id.view_open_plan);

        opener.setOnClickListener(new PlanOpenClickListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!planOpened) {
            planOpened = true;

            postTask(new LyPlanStartTask(this));

            // loggedIn reflects the state at onCreate, so a login completed afterwards does not
            // change which task is posted here.
            if (loggedIn) {
                // 已经登录
                postTask(new LyPlanLoggedInTask(this));
            } else {
                // 没有登录
                postTask(new LyPlanLoginTask(this));
            }
        }
    }

    final void openPlanPage() {
        Intent planIntent = new Intent(this, InAppBrowserActivity.class);
        // Opens the campaign page in the in-app browser with three extras: the URL, a from_push
        // flag, and istejia set to 2.
        planIntent.putExtra("Url", "http://campaign.example/huodong/lyplan2015");
        planIntent.putExtra("from_push", true);
        planIntent.putExtra("istejia", 2);
        startActivity(planIntent);
    }

    final void openWeixinAuth() {
        Intent loginIntent = new Intent(this, WeixinAuthActivity.class);
        startActivity(loginIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()){
            case  android.R.id.home:
                Intent upIntent = NavUtils.getParentActivityIntent(this);
                // With no parent declared for this activity, Up falls back to the default
                // handling.
                if (upIntent == null) {
                    result = super.onOptionsItemSelected(item);
                } else {
                    // isTaskRoot also forces a rebuilt back stack, so an activity running alone in
                    // its task still has somewhere to go up to.
                    if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
                        // This activity is NOT part of this appEntity's task, so create a new task
                        // when navigating up, with a synthesized back stack.
                        TaskStackBuilder.create(this)
                                // Add all of this activity's parents to the back stack
                                .addNextIntentWithParentStack(upIntent)
                                        // Navigate up to the closest parent
                                .startActivities();
                    } else {
                        // This activity is part of this appEntity's task, so simply
                        // navigate up to the logical parent activity.
                        NavUtils.navigateUpTo(this, upIntent);
                    }
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
}
