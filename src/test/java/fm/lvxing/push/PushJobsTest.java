/*
 * Drives the app's push and deep-link handling end to end under Robolectric, against a test server
 * reset from a seed before each test. Tests that need a user sign in through the real login
 * screen, then feed payloads through the XG and MiPush clients or start the notification, redirect
 * and rush-buy activities directly. The helpers routed, screen and redirect each start an
 * activity, require that it finishes, and return the intent it launched or null. The deal helpers
 * drive the detail screen's web view through its shadow. The deal tests keep the Choreographer
 * paused for their whole body and resume it in finally.
 */
package fm.lvxing.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.Html;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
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
import fm.lvxing.haowan.ui.SelfLocalizationActivity;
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
import fm.lvxing.utils.MyTextUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Push registration and messages, notification taps, deep links and the rush-buy reminder, through the
 * push stand-ins, the real receivers and screens. Seed: user 1 (13800000001), post 1, entry 1 with rush buys
 * 1 "东京机票开抢" and 2; entry 7 "成都-三亚往返机票 899元" with rush buys 3 (to come) and 4 (past) and comment 1 by 阿木 (user 2).
 */
@RunWith(AppTestRunner.class)
public class PushJobsTest {
    /**
     * Follower object used as the value of user_follow payloads; screen() passes it raw as an
     * extra, while a push body nests it inside another JSON string and so must first pass through
     * quote().
     */
    private static final String FOLLOW = "{\"follower_user\":{\"id\":2,\"username\":\"阿木\",\"headimg\":\"http://images.example/u/2.jpg\"}}";

    @Before
    public void seed() {
        // A fresh seed per test keeps comments, votes and logins from one test out of the next;
        // the floor numbers #2 and #3 checked later rely on comment 1 being the only seeded
        // comment.
        TestServer.resetFromResource("/stubs/server/seed.json");
    }

    @Test
    public void xgRegistersAndLoginMovesTheAliasOnMiui() {
        Application app = RuntimeEnvironment.getApplication();
        // XG on a non-MIUI device: App registers at start and gets the stand-in's token.
        Wait.until("the XG token", 5000, () -> "XGTOKEN0001".equals(XGPushConfig.getToken(app)));
        // On MIUI, login binds the MiPush alias USER_ID_<id> and logout drops it (worker thread + result gates).
        ShadowBuild.setManufacturer("Xiaomi");
        // The manufacturer is set before login so that login takes the MiPush alias path rather
        // than the XG one.
        login("13800000001");
        // The alias is the literal prefix USER_ID_ followed by the signed-in id, 1 here.
        Wait.until("alias USER_ID_1", 10000, () -> MiPushClient.getAllAlias(app).contains("USER_ID_1"));
        // Logout is signalled by this broadcast rather than by any screen, so the alias has to be
        // dropped from the receiver side.
        app.sendBroadcast(new Intent("USER_LOGOUT"));
        Wait.until("no alias", 10000, () -> MiPushClient.getAllAlias(app).isEmpty());
    }

    @Test
    public void xgMessageIsPostedAndItsTapOpensTheFansList() {
        // The payload's label user_id_1 must name the signed-in user, so login has to come first
        // or the push is ignored.
        login("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        XGPushManager.deliverTextMessage(app, "新粉丝", "阿木关注了你",
                "{\"action\":\"user_follow\",\"label\":\"user_id_1\",\"value\":" + quote(FOLLOW) + "}");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // user_follow loads the follower's avatar, then posts notification 303 (MessageType.FOLLOW).
        Wait.until("the follow notification", 10000, () -> shadowOf(nm).getNotification(303) != null);
        Notification n = shadowOf(nm).getNotification(303);
        // The saved intent is the one the tap would fire; it targets XiaomiNotificationActivity
        // even though the message arrived over XG.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(XiaomiNotificationActivity.class.getName(), tap.getComponent().getClassName());
        // routed() starts that tap activity and returns what it forwards to, here the fans list.
        Intent opened = routed(tap);
        assertEquals(UserListActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** A follow push whose value is not valid JSON is skipped without a crash. */
    @Test
    public void followPushWithABrokenValueIsSkipped() {
        login("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        XGPushManager.deliverTextMessage(app, "新粉丝", "阿木关注了你",
                "{\"action\":\"user_follow\",\"label\":\"user_id_1\",\"value\":\"{\\\"follower_user\\\":\"}");
        // With nothing positive to wait for, a fixed one-second advance gives the handler time to
        // act before its absence is checked.
        Wait.advance(java.time.Duration.ofSeconds(1));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(nm).getNotification(303));
    }

    @Test
    public void miPushMessageIsPostedAsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // No login precedes this, yet the recommend notification is still expected to be posted.
        MiPushClient.deliverMessage(app, "推荐", "新的推荐用户", "{\"action\":\"user_recommend_list\",\"label\":\"user_id_1\",\"value\":\"\"}", "ALL");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Wait.until("the recommend notification", 5000, () -> shadowOf(nm).getNotification(306) != null);
    }

