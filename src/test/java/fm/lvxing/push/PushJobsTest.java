package fm.lvxing.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import butterknife.internal.DebouncingOnClickListener;
import fm.lvxing.haowan.ui.EntryDetailActivity;
import fm.lvxing.haowan.ui.HaowanDetailActivity;
import fm.lvxing.haowan.ui.LocationTalkActivity;
import fm.lvxing.haowan.ui.LoginActivity;
import fm.lvxing.haowan.ui.MainActivity;
import fm.lvxing.haowan.ui.RedirectActivity;
import fm.lvxing.haowan.ui.ShareActivity;
import fm.lvxing.haowan.ui.TabSwitchFragmentsActivity;
import fm.lvxing.haowan.ui.UserListActivity;
import fm.lvxing.haowan.ui.UserRecommendForFollowActivity;
import fm.lvxing.haowan.ui.firstVersion.AddToCalendarActivity;
import fm.lvxing.haowan.ui.firstVersion.RushBuyPushUriCallActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.tejia.XGNotificationActivity;
import fm.lvxing.tejia.XiaomiNotificationActivity;
import fm.lvxing.testing.AppTestRunner;
import fm.lvxing.testing.Launcher;
import fm.lvxing.testing.TestServer;
import fm.lvxing.testing.Wait;
import fm.lvxing.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;

/**
 * Push registration and messages, notification taps, deep links and the rush-buy reminder, through the
 * push stand-ins, the real receivers and screens. Seed: user 1 (13800000001), post 1, entry 1 with rush buys
 * 1 "东京机票开抢" and 2.
 */
@RunWith(AppTestRunner.class)
public class PushJobsTest {
    private static final String FOLLOW = "{\"follower_user\":{\"id\":2,\"username\":\"阿木\",\"headimg\":\"http://images.example/u/2.jpg\"}}";

    @Before
    public void seed() {
        TestServer.resetFromResource("/stubs/server/seed.json");
    }

    @Test
    public void xgRegistersAndLoginMovesTheAliasOnMiui() {
        Application app = RuntimeEnvironment.getApplication();
        // XG on a non-MIUI device: App registers at start and gets the stand-in's token.
        Wait.until("the XG token", 5000, () -> "XGTOKEN0001".equals(XGPushConfig.getToken(app)));
        // On MIUI, login binds the MiPush alias USER_ID_<id> and logout drops it (worker thread + result gates).
        ShadowBuild.setManufacturer("Xiaomi");
        login("13800000001");
        Wait.until("alias USER_ID_1", 10000, () -> MiPushClient.getAllAlias(app).contains("USER_ID_1"));
        app.sendBroadcast(new Intent("USER_LOGOUT"));
        Wait.until("no alias", 10000, () -> MiPushClient.getAllAlias(app).isEmpty());
    }

    @Test
    public void xgMessageIsPostedAndItsTapOpensTheFansList() {
        login("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        XGPushManager.deliverTextMessage(app, "新粉丝", "阿木关注了你",
                "{\"action\":\"user_follow\",\"label\":\"user_id_1\",\"value\":" + quote(FOLLOW) + "}");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // user_follow loads the follower's avatar, then posts notification 303 (MessageType.FOLLOW).
        Wait.until("the follow notification", 10000, () -> shadowOf(nm).getNotification(303) != null);
        Notification n = shadowOf(nm).getNotification(303);
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(XiaomiNotificationActivity.class.getName(), tap.getComponent().getClassName());
        Intent opened = routed(tap);
        assertEquals(UserListActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void miPushMessageIsPostedAsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        MiPushClient.deliverMessage(app, "推荐", "新的推荐用户", "{\"action\":\"user_recommend_list\",\"label\":\"user_id_1\",\"value\":\"\"}", "ALL");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Wait.until("the recommend notification", 5000, () -> shadowOf(nm).getNotification(306) != null);
    }

    @Test
    public void xgClickRoutesItsCustomContent() {
        login("13800000001");
        Intent click = new Intent(RuntimeEnvironment.getApplication(), XGNotificationActivity.class);
        click.putExtra(XGPushManager.EXTRA_CUSTOM_CONTENT, "{\"action\":\"haowan_recommend\",\"label\":\"user_id_1\",\"value\":\"{\\\"hw_id\\\":1}\"}");
        Activity a = Launcher.start(click);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(HaowanDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("INT", 0));
        assertTrue(a.isFinishing());
    }

    /** Each push action's screen; the label must name the signed-in user. */
    @Test
    public void eachPushActionOpensItsScreen() {
        login("13800000001");
        String u = "user_id_1";
        assertEquals(HaowanDetailActivity.class, screen("gourl", "url", "http://www.appsite.example/haowan/1.html"));
        assertEquals(UserListActivity.class, screen("user_follow", u, FOLLOW));
        assertEquals(TabSwitchFragmentsActivity.class, screen("haowan_vote", u, "{}"));
        assertEquals(TabSwitchFragmentsActivity.class, screen("haowan_comment", u, "{}"));
        assertEquals(HaowanDetailActivity.class, screen("haowan_recommend", u, "{\"hw_id\":1}"));
        assertEquals(MainActivity.class, screen("followlist_haowan", u, "{}"));
        assertEquals(LocationTalkActivity.class, screen("feedback_reply", u, "{}"));
        assertEquals(UserRecommendForFollowActivity.class, screen("user_recommend_list", u, ""));
        assertEquals(MainActivity.class, screen(null, null, null));
    }

    /** A payload with a missing part, another user's label or an ignored action opens nothing. */
    @Test
    public void malformedOrForeignPayloadIsIgnored() {
        login("13800000001");
        assertNull(screen("user_follow", null, FOLLOW));
        assertNull(screen("user_follow", "user_id_2", FOLLOW));
        assertNull(screen("goentry", "user_id_1", "{}"));
        assertNull(screen("gourl", "page", "http://www.appsite.example/haowan/1.html"));
    }

    @Test
    public void deepLinksOpenTheDetailScreens() {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("lxfm://entry/detail/1"));
        ResolveInfo info = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(RedirectActivity.class.getName(), info.activityInfo.name);
        Intent opened = redirect("lxfm://entry/detail/1");
        assertEquals(EntryDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("tejiaid", 0));
        opened = redirect("lxfm://haowan/detail/7");
        assertEquals(HaowanDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getIntExtra("INT", 0));
        // An unknown path does nothing.
        assertNull(redirect("lxfm://entry/list/1"));
    }

