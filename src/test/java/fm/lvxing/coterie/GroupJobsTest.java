/*
 * Exercises the group screens end to end. Each test seeds the test server, sometimes with extra
 * rows added to the seed file. It then opens a screen with the intent extras that screen reads,
 * taps or types as a user would, and checks what the screen shows or what the server now holds.
 * login performs the SMS login over HTTP and stores the session both in the cookie field and in
 * the app's session store, so later api checks and the app's own requests act as that user. The
 * tests with the screen qualifiers render natively, tap views where they are drawn through opens,
 * and take screenshots.
 */
package fm.lvxing.coterie;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.SelfLocalizationActivity;
import fm.lvxing.haowan.ui.SharePopActivity;
import fm.lvxing.haowan.service.AnswerQuestionService;
import fm.lvxing.haowan.ui.EditTopicActivity;
import fm.lvxing.haowan.ui.coterie.CoterieDetailActivity;
import fm.lvxing.haowan.ui.coterie.CoterieDetailFragment;
import fm.lvxing.haowan.ui.coterie.CoterieIconActivity;
import fm.lvxing.haowan.ui.coterie.DestinationsActivity;
import fm.lvxing.haowan.ui.coterie.EditCoterieActivity;
import fm.lvxing.haowan.ui.coterie.FindCoterieActivity;
import fm.lvxing.haowan.ui.coterie.FindInterestGroupActivity;
import fm.lvxing.haowan.ui.coterie.InterestGroupDetailActivity;
import fm.lvxing.haowan.ui.coterie.MyTopicActivity;
import fm.lvxing.haowan.ui.coterie.SearchDestinationActivity;
import fm.lvxing.haowan.ui.coterie.TopicDetailActivity;
import fm.lvxing.model.api2.SessionCookies;
import fm.lvxing.tejia.R;
import fm.lvxing.testing.AppTestRunner;
import fm.lvxing.testing.Launcher;
import fm.lvxing.testing.TestServer;
import fm.lvxing.testing.Wait;
import fm.lvxing.util.UserPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The group jobs through their screens against the server stand-in. */
@RunWith(AppTestRunner.class)
public class GroupJobsTest {
    /**
     * The application under test; it is the context for intents, the session store and UserPrefs.
     */
    private Application app;
    /**
     * The Cookie header value for the current test user, set by login. open adds it only when it
     * is non-null, so checks made before any login carry no session.
     */
    private String cookie;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Follows, comments and groups created by one test are not seen by the next. Tests that
        // need more rows call TestServer.reset again with their own seed.
        TestServer.resetFromResource("/stubs/server/seed.json");
    }

    @Test
    public void findGroupsListsTheServersGroups() {
        // With the FIND_COTERIE action, the list shows all groups, so both seeded names must
        // appear.
        Activity a = start(new Intent(app, FindCoterieActivity.class).putExtra("ACTION", UiAction.FIND_COTERIE));
        waitText(a, "摄影爱好者");
        // scrollTo keeps scrolling to the last row until 背包客 shows, so the group is found even
        // when it is not among the first rows laid out.
        scrollTo(a, "背包客");
    }

    @Test
    public void createGroupWithCityAndIcon() throws Exception {
        // Logs in over HTTP rather than through the login screen, so the editor sends the new
        // group with this user's session.
        login("13800000003");
        Activity editor = start(new Intent(app, EditCoterieActivity.class).putExtra("ACTION", UiAction.ADD));
        ((EditText) editor.findViewById(R.id.et1)).setText("骑行");
        ((EditText) editor.findViewById(R.id.et2)).setText("周末骑车");
        // linear1 starts the city picker. Instead of running it, the next line takes its intent
        // and gives the editor a result with 上海 in the STR extra.
        click(editor.findViewById(R.id.linear1));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), 1031, new Intent().putExtra("STR", "上海"));
        // linear2 opens the icon screen, which loads its icons from the server; the wait below
        // needs all three in its adapter.
        click(editor.findViewById(R.id.linear2));
        Activity icons = Launcher.next(editor, 1000);
        RecyclerView iconList = (RecyclerView) icons.findViewById(R.id.list);
        Wait.until("icons", 10000, () -> iconList.getAdapter().getItemCount() == 3);
        // tv3 confirms with no icon tapped, and the server check then expects icon1.png. The
        // drawn-tap test taps the second icon and expects icon2.png.
        click(icons.findViewById(R.id.tv3));
        Intent picked = shadowOf(icons).getResultIntent();
        // The icon screen's result code and intent are handed to the editor directly, against an
        // intent that names the icon screen.
        shadowOf(editor).receiveResult(new Intent(editor, CoterieIconActivity.class), shadowOf(icons).getResultCode(), picked);
        // tv2 submits the form; the editor finishes once the group is created.
        click(editor.findViewById(R.id.tv2));
        Wait.until("group created", 10000, editor::isFinishing);
        // The Chinese keyword is URL-encoded as UTF-8. The reply must carry both the chosen city
        // and the chosen icon's file name.
        String groups = api("/api/v1/group/list?keyword=" + URLEncoder.encode("骑行", "UTF-8"));
        assertTrue(groups, groups.contains("\"location\":\"上海\"") && groups.contains("icon1.png"));
    }

    @Test
    public void groupDetailFollowTogglesAndLikesATopic() throws Exception {
        login("13800000003");
        Activity a = start(new Intent(app, CoterieDetailActivity.class).putExtra("INT", 1));
        waitText(a, "曝光加一档");
        // tv5 inside the 摄影爱好者 row is clicked twice, so one view both follows and unfollows.
        View follow = row(a, "摄影爱好者").findViewById(R.id.tv5);
        click(follow);
        // The proof is the server's watched list, polled until the follow lands.
        Wait.until("followed", 10000, () -> api("/api/v1/group/list?list=watched").contains("摄影爱好者"));
        click(follow);
        Wait.until("unfollowed", 10000, () -> !api("/api/v1/group/list?list=watched").contains("摄影爱好者"));
        click(row(a, "曝光加一档").findViewById(R.id.tv4));
        // After tv4 in the topic row is clicked, the topic's agree count on the server must read
        // 2.
        Wait.until("liked", 10000, () -> api("/api/v1/group/topic/detail?topic_id=1").contains("\"agree\":2"));
    }

    @Test
    public void topicDetailCommentsAndOnlyTheAuthorDeletes() throws Exception {
        login("13800000001");
        // User 13800000001 opens topic 1, which another user wrote, so the menu must have no
        // delete or edit item.
        Activity other = start(new Intent(app, TopicDetailActivity.class).putExtra("INT", 1));
        waitText(other, "曝光加一档");
        // The menu is built into a RoboMenu, so the items the activity adds can be inspected
        // without a toolbar.
        RoboMenu menu = new RoboMenu(other);
        other.onCreateOptionsMenu(menu);
        assertNull(menu.findItem(R.id.title_del));
        assertNull(menu.findItem(R.id.title_edit));
        ((EditText) other.findViewById(R.id.et1)).setText("去断桥");
        // The send button is looked up outside the lists because rows also use tv1 for their own
        // text, and a plain findViewById could return a row's tv1.
        click(outsideLists(other.getWindow().getDecorView(), R.id.tv1));
        Wait.until("comment stored", 10000, () -> api("/api/v1/group/topic/comments?topic_id=1").contains("去断桥"));
        // The comment must also show on screen, not only be stored.
        waitText(other, "去断桥");

        // login replaces the session, so the next screen runs as the topic's author.
        login("13800000002");
        Activity author = start(new Intent(app, TopicDetailActivity.class).putExtra("INT", 1));
        waitText(author, "曝光加一档");
        // The delete item is driven through onOptionsItemSelected; for the author, the topic is
        // deleted and the screen closes.
        author.onOptionsItemSelected(new RoboMenuItem(R.id.title_del));
        Wait.until("topic deleted", 10000, author::isFinishing);
        assertFalse(api("/api/v1/group/topics?group_id=1").contains("曝光加一档"));
    }

    @Test
    public void writeATopicThroughTheService() throws Exception {
        login("13800000001");
        // The INT extra names group 2. Starting the editor starts AnswerQuestionService, which
        // Robolectric records but does not run.
        Activity editor = start(new Intent(app, EditTopicActivity.class).putExtra("ACTION", UiAction.ADD_TOPIC).putExtra("INT", 2));
        Intent service = shadowOf(app).getNextStartedService();
        // The recorded intent is run in a real service instance, created and given one start
        // command, so the service's work on that intent actually happens.
        Robolectric.buildService(AnswerQuestionService.class, service).create().startCommand(0, 1);
        ((EditText) editor.findViewById(R.id.et1)).setText("周六早上集合");
        // title_right submits the topic.
        click(editor.findViewById(R.id.title_right));
        Wait.until("topic stored", 10000, () -> api("/api/v1/group/topics?group_id=2").contains("周六早上集合"));
        Wait.until("editor closed", 10000, editor::isFinishing);
    }

    @Test
    public void myTopicsShowsOnlyThatUsersTopics() {
        // INT 2 picks whose topics are listed. 曝光加一档 must show, and 有人一起吗 must not.
        Activity a = start(new Intent(app, MyTopicActivity.class).putExtra("INT", 2));
        waitText(a, "曝光加一档");
        assertFalse(Launcher.texts(a).contains("有人一起吗"));
    }

    @Test
    public void interestGroupsBrowseAndFollow() throws Exception {
        login("13800000002");
        Activity list = start(new Intent(app, FindInterestGroupActivity.class));
        waitText(list, "海岛");
        // Tapping the 滑雪 row opens its detail screen, which loads that interest group's content.
        click(row(list, "滑雪"));
        Activity detail = Launcher.next(list, 1000);
        waitText(detail, "国内雪场合集");
        // title_right follows the group; both the server's user_watched list and the 已关注 label
        // confirm it.
        click(detail.findViewById(R.id.title_right));
        Wait.until("watched", 10000, () -> api("/api/v1/collection/list?list=user_watched").contains("滑雪"));
        waitText(detail, "已关注");
    }

    @Test
    public void interestGroupsPageOnScroll() throws Exception {
        JsonObject seed = defaultSeed();
        // Appends 45 collections, 合集1 to 合集45, to the seed's own, enough for the list to need
        // several pages.
        for (int i = 1; i <= 45; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("name", "合集" + i);
            seed.getAsJsonArray("collections").add(c);
        }
        // Replaces the server's data with the edited seed before the screen asks for anything.
        TestServer.reset(seed.toString());
        Activity list = start(new Intent(app, FindInterestGroupActivity.class));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.list);
        // The counter is attached before any page arrives, so it sees every insert.
        int[] told = Launcher.toldCount(rows);
        Wait.until("three pages", 20000, () -> {
            // Each poll scrolls to the last row, which makes the list request the next page, until
            // the last added collection shows.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return Launcher.texts(list).contains("合集45");
        });
        // the last, empty page ends paging: the loading row goes and no further request is made
        Wait.until("paging ends", 10000, () -> rows.getAdapter().getItemCount() == 48);
        // each page's rows were told to the list as inserted, so it counts the rows it shows
        assertEquals(48, told[0]);
    }

    @Test
    public void topicCommentsPageOnScroll() throws Exception {
        JsonObject seed = defaultSeed();
        // Ids 2 to 25 add 24 comments to topic 1; with the seed's own comment that makes 25,
        // spread over two pages.
        for (int i = 2; i <= 25; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", i);
            c.addProperty("topic_id", 1);
            c.addProperty("group_id", 1);
            c.addProperty("user_id", 1);
            c.addProperty("content", "评论" + i);
            c.addProperty("ctime", "2015-11-18 11:00:00");
            seed.getAsJsonArray("topic_comments").add(c);
        }
        TestServer.reset(seed.toString());
        Activity topic = start(new Intent(app, TopicDetailActivity.class).putExtra("INT", 1));
        RecyclerView rows = (RecyclerView) topic.findViewById(R.id.list);
        int[] told = Launcher.toldCount(rows);
        // Keeps scrolling to the end until 评论25, from the second page, is on screen.
        Wait.until("the second page", 20000, () -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return Launcher.texts(topic).contains("评论25");
        });
        // the header, the footer and the 25 comments: the last page took the loading row away
        assertEquals(27, rows.getAdapter().getItemCount());
        // both pages' rows were told to the list as inserted, so it counts the rows it shows
        assertEquals(27, told[0]);
    }

    @Test
    public void destinationsAndSearch() {
        Activity grid = start(new Intent(app, DestinationsActivity.class));
        // The destinations grid is scrolled until 海岛 shows.
        scrollTo(grid, "海岛");
        Activity search = start(new Intent(app, SearchDestinationActivity.class));
        EditText input = (EditText) search.findViewById(R.id.title_search_value);
        input.setText("夜");
        // The search key action starts the search, as the keyboard's search button would. 夜景 must
        // match 夜, and 滑雪, which lacks that character, must not.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitText(search, "夜景");
        assertFalse(Launcher.texts(search).contains("滑雪"));
    }

    @Test
    public void oneBackspaceOnTheEmptyCommentInputKeepsTheReplyTarget() throws Exception {
        login("13800000002");
        Activity topic = start(new Intent(app, TopicDetailActivity.class).putExtra("INT", 1));
        // Tapping linear1 in the 学到了 comment row makes it the reply target, shown in target as
        // text that starts with @.
        click(row(topic, "学到了").findViewById(R.id.linear1));
        TextView target = (TextView) topic.findViewById(R.id.target);
        String replyTo = target.getText().toString();
        assertTrue(replyTo, replyTo.startsWith("@"));
        // The input is found outside the lists, so a view with the same id inside a row cannot be
        // picked.
        View input = outsideLists(topic.getWindow().getDecorView(), R.id.et1);
        // one press is a key down and a key up: the first press keeps the target, the second clears it
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        // The first full press leaves the target unchanged.
        assertEquals(replyTo, target.getText().toString());
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        // The second press clears the target.
        assertEquals("", target.getText().toString());
    }

    @Test
    public void refreshingAGroupTalkWithMorePagesStopsTheSpinner() throws Exception {
        JsonObject seed = defaultSeed();
        // Adds 25 topics to group 1, with ids 101 to 125, so the talk has more pages than the
        // first.
        for (int i = 1; i <= 25; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", 100 + i);
            t.addProperty("group_id", 1);
            t.addProperty("user_id", 1);
            t.addProperty("title", "话题" + i);
            t.addProperty("content", "讨论内容" + i);
            t.addProperty("ctime", "2015-11-20 10:00:00");
            seed.getAsJsonArray("topics").add(t);
        }
        TestServer.reset(seed.toString());
        Activity interest = start(new Intent(app, InterestGroupDetailActivity.class).putExtra("INT", 1));
        waitText(interest, "讨论内容25");
        CoterieDetailFragment talk = null;
        // Keeps the last CoterieDetailFragment found; if there is none, talk stays null and the
        // next line throws.
        for (Fragment f : ((FragmentActivity) interest).getSupportFragmentManager().getFragments()) {
            if (f instanceof CoterieDetailFragment) talk = (CoterieDetailFragment) f;
        }
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) Launcher.find(talk.getView(), v -> v instanceof SwipeRefreshLayout);
        // a pull shows the spinner and calls the list's refresh listener, the talk page
        swipe.setRefreshing(true);
        talk.onRefresh();
        // The refresh must stop the spinner on its own even though further pages exist, and the
        // content must still be there afterwards.
        Wait.until("the spinner stops", 10000, () -> !swipe.isRefreshing());
        assertTrue(Launcher.texts(interest).contains("讨论内容25"));
    }

    @Test
    public void interestSharesShowTheirFirstPageAgainAfterTheTabComesBack() throws Exception {
        JsonObject seed = defaultSeed();
        // The first seeded collection gets three tabs: a share tab and two group tabs for groups 1
        // and 2.
        JsonObject skiing = seed.getAsJsonArray("collections").get(0).getAsJsonObject();
        skiing.add("sections", JsonParser.parseString("[{\"name\": \"分享\", \"type\": \"haowan\", \"haowan_style\": 2},"
                + " {\"group_id\": 1, \"name\": \"讨论\", \"type\": \"group\"}, {\"group_id\": 2, \"name\": \"夜话\", \"type\": \"group\"}]"));
        JsonObject post = seed.getAsJsonArray("haowans").get(0).getAsJsonObject();
        // Adds 35 copies of the first share, with ids 101 to 135 and locations 雪场1 to 雪场35.
        // Together with the seed's share, that is more than the 30 shown on the first page.
        for (int i = 1; i <= 35; i++) {
            JsonObject h = post.deepCopy();
            h.addProperty("id", 100 + i);
            h.addProperty("location", "雪场" + i);
            // The time string rises with i, so 雪场35 has the latest time and comes first.
            h.addProperty("ctime", String.format("2016-01-%02d 10:00:00", i));
            seed.getAsJsonArray("haowans").add(h);
        }
        TestServer.reset(seed.toString());
        Activity interest = start(new Intent(app, InterestGroupDetailActivity.class).putExtra("INT", 1));
        // the first page: the 30 newest shares, 雪场35 first
        waitText(interest, "雪场35");
        // the third tab, once its page comes to rest (as drawn frames move it), drops the shares' view; coming back builds it again
        Launcher.tap(textView(interest, "夜话"));
        ViewPager pager = (ViewPager) interest.findViewById(R.id.viewPager);
        Wait.until("the shares' view dropped", 10000, () -> {
            pager.computeScroll();
            // Once only two pages remain as the pager's children, the share tab's view is gone.
            return pager.getChildCount() == 2;
        });
        // Going back to 分享 rebuilds the share view, which must load the first page again.
        Launcher.tap(textView(interest, "分享"));
        Wait.until("the first page again", 10000, () -> Launcher.texts(interest).contains("雪场35"), () -> Launcher.texts(interest));
    }

    // ---- the coterie tab and the group screens, tapped where drawn ----

    private static final String SHOT = "w360dp-h780dp-xhdpi";

    /**
     * The qualifiers give a 360 by 780 dp screen at xhdpi, and native graphics draw real pixels,
     * so views have real positions for taps and screenshots.
     */
    @Test
    @Config(qualifiers = SHOT)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void coterieTabOpensItsListsAndAGroupFeedItsTopicTappedWhereDrawn() throws Exception {
        login("13800000003");
        // Splash screen, then the main screen within 5 s.
        Activity main = Launcher.next(Launcher.launch(), 5000);
        waitText(main, "背包客");
        Launcher.shot(main, "coterie-tab");
        // The first check uses default false and the second default true, so each fails if the
        // BOOL extra is missing.
        assertTrue(opens(main, textView(main, "我的兴趣圈"), FindInterestGroupActivity.class).getBooleanExtra("BOOL", false));
        assertFalse(opens(main, textView(main, "发现兴趣圈"), FindInterestGroupActivity.class).getBooleanExtra("BOOL", true));
        // 我的话题 opens the group list with the MY_COTERIE action.
        assertEquals(UiAction.MY_COTERIE, opens(main, textView(main, "我的话题"), FindCoterieActivity.class).getSerializableExtra("ACTION"));
        // The intent that opens captured for 所有话题 is then started for real, so the flow can go on.
        Activity all = start(opens(main, textView(main, "所有话题"), FindCoterieActivity.class));
        waitText(all, "背包客");
        Launcher.shot(all, "all-topics");
        Activity group = start(opens(all, textView(all, "摄影爱好者"), CoterieDetailActivity.class));
        waitText(group, "曝光加一档");
        Launcher.shot(group, "group");
        // Tapping the author name 阿木 opens the personal page of user 2.
        assertEquals(2, opens(group, textView(group, "阿木"), PersonalHomePageActivity.class).getIntExtra("INT", 0));
        Launcher.tap(group.findViewById(R.id.tv5));
        // The follow tap is confirmed on the server's watched list.
        Wait.until("followed", 10000, () -> api("/api/v1/group/list?list=watched").contains("摄影爱好者"));
        Activity topic = start(opens(group, textView(group, "曝光加一档"), TopicDetailActivity.class));
        waitText(topic, "学到了");
        Launcher.shot(topic, "topic");
        // The input is tapped before its text is set, as a user focuses it first.
        Launcher.tap(outsideLists(topic.getWindow().getDecorView(), R.id.et1));
        ((EditText) topic.findViewById(R.id.et1)).setText("收藏了");
        Launcher.tap(outsideLists(topic.getWindow().getDecorView(), R.id.tv1));
        Wait.until("comment stored", 10000, () -> api("/api/v1/group/topic/comments?topic_id=1").contains("收藏了"));
    }

    @Test
    @Config(qualifiers = SHOT)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editGroupFromAllTopicsTappedWhereDrawn() throws Exception {
        login("13800000003");
        Activity main = Launcher.next(Launcher.launch(), 5000);
        waitText(main, "所有话题");
        Activity all = start(opens(main, textView(main, "所有话题"), FindCoterieActivity.class));
        waitText(all, "背包客");
        // linear1 on the all-topics screen opens the group editor.
        Intent add = opens(all, all.findViewById(R.id.linear1), EditCoterieActivity.class);
        Activity editor = start(add);
        Launcher.shot(editor, "edit-group");
        ((EditText) editor.findViewById(R.id.et1)).setText("骑行");
        ((EditText) editor.findViewById(R.id.et2)).setText("周末骑车");
        // The city picker's intent is captured and its result fed straight back to the editor.
        Intent city = opens(editor, editor.findViewById(R.id.linear1), SelfLocalizationActivity.class);
        shadowOf(editor).receiveResult(city, 1031, new Intent().putExtra("STR", "上海"));
        Activity icons = start(opens(editor, editor.findViewById(R.id.linear2), CoterieIconActivity.class));
        RecyclerView iconList = (RecyclerView) icons.findViewById(R.id.list);
        // getChildCount counts rows that are laid out, not adapter items. Three rows must be drawn
        // before one can be tapped where it is drawn.
        Wait.until("icons", 10000, () -> iconList.getChildCount() == 3);
        // Tapping the second row's image selects the icon that is later checked as icon2.png.
        Launcher.tap(iconList.getChildAt(1).findViewById(R.id.img1));
        Launcher.tap(icons.findViewById(R.id.tv3));
        shadowOf(editor).receiveResult(new Intent(editor, CoterieIconActivity.class), shadowOf(icons).getResultCode(), shadowOf(icons).getResultIntent());
        // a tap below the form leaves the editor open
        View root = editor.getWindow().getDecorView();
        // A down and an up at the same time make one tap, at mid-width and 100 px above the bottom
        // edge. If the decor view fills the 720 by 1560 px screen, that is (360, 1460). recycle
        // returns each event to the pool after it is dispatched.
        long time = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(time, time, action, root.getWidth() / 2f, root.getHeight() - 100, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        // The tap below the form must not close the editor.
        assertFalse(editor.isFinishing());
        Launcher.tap(editor.findViewById(R.id.tv2));
        Wait.until("group created", 10000, editor::isFinishing);
        String groups = api("/api/v1/group/list?keyword=" + URLEncoder.encode("骑行", "UTF-8"));
        // Confirms that the new group carries the chosen city and the second icon.
        assertTrue(groups, groups.contains("\"location\":\"上海\"") && groups.contains("icon2.png"));
    }

    @Test
    @Config(qualifiers = SHOT)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void interestGroupPagerAndDestinationsTappedWhereDrawn() throws Exception {
        login("13800000002");
        Activity main = Launcher.next(Launcher.launch(), 5000);
        // each interest group's page shows its tab, the discussion of its group, with that group's content
        List<Activity> pages = new ArrayList<>();
        // Each pair is an interest group's name on the main screen and a topic that its 讨论 tab
        // must show.
        for (String[] page : new String[][]{{"滑雪", "曝光加一档"}, {"海岛", "淡季机票便宜一半"}, {"夜景", "有人一起吗"}}) {
            Activity interest = start(opens(main, textView(main, page[0]), InterestGroupDetailActivity.class));
            waitText(interest, "讨论");
            waitText(interest, page[1]);
            Launcher.shot(interest, "interest-group-" + page[0]);
            pages.add(interest);
        }
        // Index 1 is 海岛, from the table's order.
        Activity island = pages.get(1);
        Launcher.tap(island.findViewById(R.id.title_right));
        Wait.until("watched", 10000, () -> api("/api/v1/collection/list?list=user_watched").contains("海岛"));
        waitText(island, "已关注");
        Launcher.shot(island, "interest-group-海岛-followed");
        Activity interest = pages.get(0);
        // Tapping the topic on the 滑雪 page opens topic 1.
        assertEquals(1, opens(interest, textView(interest, "曝光加一档"), TopicDetailActivity.class).getIntExtra("INT", 0));
        // The share image must start SharePopActivity.
        opens(interest, interest.findViewById(R.id.title_right_image), SharePopActivity.class);
        // The back button finishes the interest page.
        Launcher.tap(interest.findViewById(R.id.back));
        assertTrue(interest.isFinishing());
        // tv3 on the main screen opens the destinations grid.
        Activity destinations = start(opens(main, main.findViewById(R.id.tv3), DestinationsActivity.class));
        waitText(destinations, "夜景");
        Launcher.shot(destinations, "destinations");
        // 夜景 opens interest group 3, both from the grid and from the search results.
        assertEquals(3, opens(destinations, textView(destinations, "夜景"), InterestGroupDetailActivity.class).getIntExtra("INT", 0));
        Activity search = start(opens(destinations, destinations.findViewById(R.id.title_search), SearchDestinationActivity.class));
        EditText input = (EditText) search.findViewById(R.id.title_search_value);
        input.setText("夜");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitText(search, "夜景");
        Launcher.shot(search, "destination-search");
        assertEquals(3, opens(search, textView(search, "夜景"), InterestGroupDetailActivity.class).getIntExtra("INT", 0));
    }

    /**
     * Taps the view where it is drawn (scrolled into the window first) and returns the screen of
     * that type it started.
     */
    private static Intent opens(Activity from, View view, Class<? extends Activity> expected) {
        // The root view gives the window's height, used for the overflow below.
        View root = view.getRootView();
        // Climbs from the view until an ancestor whose parent is a RecyclerView. That ancestor is
        // the row, and its list is scrolled; a view in no list is not scrolled.
        for (View p = view; p.getParent() instanceof View; p = (View) p.getParent()) {
            if (p.getParent() instanceof RecyclerView) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                // How far the view's bottom lies past the window's bottom. For a view at y 700
                // with height 100 in a 780-high root, below is 20 and the list scrolls down 28.
                // For a view at y -50, it scrolls up 50; for a fully visible view, it scrolls 0.
                int below = at[1] + view.getHeight() - root.getHeight();
                ((RecyclerView) p.getParent()).scrollBy(0, below > 0 ? below + 8 : Math.min(at[1], 0));
                // Runs the main looper so the scroll is laid out before the tap reads where the
                // view is.
                shadowOf(Looper.getMainLooper()).idle();
                break;
            }
        }
        Launcher.tap(view);
        Intent found = null;
        // Drains every activity started from the screen and keeps the last one of the expected
        // type; starts of any other screen are dropped.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (expected.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        assertTrue(expected.getSimpleName() + " not started", found != null);
        return found;
    }

    /** The first shown TextView with this text. */
    private static View textView(Activity a, String text) {
        // Waits first, so the TextView exists before it is searched for.
        waitText(a, text);
        return Launcher.find(a.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    @Test
    public void destinationsNearTheUserAreItsZhoubian() {
        // from Hangzhou: 夜景 (Shanghai, 170 km) is near by, 滑雪 (Chongli) elsewhere in China, 海岛 abroad
        UserPrefs.setGeoLastLocation(app, 30.26, 120.14);
        Activity grid = start(new Intent(app, DestinationsActivity.class));
        // The expected texts alternate a section title and its place, in list order.
        Wait.until("the sections", 10000, () -> rowTexts(grid).equals(Arrays.asList("周边", "夜景", "国内", "滑雪", "出境", "海岛")), () -> rowTexts(grid));
        // from Beijing the ski resort is the near one
        UserPrefs.setGeoLastLocation(app, 39.915, 116.404);
        Activity beijing = start(new Intent(app, DestinationsActivity.class));
        // From the second location only the order changes: 滑雪 moves into 周边 and 夜景 into 国内.
        Wait.until("the sections", 10000, () -> rowTexts(beijing).equals(Arrays.asList("周边", "滑雪", "国内", "夜景", "出境", "海岛")), () -> rowTexts(beijing));
    }

    @Test
    public void moreOnAShortDestinationSectionAddsNoBlankRow() {
        Activity grid = start(new Intent(app, DestinationsActivity.class));
        Wait.until("the sections", 10000, () -> rowTexts(grid).contains("海岛"), () -> rowTexts(grid));
        // The first shown list on the screen; its item count before the tap is kept for the check
        // below.
        RecyclerView list = list(grid.getWindow().getDecorView());
        int rows = list.getAdapter().getItemCount();
        // Scrolls to the top so the 周边 section is laid out.
        list.scrollToPosition(0);
        // 周边 has one place, already padded to a full row: its 更多 has nothing to add
        View more = ((View) textView(grid, "周边").getParent()).findViewById(R.id.tv2);
        Launcher.tap(more);
        // The label turning to 收起 shows the toggle took effect.
        Wait.until("收起", 5000, () -> "收起".contentEquals(((TextView) more).getText()));
        // An unchanged item count means the toggle added no blank row.
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void myInterestGroupsShowTheWatchedGroupOnce() throws Exception {
        login("13800000001"); // watches 夜景 only
        // BOOL true lists the interest groups the user watches.
        Activity mine = start(new Intent(app, FindInterestGroupActivity.class).putExtra("BOOL", true));
        RecyclerView rows = (RecyclerView) mine.findViewById(R.id.list);
        waitText(mine, "夜景");
        // the one page ends the list: scrolling to its end asks for nothing more
        for (int i = 0; i < 20; i++) {
            // In each of the 20 rounds, the list scrolls to its end, the looper clock moves 100 ms
            // and real time 20 ms, so any request for another page gets time to finish. That is 2
            // s of looper time in all.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            Wait.advance(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Exactly one row: the watched group once, with no loading row and no second copy.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** The titles of the screen list's section and item rows, in list order (each row scrolled into view). */
    private static List<String> rowTexts(Activity a) {
        RecyclerView list = list(a.getWindow().getDecorView());
        List<String> out = new ArrayList<>();
        // With no shown list, the loop does not run and the result is empty.
        for (int p = 0; list != null && p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            // Advancing 20 ms after each scroll lets row p be laid out and bound before it is
            // read.
            Wait.advance(Duration.ofMillis(20));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(p);
            // Rows not laid out yet (null holder) and rows of view type 0 are skipped; the other
            // rows give the text of their tv1.
            View title = row == null || list.getAdapter().getItemViewType(p) == 0 ? null : row.itemView.findViewById(R.id.tv1);
            if (title != null) out.add(((TextView) title).getText().toString());
        }
        return out;
    }

    // ---- helpers ----

    /** The default seed, to add rows to before TestServer.reset. */
    private static JsonObject defaultSeed() throws Exception {
        // Parsed afresh from the classpath as UTF-8 on each call, so rows a test adds never reach
        // the resource or another test's seed.
        return JsonParser.parseReader(new InputStreamReader(
                TestServer.class.getResourceAsStream("/stubs/server/seed.json"), "UTF-8")).getAsJsonObject();
    }

    private Activity start(Intent intent) {
        return Launcher.start(intent);
    }

    private static void waitText(Activity a, String text) {
        // Polls the screen's shown texts for up to 10 s; the wait's label is the text itself.
        Wait.until(text, 10000, () -> Launcher.texts(a).contains(text));
    }

    /** Scrolls the screen's list to its end until the text shows. */
    private static void scrollTo(Activity a, String text) {
        Wait.until(text, 10000, () -> {
            RecyclerView list = list(a.getWindow().getDecorView()); // none is shown while the screen loads
            // Math.max keeps the position at 0 for an empty adapter: a count of 0 would otherwise
            // give -1.
            if (list != null) list.scrollToPosition(Math.max(0, list.getAdapter().getItemCount() - 1));
            return Launcher.texts(a).contains(text);
        });
    }

    private static RecyclerView list(View v) {
        // Searches depth-first and returns the first RecyclerView that is shown, or null if there
        // is none; lists on hidden views are skipped.
        if (v instanceof RecyclerView && v.isShown()) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView f = list(((ViewGroup) v).getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static void click(View v) {
        // performClick calls the click listener at once, with no touch position; idling afterwards
        // runs the work the click posted to the main looper.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row (a RecyclerView child) that shows this text. */
    private static View row(Activity a, String text) {
        waitText(a, text);
        // The text must lie inside the first shown list; otherwise find returns null and the climb
        // below fails.
        View t = find(list(a.getWindow().getDecorView()), text);
        // Climbs until the direct child of the RecyclerView, which is the row.
        while (!(t.getParent() instanceof RecyclerView)) {
            t = (View) t.getParent();
        }
        return t;
    }

    /** The first view with this id that is not inside a list. */
    private static View outsideLists(View v, int id) {
        if (v.getId() == id) {
            return v;
        }
        // Does not descend into RecyclerViews, so only views outside list rows can match; the
        // search is depth-first and the first hit wins.
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = outsideLists(((ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static View find(View v, String text) {
        // contentEquals compares characters with any CharSequence, so styled text matches too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Logs in through the server's SMS login and stores the session as the login screen does. */
    private void login(String mobile) throws Exception {
        // Cleared first, so the verify and login requests carry no session from an earlier login.
        cookie = null;
        // The verify request makes the server issue the SMS code that smsCode reads on the next
        // line.
        api("/api/v1/verify?mobile=" + mobile);
        HttpURLConnection c = open("/api/v1/user/login-by-mobile?mobile=" + mobile + "&verify=" + TestServer.get().smsCode(mobile));
        // Reading the body completes the request before its headers are read.
        read(c);
        String sid = null, uid = null;
        for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) {
            if (!"Set-Cookie".equalsIgnoreCase(h.getKey())) continue;
            for (String s : h.getValue()) {
                // Keeps only the name=value part before the cookie's attributes. substring(9)
                // drops the 9-character prefix, so "LXFMSUID=3" gives "3".
                String kv = s.split(";")[0];
                if (kv.startsWith("LXFMSSID=")) sid = kv.substring(9);
                if (kv.startsWith("LXFMSUID=")) uid = kv.substring(9);
            }
        }
        // If either cookie is missing, its value stays null; a null uid then makes the parseInt
        // below throw.
        cookie = "LXFMSSID=" + sid + "; LXFMSUID=" + uid;
        SessionCookies cookies = new SessionCookies(app);
        cookies.setUid(uid);
        cookies.setSid(sid);
        // The uid string is parsed as the int id and the third value is "u" plus the id: uid "3"
        // gives "u3".
        UserPrefs.saveUserBasicInfo(app, Integer.parseInt(uid), "", "u" + uid);
    }

    /** A GET on the server with the test user's session, for what the server now holds. */
    private String api(String path) throws Exception {
        return read(open(path));
    }

    private HttpURLConnection open(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://app.example" + path).openConnection();
        // Only a logged-in test user's requests carry the session cookie.
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        return c;
    }

    private static String read(HttpURLConnection c) throws Exception {
        // HttpURLConnection throws here for an error status, so a failed api check fails the test.
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Reads 4 KB chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        // Decodes as UTF-8 so that contains checks on Chinese text compare correctly.
        return out.toString("UTF-8");
    }
}