    @Test
    public void xgClickRoutesItsCustomContent() {
        login("13800000001");
        Intent click = new Intent(RuntimeEnvironment.getApplication(), XGNotificationActivity.class);
        // The value is itself an escaped JSON string, {"hw_id":1}, and that id comes back as the
        // INT extra checked below.
        click.putExtra(XGPushManager.EXTRA_CUSTOM_CONTENT, "{\"action\":\"haowan_recommend\",\"label\":\"user_id_1\",\"value\":\"{\\\"hw_id\\\":1}\"}");
        Activity a = Launcher.start(click);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(HaowanDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("INT", 0));
        // The notification activity only forwards the tap and must finish itself after starting
        // the target.
        assertTrue(a.isFinishing());
    }

    /** Each push action's screen; the label must name the signed-in user. */
    @Test
    public void eachPushActionOpensItsScreen() {
        login("13800000001");
        String u = "user_id_1";
        // For gourl the label is url and the value's path picks the screen, so a haowan page opens
        // the haowan detail.
        assertEquals(HaowanDetailActivity.class, screen("gourl", "url", "http://www.appsite.example/haowan/1.html"));
        assertEquals(UserListActivity.class, screen("user_follow", u, FOLLOW));
        assertEquals(TabSwitchFragmentsActivity.class, screen("haowan_vote", u, "{}"));
        assertEquals(TabSwitchFragmentsActivity.class, screen("haowan_comment", u, "{}"));
        assertEquals(HaowanDetailActivity.class, screen("haowan_recommend", u, "{\"hw_id\":1}"));
        assertEquals(MainActivity.class, screen("followlist_haowan", u, "{}"));
        assertEquals(LocationTalkActivity.class, screen("feedback_reply", u, "{}"));
        assertEquals(UserRecommendForFollowActivity.class, screen("user_recommend_list", u, ""));
        // The recommend screen is also started to check that it renders its heading, not only that
        // it was chosen.
        Activity recommend = Launcher.start(routed(new Intent(RuntimeEnvironment.getApplication(), XiaomiNotificationActivity.class)
                .putExtra("action", "user_recommend_list").putExtra("label", u).putExtra("value", "")));
        assertTrue(Launcher.texts(recommend).contains("可能感兴趣的人"));
        // A tap with all three extras null falls back to the main screen.
        assertEquals(MainActivity.class, screen(null, null, null));
    }