    /** The rush-buy push URI opens the reminder list; adding one goes through the calendar and reaches the server. */
    @Test
    public void rushBuyReminderGoesIntoTheCalendar() {
        login("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        Intent uri = new Intent(app, RushBuyPushUriCallActivity.class).setData(Uri.parse("lxfm://rushbuy?entry_id=1"));
        Activity call = Launcher.start(uri);
        Intent next = shadowOf(call).getNextStartedActivity();
        assertEquals(AddToCalendarActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Launcher.start(next);
        Wait.until("the rush buys", 10000, () -> Launcher.texts(list).contains("东京机票开抢"), () -> Launcher.texts(list));
        ListView lv = (ListView) list.findViewById(R.id.user_calendar_item_list);
        View add = lv.getChildAt(lv.getHeaderViewsCount()).findViewById(R.id.add_to_calendar_rush_buy_item_btn_add);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        Intent insert = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("09:00 东京机票开抢", insert.getStringExtra(CalendarContract.Events.TITLE));
        shadowOf(list).receiveResult(insert, Activity.RESULT_OK, null);
        View added = lv.getChildAt(lv.getHeaderViewsCount()).findViewById(R.id.add_to_calendar_rush_buy_item_btn_added);
        Wait.until("the server's answer", 10000, () -> added.getVisibility() == View.VISIBLE);
    }

    private static Class<?> screen(String action, String label, String value) {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), XiaomiNotificationActivity.class);
        tap.putExtra("action", action).putExtra("label", label).putExtra("value", value);
        Intent opened = routed(tap);
        try {
            return opened == null ? null : Class.forName(opened.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent routed(Intent tap) {
        Activity a = Launcher.start(tap);
        assertTrue(a.isFinishing());
        return shadowOf(a).getNextStartedActivity();
    }

    /** The deal detail, reached by the entry deep link, shows the deal; an up vote reaches the server and shows its count. */
    @Test
    public void dealDetailShowsTheDealAndCountsAnUpVote() {
        // KenBurnsView animates forever: frames come only as Wait moves the clock.
        ShadowChoreographer.setPaused(true);
        try {
            Activity detail = Launcher.start(redirect("lxfm://entry/detail/1"));
            TextView up = (TextView) detail.findViewById(R.id.profile_up_count);
            Wait.until("the deal", 15000, () -> detail.findViewById(R.id.bottombar).getVisibility() == View.VISIBLE && "0".equals(up.getText().toString()));
            detail.findViewById(R.id.rl_btn_up).performClick();
            Wait.until("the server's up count", 15000, () -> "1".equals(up.getText().toString()));
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    /** A logged-in user comments on the deal through the comment window: token, then the comment, then "发送成功". */
    @Test
    public void dealCommentIsSent() {
        login("13800000001");
        ShadowChoreographer.setPaused(true);
        try {
            Activity detail = Launcher.start(redirect("lxfm://entry/detail/1"));
            Wait.until("the deal", 15000, () -> detail.findViewById(R.id.bottombar).getVisibility() == View.VISIBLE);
            click(detail.findViewById(R.id.rl_btn_comment));
            Wait.until("the comment window", 5000, () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                    && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((EditText) window.findViewById(R.id.comment_content)).setText("好价");
            click(window.findViewById(R.id.btn_comment_sub));
            Wait.until("the sent comment", 15000, () -> "发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    /** The deal's share window hands the deal to the share screen through the travelapp:// link. */
    @Test
    public void dealShareOpensTheShareScreen() {
        ShadowChoreographer.setPaused(true);
        try {
            Activity detail = Launcher.start(redirect("lxfm://entry/detail/1"));
            Wait.until("the deal", 15000, () -> detail.findViewById(R.id.bottombar).getVisibility() == View.VISIBLE);
            shadowOf(detail).clickMenuItem(R.id.menu_share);
            Wait.until("the share window", 5000, () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                    && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wechat_item).performClick();
            Intent share = shadowOf(detail).getNextStartedActivity();
            assertEquals("weixin", share.getData().getQueryParameter("app"));
            assertEquals(ShareActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(share, 0).activityInfo.name);
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    private static Intent redirect(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClass(RuntimeEnvironment.getApplication(), RedirectActivity.class);
        Activity a = Launcher.start(intent);
        assertTrue(a.isFinishing());
        return shadowOf(a).getNextStartedActivity();
    }

    private static String quote(String json) {
        return "\"" + json.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void login(String mobile) {
        Activity login = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.mobile)).setText(mobile);
        click(login.findViewById(R.id.get_verify));
        Wait.until("the SMS code", 10000, () -> TestServer.get().smsCode(mobile) != null);
        ((EditText) login.findViewById(R.id.verify)).setText(TestServer.get().smsCode(mobile));
        click(login.findViewById(R.id.login_by_mobile));
        Launcher.endCountdown(login);
        Wait.until("login as " + mobile, 10000, () -> UserPrefs.isLoginStateValid(login) && login.isFinishing());
        assertNotNull(UserPrefs.getUserId(login));
    }

    private static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }
}