    /** A tap that brings the running main screen back without a page leaves it on its tab, whose city label opens the city picker. */
    @Test
    public void mainScreenBroughtBackByATapKeepsItsTab() {
        // The main screen runs first so that the routed intent can be handed to it as a new
        // intent, as a tap would when it is already open.
        Activity main = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Intent opened = routed(new Intent(RuntimeEnvironment.getApplication(), XiaomiNotificationActivity.class));
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, opened);
        // The empty loop drains every activity started so far, so the next check sees only what
        // the city label opens.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        // click() instead of performClick, so that the ButterKnife debounce cannot swallow this
        // tap.
        click(main.findViewById(R.id.tv4));
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals(SelfLocalizationActivity.class.getName(), picker.getComponent().getClassName());
    }

    /** A payload with a missing part, another user's label or an ignored action opens nothing. */
    @Test
    public void malformedOrForeignPayloadIsIgnored() {
        login("13800000001");
        // Four cases in turn: a null label, another user's label, an action that is not routed
        // (goentry), and gourl with the label page instead of url.
        assertNull(screen("user_follow", null, FOLLOW));
        assertNull(screen("user_follow", "user_id_2", FOLLOW));
        assertNull(screen("goentry", "user_id_1", "{}"));
        assertNull(screen("gourl", "page", "http://www.appsite.example/haowan/1.html"));
    }

    @Test
    public void deepLinksOpenTheDetailScreens() {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("lxfm://entry/detail/1"));
        // The manifest must resolve the lxfm scheme to RedirectActivity; redirect() below starts
        // it explicitly, so it does not depend on this resolution.
        ResolveInfo info = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(RedirectActivity.class.getName(), info.activityInfo.name);
        Intent opened = redirect("lxfm://entry/detail/1");
        assertEquals(EntryDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The entry id travels in the tejiaid extra; the haowan id travels in INT.
        assertEquals(1, opened.getIntExtra("tejiaid", 0));
        opened = redirect("lxfm://haowan/detail/7");
        assertEquals(HaowanDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getIntExtra("INT", 0));
        // An unknown path does nothing.
        assertNull(redirect("lxfm://entry/list/1"));
    }

    @Test
    public void deepLinksWithAnIdTooLongForAnIntJustClose() {
        // 3000000000 is above Integer.MAX_VALUE (2147483647), so the id cannot be read as an int
        // and the redirect finishes without starting anything.
        assertNull(redirect("lxfm://entry/detail/3000000000"));
        assertNull(redirect("lxfm://haowan/detail/3000000000"));
    }

    /** The rush-buy push URI opens the reminder list; adding one goes through the calendar and reaches the server. */
    @Test
    public void rushBuyReminderGoesIntoTheCalendar() {
        login("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // The rush-buy URI carries the entry in the entry_id query parameter; seed entry 1 holds
        // rush buys 1 and 2.
        Intent uri = new Intent(app, RushBuyPushUriCallActivity.class).setData(Uri.parse("lxfm://rushbuy?entry_id=1"));
        Activity call = Launcher.start(uri);
        Intent next = shadowOf(call).getNextStartedActivity();
        assertEquals(AddToCalendarActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Launcher.start(next);
        Wait.until("the rush buys", 10000, () -> Launcher.texts(list).contains("东京机票开抢"), () -> Launcher.texts(list));
        ListView lv = (ListView) list.findViewById(R.id.user_calendar_item_list);
        // The first child after the headers is the first rush-buy row, the one titled 东京机票开抢.
        View add = lv.getChildAt(lv.getHeaderViewsCount()).findViewById(R.id.add_to_calendar_rush_buy_item_btn_add);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        // The add button hands the event to the calendar app for a result instead of writing it
        // itself.
        Intent insert = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        // The event title is the start time followed by the rush buy's name.
        assertEquals("09:00 东京机票开抢", insert.getStringExtra(CalendarContract.Events.TITLE));
        // Only a RESULT_OK reply makes the list send the reminder to the server; the added button
        // becomes visible once the server has answered.
        shadowOf(list).receiveResult(insert, Activity.RESULT_OK, null);
        View added = lv.getChildAt(lv.getHeaderViewsCount()).findViewById(R.id.add_to_calendar_rush_buy_item_btn_added);
        Wait.until("the server's answer", 10000, () -> added.getVisibility() == View.VISIBLE);
    }

    /**
     * Builds a notification tap carrying the three extras as given, nulls included, and maps the
     * opened component to its class, or returns null when nothing was started. A component class
     * missing from the classpath fails the test.
     */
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

    /**
     * Starts the tap activity, requires it to finish, and returns the next activity it started, or
     * null when it started none.
     */
    private static Intent routed(Intent tap) {
        Activity a = Launcher.start(tap);
        assertTrue(a.isFinishing());
        return shadowOf(a).getNextStartedActivity();
    }

    /** A deal push (gourl to the deal's page) opens the deal: its title and cities, its rush buys, and the body listing its comments. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void dealPushShowsTheDealItsRushBuysAndComments() throws Exception {
        Intent click = new Intent(RuntimeEnvironment.getApplication(), XGNotificationActivity.class);
        // An XG click whose gourl value points at an entry page opens the entry detail rather than
        // the haowan detail.
        click.putExtra(XGPushManager.EXTRA_CUSTOM_CONTENT, "{\"action\":\"gourl\",\"label\":\"url\",\"value\":\"http://www.appsite.example/entry/7.html\"}");
        Intent opened = shadowOf(Launcher.start(click)).getNextStartedActivity();
        assertEquals(EntryDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The Choreographer stays paused until the finally block, which always resumes it so that
        // later tests are not left paused.
        ShadowChoreographer.setPaused(true);
        try {
            Activity detail = deal(opened);
            // Waits for the deal texts and for the add button to have a height, meaning the
            // rush-buy rows have been laid out, not just bound.
            Wait.until("the rush buys", 10000, () -> Launcher.texts(detail).containsAll(Arrays.asList(
                    "成都-三亚往返机票 899元", "成都", "三亚", "三亚机票开抢", "三亚机票首轮"))
                    && detail.findViewById(R.id.entry_detail_rush_buy_item_btn_add).getHeight() > 0, () -> Launcher.texts(detail));
            // The comment text is checked in the page HTML, since the web view draws nothing.
            assertTrue(body(detail).contains("#1楼 <b>阿木</b> 这个价格值得等"));
            // Robolectric's WebView draws no HTML: for the picture, the page's text goes into the text view under it
            TextView webText = (TextView) detail.findViewById(R.id.web_text);
            String page = body(detail);
            // Only the part between <body> and <script> is shown, and the page must hold both tags
            // in that order, or substring throws.
            webText.setText(Html.fromHtml(page.substring(page.indexOf("<body>"), page.indexOf("<script>"))));
            Wait.until("the page's text", 5000, () -> webText.getHeight() > 0);
            shot(detail, null, "deal.png");
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    /**
     * A deal's title with its category, drawn in a text view: the category shows on its colour and the title after it on none.
     * (The deal lists pass no category, so no screen here shows one.)
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDealTitleShowsItsCategoryOnTheCategoryColour() {
        Application app = RuntimeEnvironment.getApplication();
        TextView title = new TextView(app);
        title.setText(MyTextUtils.setCardTitleStyle(app, "机票", 1, 0, "成都-三亚往返机票 <em>899元</em>",
                R.color.titlecolor_profile, false, false));
        // The width is fixed at 1000 px and the height left unspecified, so the view takes the
        // natural height of its text.
        title.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        title.layout(0, 0, title.getMeasuredWidth(), title.getMeasuredHeight());
        Bitmap drawn = Bitmap.createBitmap(title.getWidth(), title.getHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap is filled with white first, so any pixel the title leaves unpainted reads
        // exactly as Color.WHITE.
        drawn.eraseColor(Color.WHITE);
        title.draw(new Canvas(drawn));
        Layout layout = title.getLayout();
        // y is the middle of the first line, between its top and its bottom.
        int y = (layout.getLineTop(0) + layout.getLineBottom(0)) / 2;
        // the space before 机票, and the space after the category
        assertEquals(app.getResources().getColor(R.color.jipiao), drawn.getPixel((int) layout.getPrimaryHorizontal(0) + 2, y));
        // The second probe is at character 5, the length of " 机票 " (4) plus one, which is past the
        // coloured category; the 2 px step into each cell keeps both probes off the glyph edges.
        assertEquals(Color.WHITE, drawn.getPixel((int) layout.getPrimaryHorizontal(" 机票 ".length() + 1) + 2, y));
    }

    /** Two comments posted in the comment window reach the server and the deal's body lists them; a delete link asks, then deletes one. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void dealCommentsAppearInTheBodyAndADeleteLinkRemovesOne() throws Exception {
        // Posting comments needs a signed-in user.
        login("13800000001");
        ShadowChoreographer.setPaused(true);
        try {
            Activity detail = deal(redirect("lxfm://entry/detail/7"));
            comment(detail, "好价");
            comment(detail, "已订");
            // After a send, the screen refreshes its list by evaluating reloadComments() in the
            // web view.
            assertTrue(shadowOf(web(detail)).getLastEvaluatedJavascript().contains("reloadComments()"));
            // A new screen loads the body again from the server, so the new comments can be seen
            // in the HTML.
            Activity again = deal(redirect("lxfm://entry/detail/7"));
            String body = body(again);
            // The two new comments take floors 2 and 3 after the seeded comment 1, under the
            // signed-in user's name on the server.
            assertTrue(body, body.contains("#2楼 <b>小鹿</b> 好价") && body.contains("#3楼 <b>小鹿</b> 已订"));
            // only the user's own comments carry a delete link
            Matcher delete = Pattern.compile("lxfm://entry/deletecomment/(\\d+)").matcher(body);
            assertTrue(delete.find());
            // The first delete link found belongs to comment 2, the earlier of the user's two
            // comments.
            assertEquals("2", delete.group(1));
            // true means the app handled the link itself instead of letting the web view load it.
            assertTrue(follow(again, delete.group()));
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            Wait.until("the delete question", 5000, () -> ask.isShowing() && ask.getButton(AlertDialog.BUTTON_POSITIVE).getHeight() > 0);
            shot(again, ask.getWindow().getDecorView(), "deal-delete-comment.png");
            // Confirming the dialog sends the delete; the toast below is shown once the server has
            // answered.
            Launcher.tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
            Wait.until("the deleted comment", 15000, () -> "删除成功，正在刷新...".equals(String.valueOf(ShadowToast.getTextOfLatestToast())),
                    () -> ShadowToast.getTextOfLatestToast() + " " + ask.isShowing());
            body = body(deal(redirect("lxfm://entry/detail/7")));
            // Only the deleted comment is gone; the other new comment stays in the body.
            assertTrue(body, !body.contains("好价") && body.contains("已订"));
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    /** A comment's reply link opens the comment window with the @ hint; the comment then goes out as a reply to that floor. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void dealReplyLinkOpensTheCommentWindowWithItsHint() throws Exception {
        login("13800000001");
        ShadowChoreographer.setPaused(true);
        try {
            Activity detail = deal(redirect("lxfm://entry/detail/7"));
            // [^"]+ stops at the closing quote of the href, so the match is the whole reply link
            // and nothing after it.
            Matcher reply = Pattern.compile("lxfm://entry/postcomment/[^\"]+").matcher(body(detail));
            assertTrue(reply.find());
            assertTrue(follow(detail, reply.group()));
            View window = inPopup("the comment window", v -> v.findViewById(R.id.comment_item)).getRootView();
            EditText input = (EditText) window.findViewById(R.id.comment_content);
            // The hint names 阿木, the author of the seeded comment 1 whose reply link was followed.
            assertEquals("正在@阿木 ...", input.getHint().toString());
            shot(detail, window, "deal-reply.png");
            input.setText("同感");
            Launcher.tap(window.findViewById(R.id.btn_comment_sub));
            // Each poll starts a new deal screen, so the body reflects the server's latest
            // comments; the reply shows on floor 1 addressed to @u2.
            Wait.until("the reply", 15000, () -> body(deal(redirect("lxfm://entry/detail/7"))).contains("#1楼 @u2 同感"));
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    /** The up button counts a vote on the server; the share window's five targets each hand the deal to the share screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void dealUpButtonAndShareTargetsWorkWhenTapped() throws Exception {
        ShadowChoreographer.setPaused(true);
        try {
            Activity detail = deal(redirect("lxfm://entry/detail/7"));
            TextView up = (TextView) detail.findViewById(R.id.profile_up_count);
            // After a fresh seed the deal has no votes, so the count starts at 0.
            assertEquals("0", up.getText().toString());
            Launcher.tap(detail.findViewById(R.id.rl_btn_up));
            Wait.until("the server's up count", 15000, () -> "1".equals(up.getText().toString()));
            // "More options" is the content description of the action bar's overflow button.
            Launcher.tap(find(detail.getWindow().getDecorView(), "More options"));
            Launcher.tap(inPopup("the menu", v -> find(v, "分享")));
            View targets = inPopup("the share window", v -> v.findViewById(R.id.share_item)).getRootView();
            shot(detail, targets, "deal-share.png");
            // ids and apps are parallel arrays: tapping ids[k] must produce a share intent whose
            // app parameter is apps[k].
            int[] ids = {R.id.friend_item, R.id.wechat_item, R.id.weibo_item, R.id.space_item, R.id.qq_item};
            String[] apps = {"weixin_timeline", "weixin", "weibo", "qzone", "qq"};
            for (int k = 0; k < ids.length; k++) {
                Launcher.tap(targets.findViewById(ids[k]));
                // peek waits without consuming, then get takes the intent off the queue, so the
                // next pass waits for a new one.
                Wait.until("the share screen", 5000, () -> shadowOf(detail).peekNextStartedActivity() != null);
                Intent share = shadowOf(detail).getNextStartedActivity();
                assertEquals(apps[k], share.getData().getQueryParameter("app"));
                assertEquals("成都-三亚往返机票 899元", share.getData().getQueryParameter("title"));
                // The share intent carries no class; it must resolve through the manifest to
                // ShareActivity.
                assertEquals(ShareActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                        .resolveActivity(share, 0).activityInfo.name);
            }
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    /** An sms link of the deal's body, on a device with no messaging app, leaves the deal in its web view. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void anSmsLinkWithNoMessagingAppKeepsTheDeal() {
        ShadowChoreographer.setPaused(true);
        try {
            Activity detail = deal(redirect("lxfm://entry/detail/7"));
            // With activity checking on, starting an intent that no activity resolves throws
            // ActivityNotFoundException, as on a device with no messaging app.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            // true here means the client took the sms link itself and handled the missing app
            // without crashing, so the deal stays shown.
            assertTrue(follow(detail, "sms:10086?body=hi"));
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    /** Starts the deal screen and waits for the deal and the body of its web view. */
    private static Activity deal(Intent intent) {
        Activity detail = Launcher.start(intent);
        // The deal counts as loaded once the bottom bar is shown and the web view has received
        // page data; the second supplier adds the screen texts to the message on a timeout.
        Wait.until("the deal", 15000, () -> detail.findViewById(R.id.bottombar).isShown() && web(detail) != null
                && shadowOf(web(detail)).getLastLoadDataWithBaseURL() != null, () -> Launcher.texts(detail));
        return detail;
    }

    private static WebView web(Activity detail) {
        return (WebView) detail.findViewById(R.id.profile_web);
    }

    /** The page the deal's web view holds (Robolectric's WebView keeps it but draws no HTML). */
    private static String body(Activity detail) {
        // Only valid after deal(): before any loadDataWithBaseURL the shadow holds no page and
        // this throws.
        return shadowOf(web(detail)).getLastLoadDataWithBaseURL().data;
    }

    /** Follows a link of the body as the web view does: through the client the app set on it. */
    private static boolean follow(Activity detail, String url) {
        WebView web = web(detail);
        // The app's WebViewClient is called directly; its return value is true when the app
        // handled the URL itself.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    /** Opens the comment window with the comment button, sends the text and waits until the window has closed and its send button is back. */
    private static void comment(Activity detail, String text) {
        // The count is taken first so that the wait needs a new toast, not the 发送成功 left by an
        // earlier comment.
        int toasts = ShadowToast.shownToastCount();
        Launcher.tap(detail.findViewById(R.id.rl_btn_comment));
        View window = inPopup("the comment window", v -> v.findViewById(R.id.comment_item)).getRootView();
        View send = window.findViewById(R.id.btn_comment_sub);
        ((EditText) window.findViewById(R.id.comment_content)).setText(text);
        Launcher.tap(send);
        // The wait also needs the window detached and the send button clickable again, so a second
        // call starts from a closed window.
        Wait.until("the sent comment", 15000, () -> ShadowToast.shownToastCount() > toasts
                && "发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())) && !window.isAttachedToWindow() && send.isClickable());
    }

    /** The shown view under root whose text or content description is the given one. */
    private static View find(View root, String label) {
        // TextViews are matched on their text, other views on their content description.
        CharSequence text = root instanceof TextView ? ((TextView) root).getText() : root.getContentDescription();
        if (root.isShown() && text != null && label.equals(text.toString())) {
            return root;
        }
        // Searches depth first and returns the first match in child order, or null when there is
        // none; a hidden view is skipped, and so is everything under it.
        for (int k = 0; root instanceof ViewGroup && k < ((ViewGroup) root).getChildCount(); k++) {
            View found = find(((ViewGroup) root).getChildAt(k), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the latest popup window to show the view that pick finds in it, laid out in this showing, and returns that view. */
    private static View inPopup(String what, Function<View, View> pick) {
        // A one-slot array lets the polling lambda hand back the view it found.
        View[] found = {null};
        Wait.until(what, 5000, () -> {
            PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // A missing or hidden popup resets the slot, so a view from a window that has since
            // closed is not returned.
            found[0] = w == null || !w.isShowing() ? null : pick.apply(w.getContentView().getRootView());
            // A view with no pending layout and a nonzero height has been laid out for this
            // showing, not for an earlier one.
            return found[0] != null && found[0].isLaidOut() && !found[0].getRootView().isLayoutRequested() && found[0].getHeight() > 0;
        });
        return found[0];
    }

    /** Ends the opening animations of a window, which run only as its own frames are drawn, to picture it as it settles. */
    private static void settle(View view) {
        view.clearAnimation();
        for (int k = 0; view instanceof ViewGroup && k < ((ViewGroup) view).getChildCount(); k++) {
            settle(((ViewGroup) view).getChildAt(k));
        }
    }

    /** With -Dshots=DIR, draws the screen and the window over it (popup, dialog) into DIR/name. */
    private static void shot(Activity activity, View over, String name) throws Exception {
        // Pictures are written only when the shots.dir system property is set; otherwise the
        // method returns at once.
        String dir = System.getProperty("shots.dir");
        if (dir == null) {
            return;
        }
        File png = Launcher.screenshot(activity, new File(dir, name));
        if (over != null) {
            // The decoded image is copied into a mutable ARGB bitmap, since a Canvas can draw only
            // into a mutable bitmap.
            Bitmap b = BitmapFactory.decodeFile(png.getPath()).copy(Bitmap.Config.ARGB_8888, true);
            settle(over);
            int[] at = new int[2];
            // The overlay is drawn at its own position on screen, so the popup or dialog lands
            // where it is shown over the activity.
            over.getLocationOnScreen(at);
            Canvas c = new Canvas(b);
            c.translate(at[0], at[1]);
            over.draw(c);
            // The combined picture overwrites the screenshot file under the same name.
            try (OutputStream out = new FileOutputStream(png)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static Intent redirect(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The class is set explicitly, so the test starts RedirectActivity whatever the link
        // resolves to.
        intent.setClass(RuntimeEnvironment.getApplication(), RedirectActivity.class);
        Activity a = Launcher.start(intent);
        assertTrue(a.isFinishing());
        return shadowOf(a).getNextStartedActivity();
    }

    private static String quote(String json) {
        // Backslashes are escaped before quotes; the other order would double the backslashes
        // added for the quotes. For example {"a":1} becomes "{\"a\":1}".
        return "\"" + json.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void login(String mobile) {
        Activity login = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.mobile)).setText(mobile);
        // Asking for a code makes the test server record an SMS code for this number, which is
        // read back below.
        click(login.findViewById(R.id.get_verify));
        Wait.until("the SMS code", 10000, () -> TestServer.get().smsCode(mobile) != null);
        ((EditText) login.findViewById(R.id.verify)).setText(TestServer.get().smsCode(mobile));
        click(login.findViewById(R.id.login_by_mobile));
        Launcher.endCountdown(login);
        // Login counts as done only once the stored state is valid and the login screen has
        // finished itself.
        Wait.until("login as " + mobile, 10000, () -> UserPrefs.isLoginStateValid(login) && login.isFinishing());
        assertNotNull(UserPrefs.getUserId(login));
    }

    private static void click(View view) {
        try {
            // enabled is a static field of the debouncing listener; setting it to true lets a
            // click right after another one through instead of dropping it.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }
}
