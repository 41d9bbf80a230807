package fm.lvxing.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fm.lvxing.haowan.ui.BeenAndGoActivity;
import fm.lvxing.haowan.ui.EditCustomTagActivity;
import fm.lvxing.haowan.ui.HaowanDetailActivity;
import fm.lvxing.haowan.ui.HaowanListFragment;
import fm.lvxing.haowan.ui.HaowanTagActivity;
import fm.lvxing.haowan.ui.LocationActivity;
import fm.lvxing.haowan.ui.LoginActivity;
import fm.lvxing.haowan.ui.MainActivity;
import fm.lvxing.haowan.ui.MoreRecommendUserActivity;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.ShareActivity;
import fm.lvxing.haowan.ui.SharePopActivity;
import fm.lvxing.haowan.ui.SlideActivity;
import fm.lvxing.haowan.ui.UserListActivity;
import fm.lvxing.haowan.ui.UserRecommendForFollowActivity;
import fm.lvxing.haowan.ui.adapter.HaowanListAdapter;
import fm.lvxing.haowan.ui.adapter.UserRecommendAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.testing.AppTestRunner;
import fm.lvxing.testing.Launcher;
import fm.lvxing.testing.TestServer;
import fm.lvxing.testing.Wait;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.util.cache.AudioCache;
import fm.lvxing.widget.CustomTagView;
import fm.lvxing.widget.VoiceTagView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Scanner;

/**
 * The feed and post jobs through the real screens: follow feed and its user recommendations, been
 * toggle, a new vote tag, comments (login first), deleting a post, the tag page, the photo viewer, the
 * share popup and the appshare:// handler.
 * Seed (seed.json): user 1 (13800000001) follows user 2 (13800000002), who wrote post 1 "断桥残雪".
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class FeedJobsTest {

    @Before
    public void seed() {
        TestServer.resetFromResource("/stubs/server/seed.json");
        // a fix in 北京 (the stored city), as only a sandbox's first test gets: at 0,0 the main screen is told 成都 and goes back to its coterie tab
        UserPrefs.setGeoLastLocation(RuntimeEnvironment.getApplication(), 39.915, 116.404);
    }

    @Test
    public void followTabShowsPostsOfFollowedUsers() {
        login("13800000001");
        Activity main = followTab();
        Wait.until("the followed user's post", 15000, () -> holds(main, 1));
    }

    @Test
    public void anEmptyFollowFeedRecommendsUsersToFollow() {
        login("13900000099"); // a new user who follows nobody
        Activity main = followTab();
        Wait.until("the recommended users", 15000, () -> followList(main).getAdapter() instanceof UserRecommendAdapter
                && card(followList(main)) != null);
        View card = card(followList(main));
        String name = ((TextView) card.findViewById(R.id.tv1)).getText().toString();
        card.findViewById(R.id.tv3).performClick();
        int me = UserPrefs.getUserId(main);
        Wait.until("the follow on the server", 10000,
                () -> get("/api/v2/haowan/user/follows/list?user_id=" + me).contains(name));
    }

    @Test
    public void beenFromTheFeedReachesTheServer() throws Exception {
        login("13800000001");
        Activity main = followTab();
        Wait.until("the operate row", 15000, () -> main.findViewById(R.id.hBeenIcon) != null);
        click(main.findViewById(R.id.hBeenIcon));
        // the first row is the newest post: user 1's own post 2
        Wait.until("the server's been list", 10000, () -> get("/api/v3/haowan/been/users?hw_id=2").contains("小鹿"));
    }

    @Test
    public void commentingAsksForLoginFirst() {
        Activity detail = detail(1);
        EditText input = (EditText) detail.findViewById(R.id.et1); // the list rows hold other tv1 / linear1
        input.setText("好美");
        View askBar = (View) input.getParent();
        click(askBar.findViewById(R.id.tv1));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void commentIsPostedAndShown() throws Exception {
        login("13800000001");
        Activity detail = detail(1);
        EditText input = (EditText) detail.findViewById(R.id.et1); // the list rows hold other tv1 / linear1
        input.setText("好美");
        View askBar = (View) input.getParent();
        click(askBar.findViewById(R.id.tv1));
        Wait.until("the comment on the server", 10000, () -> get("/api/v2/haowan/comments?hw_id=1").contains("好美"));
        Wait.until("the comment in the list", 10000, () -> Launcher.texts(detail).contains("好美"));
    }

    @Test
    public void aNewVoteTagIsVotedOnTheServer() {
        login("13800000001");
        Activity detail = detail(1);
        EditText input = (EditText) detail.findViewById(R.id.et2);
        input.setText("夜景");
        click(((View) input.getParent()).findViewById(R.id.tv2));
        Wait.until("the tag on the server", 10000, () -> get("/api/v3/haowan/vote-tags?hw_id=1").contains("夜景"));
    }

    @Test
    public void aDeletedPostLeavesTheFeed() throws Exception {
        login("13800000002");
        Activity main = followTab();
        Wait.until("the own post", 15000, () -> holds(main, 1));
        Activity detail = detail(1);
        shadowOf(detail).clickMenuItem(R.id.delete_haowan);
        Wait.until("the detail screen closes", 10000, detail::isFinishing);
        assertTrue(get("/api/v2/haowan/detail?hw_id=1").contains("\"ret\":404"));
        // user 2 follows nobody, so the refreshed feed is empty and turns into user recommendations
        Wait.until("the feed without the post", 15000, () -> !holds(main, 1));
    }

    @Test
    public void sharePopupHandsThePostToTheQqShare() {
        Intent view = sharePopLink(3); // QQ
        assertEquals("appshare", view.getData().getScheme());
        assertEquals("qq", view.getData().getQueryParameter("app"));
        assertEquals("断桥残雪", view.getData().getQueryParameter("title"));
        // the manifest routes the scheme to ShareActivity
        assertEquals(ShareActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, 0).activityInfo.name);
        view.setClass(RuntimeEnvironment.getApplication(), ShareActivity.class);
        Activity share = Launcher.start(view);
        Wait.until("the QQ share's answer", 10000, share::isFinishing);
        boolean sent = false;
        for (Intent b : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            sent |= "LXFM_API_SHARE_RESULT".equals(b.getAction()) && b.getIntExtra("result", -1) == 0;
        }
        assertTrue(sent);
    }

    /** What the Weibo app gets: a content:// address it may read, opening to the JPEG. */
    @Test
    public void aWeiboPictureShareHandsAReadableAddress() throws Exception {
        Intent view = sharePopLink(2); // 微博
        view.setClass(RuntimeEnvironment.getApplication(), ShareActivity.class);
        Activity share = Launcher.start(view);
        Wait.until("the Weibo share", 10000, share::isFinishing);
        Intent send = shadowOf(share).getNextStartedActivity();
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        InputStream in = share.getContentResolver().openInputStream(stream);
        assertEquals(0xFFD8, in.read() << 8 | in.read()); // a JPEG's start
        in.close();
    }

    /** Opens the share window for post 1, taps the target at position and gives back the appshare link it hands on. */
    private static Intent sharePopLink(int position) {
        Intent pop = new Intent(RuntimeEnvironment.getApplication(), SharePopActivity.class);
        pop.putExtra("haowanId", 1);
        pop.putExtra("shareTitle", "断桥残雪");
        pop.putExtra("shareSummary", "杭州市西湖区西湖");
        pop.putExtra("shareUrl", "http://share.example/item/1.html");
        pop.putExtra("sharePicUrl", "http://images.example/p/1.jpg");
        pop.putExtra("sharePicUrlWx", "http://images.example/p/1.jpg");
        Activity popup = Launcher.start(pop);
        GridView grid = (GridView) popup.findViewById(R.id.share_pop_grid);
        grid.performItemClick(null, position, position);
        assertTrue(popup.isFinishing());
        return shadowOf(popup).getNextStartedActivity();
    }

    @Test
    public void tagPageFollowsTheTag() {
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HaowanTagActivity.class);
        intent.putExtra("tag", "西湖");
        Activity tag = Launcher.start(intent);
        Wait.until("the tag's follow state", 10000, () -> Launcher.texts(tag).contains("+关注"));
        tag.findViewById(R.id.follow_box).performClick();
        assertEquals("已关注", ((TextView) tag.findViewById(R.id.btn)).getText().toString());
        Wait.until("the watch on the server", 10000, () -> get("/api/v2/haowan/user/watch/list?user_id=1").contains("西湖"));
    }

    @Test
    public void photoViewerOpensAtTheGivenPhoto() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideActivity.class);
        intent.putExtra("haowan_json", JsonParser.parseString(get("/api/v2/haowan/detail?hw_id=1"))
                .getAsJsonObject().get("data").toString());
        intent.putExtra("str_current", "0");
        Activity slide = Launcher.start(intent);
        ViewPager pager = (ViewPager) slide.findViewById(R.id.haowan_image_pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(Launcher.texts(slide).contains("1/1"));
    }

    /** A voice tag tapped in the photo viewer, and tapped again before its sound has come, stays silent when the sound comes. */
    @Test
    public void aVoiceTagStoppedBeforeItsSoundComesStaysSilent() throws Exception {
        String sound = "http://file-api.example/files/90.aac";
        Activity slide = slideWithVoiceTag(sound, 90);
        View voice = first(slide, VoiceTagView.class);
        Launcher.tap(voice);
        Launcher.tap(voice); // stops it again at once
        AudioCache cache = new AudioCache(slide, "audio");
        Wait.until("the sound downloaded", 10000, () -> cache.getFilePath(sound) != null);
        long handled = System.currentTimeMillis() + 300;
        Wait.until("the download handled", 5000, () -> System.currentTimeMillis() > handled);
        Field player = VoiceTagView.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        assertFalse(((MediaPlayer) player.get(null)).isPlaying());
    }

    @Test
    public void aVoiceTagToggledOffGivesBackTheAudioFocus() throws Exception {
        Activity slide = slideWithVoiceTag("http://file-api.example/files/91.aac", 91);
        View voice = first(slide, VoiceTagView.class);
        Launcher.tap(voice);
        Field player = VoiceTagView.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        Wait.until("the sound playing", 10000, () -> player.get(null) != null && ((MediaPlayer) player.get(null)).isPlaying());
        Field manager = VoiceTagView.class.getDeclaredField("audioManager");
        manager.setAccessible(true);
        AudioManager audio = (AudioManager) manager.get(null);
        audio.abandonAudioFocus(focusChange -> { }); // no earlier test's abandon counts
        Launcher.tap(voice); // toggles it off
        assertFalse(((MediaPlayer) player.get(null)).isPlaying());
        assertSame(shadowOf(audio).getLastAudioFocusRequest().listener, shadowOf(audio).getLastAbandonedAudioFocusListener());
    }

    @Test
    public void aVoiceTagWhoseSoundIsMissingGivesBackTheAudioFocus() throws Exception {
        Activity slide = slideWithVoiceTag("http://api.example/files/92.aac", 91); // a path the server answers with 404
        // the application's AudioManager, which the tag uses; before the tap, as the answer may come at once
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.abandonAudioFocus(focusChange -> { }); // no earlier test's abandon counts
        Launcher.tap(first(slide, VoiceTagView.class));
        Field manager = VoiceTagView.class.getDeclaredField("audioManager");
        manager.setAccessible(true);
        assertSame(audio, manager.get(null));
        Wait.until("the audio focus given back", 5000, () -> shadowOf(audio).getLastAudioFocusRequest().listener
                == shadowOf(audio).getLastAbandonedAudioFocusListener());
    }

    /** The slide screen of post 1, its photo tag made a 3" voice tag playing sound; the server holds only the file of that id. */
    private static Activity slideWithVoiceTag(String sound, int fileId) throws Exception {
        JsonObject seed = JsonParser.parseString(resource("/stubs/server/seed.json")).getAsJsonObject();
        JsonObject tag = seed.getAsJsonArray("haowans").get(0).getAsJsonObject().getAsJsonArray("photos").get(0)
                .getAsJsonObject().getAsJsonArray("tags").get(0).getAsJsonObject();
        tag.addProperty("tag", "3\"");
        tag.addProperty("type", "voice");
        tag.addProperty("android_play_url", sound);
        tag.addProperty("duration", 3);
        JsonObject file = new JsonObject();
        file.addProperty("id", fileId);
        file.addProperty("url", "http://file-api.example/files/" + fileId + ".aac");
        file.addProperty("data", Base64.getEncoder().encodeToString(new byte[4096]));
        JsonArray files = new JsonArray();
        files.add(file);
        seed.add("files", files);
        TestServer.reset(seed.toString());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideActivity.class);
        intent.putExtra("haowan_json", JsonParser.parseString(get("/api/v2/haowan/detail?hw_id=1"))
                .getAsJsonObject().get("data").toString());
        intent.putExtra("str_current", "0");
        Activity slide = Launcher.start(intent);
        Wait.until("the voice tag", 10000, () -> first(slide, VoiceTagView.class) != null, () -> Launcher.texts(slide));
        return slide;
    }

    @Test
    public void aTagVoteStaysInTheVoterStripAfterAReload() {
        // post 1 of user 2: liked (赞) by users 1 and 3, who also voted its tag 想去
        login("13800000002");
        Activity main = followTab();
        Wait.until("the post's tags, 赞 first", 15000, () -> tag(main, "赞") != null && tag(main, "想去") != null
                && indexOf(tag(main, "赞")) == 0, () -> Launcher.texts(main));
        Wait.until("two voters", 5000, () -> "2".equals(voters(main)));
        Launcher.tap(tag(main, "想去"));
        Wait.until("the vote on the server", 10000, () -> get("/api/v3/haowan/vote-tags?hw_id=1").contains("阿木"));
        Wait.until("three voters", 5000, () -> "3".equals(voters(main)));
        Activity again = followTab();
        Wait.until("the voter strip after the reload", 15000, () -> "3".equals(voters(again)), () -> Launcher.texts(again));
    }

    @Test
    public void aPostInAWatchedInterestGroupSaysSo() {
        // user 1 watches the interest group 夜景 (tag 夜景): its own post 2 carries the tag, post 1 does not
        login("13800000001");
        Activity main = followTab();
        Wait.until("the watched group's row", 15000, () -> Launcher.texts(main).contains("来自你关注的 夜景") && holds(main, 1), () -> Launcher.texts(main));
        assertEquals(1, java.util.Collections.frequency(Launcher.texts(main), "来自你关注的 夜景"));
    }

    /** The first vote tag of the follow list with this label (the newest post's). */
    private static View tag(Activity main, String label) {
        RecyclerView list = voteRowShown(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            View group = list.getChildAt(i).findViewById(R.id.hCustomTagGroup);
            for (int k = 0; group instanceof ViewGroup && k < ((ViewGroup) group).getChildCount(); k++) {
                View t = ((ViewGroup) group).getChildAt(k);
                if (t instanceof CustomTagView && label.equals(((CustomTagView) t).getTagEntity().getTag())) return t;
            }
        }
        return null;
    }

    /** The follow list, scrolled to show its first vote row (type 22). */
    private static RecyclerView voteRowShown(Activity main) {
        RecyclerView list = followList(main);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 22) {
                list.scrollToPosition(i);
                break;
            }
        }
        return list;
    }

    private static int indexOf(View tag) {
        return ((ViewGroup) tag.getParent()).indexOfChild(tag);
    }

    /** The count that ends the first voter strip of the follow list. */
    private static String voters(Activity main) {
        RecyclerView list = voteRowShown(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView strip = (RecyclerView) list.getChildAt(i).findViewById(R.id.hVoteUsers);
            if (strip != null && strip.getChildCount() > 0) {
                return ((TextView) strip.getChildAt(strip.getChildCount() - 1).findViewById(R.id.tv1)).getText().toString();
            }
        }
        return null;
    }

    private static Activity followTab() {
        Activity main = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main.findViewById(R.id.tv5));
        return main;
    }

    /** The follow tab's list; an empty one until the tab's fragment is shown. */
    private static RecyclerView followList(Activity main) {
        Fragment follow = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("follow");
        return follow == null || follow.getView() == null ? new RecyclerView(main)
                : (RecyclerView) follow.getView().findViewById(R.id.list);
    }

    /** The first recommended-user card shown in the list (the header row has no card). */
    private static View card(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (card.findViewById(R.id.relativeLayout1) != null && card.findViewById(R.id.tv3) != null) {
                return card;
            }
        }
        return null;
    }

    /** Whether the follow tab's list holds the post. */
    private static boolean holds(Activity main, int postId) {
        RecyclerView.Adapter adapter = followList(main).getAdapter();
        return adapter instanceof HaowanListAdapter && ((HaowanListAdapter) adapter).findHaowan(postId) != null;
    }

    private static Activity detail(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HaowanDetailActivity.class);
        intent.putExtra("INT", id);
        Activity detail = Launcher.start(intent);
        Wait.until("the post", 10000, () -> Launcher.texts(detail).contains("断桥残雪"));
        return detail;
    }

    /** Logs in through the login screen with the server's SMS code. */
    private static void login(String mobile) {
        Activity login = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.mobile)).setText(mobile);
        click(login.findViewById(R.id.get_verify));
        Wait.until("the SMS code", 10000, () -> TestServer.get().smsCode(mobile) != null);
        ((EditText) login.findViewById(R.id.verify)).setText(TestServer.get().smsCode(mobile));
        click(login.findViewById(R.id.login_by_mobile));
        Launcher.endCountdown(login);
        Wait.until("login as " + mobile, 10000, () -> UserPrefs.isLoginStateValid(login) && login.isFinishing());
    }

    /**
     * ButterKnife's DebouncingOnClickListener drops every click until a static latch is re-armed by a
     * post on the clicked view; a view that closed first (a finished screen) never re-arms it, and the
     * latch outlives one test in the sandbox. Re-armed here before each such click.
     */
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

    /** A GET to the server stand-in, as anyone (no session). */
    private static String get(String path) throws Exception {
        InputStream in = new URL("http://app.example" + path).openStream();
        try {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        } finally {
            in.close();
        }
    }

    @Test
    public void wantToGoFromTheFeedIsSetAndWithdrawnOnTheServer() throws Exception {
        login("13800000001");
        Activity main = followTab();
        Wait.until("the operate row", 15000, () -> main.findViewById(R.id.hToGoIcon) != null);
        // the first row is user 1's own post 2
        Launcher.tap(main.findViewById(R.id.hToGoIcon));
        Wait.until("want to go on the server", 10000, () -> get("/api/v3/haowan/togo/users?hw_id=2").contains("小鹿"));
        Launcher.tap(main.findViewById(R.id.hToGoIcon));
        Wait.until("want to go withdrawn", 10000, () -> !get("/api/v3/haowan/togo/users?hw_id=2").contains("小鹿"));
    }

    @Test
    public void aLikeFromTheFeedIsSetAndWithdrawnOnTheServer() throws Exception {
        login("13800000001");
        Activity main = followTab();
        Wait.until("user 1's own post 2", 15000, () -> holds(main, 2));
        // no row drawn today has a like control, so the follow list's own callbacks take the taps
        HaowanListFragment follow = (HaowanListFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("follow");
        follow.onLikeClicked(2);
        Wait.until("the like on the server", 10000, () -> get("/api/v2/haowan/vote/list?hw_id=2").contains("小鹿"));
        follow.onUnlikeClicked(2);
        Wait.until("the like withdrawn", 10000, () -> !get("/api/v2/haowan/vote/list?hw_id=2").contains("小鹿"));
    }

    // ---- the feed, post detail, photo viewer and tag page, tapped where drawn ----

    private static final String SHOT = "w360dp-h780dp-xhdpi";

    @Test
    @Config(qualifiers = SHOT)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedRowsOpenWhatTheyShowTappedWhereDrawn() throws Exception {
        login("13800000001");
        Activity main = launchMain();
        Launcher.tap(main.findViewById(R.id.tv5));
        Wait.until("the posts and the recommended users (a later answer, which shifts the rows)", 15000, () -> holds(main, 1) && holds(main, 2) && text(main, "外滩夜色") != null && text(main, "查看更多推荐") != null);
        Launcher.shot(main, "feed");
        // the first post is user 1's own post 2 (外滩夜色), under the recommended user; each row is brought into the list first
        assertEquals(2, opens(main, text(row(main, 20), "外滩夜色"), HaowanDetailActivity.class).getIntExtra("INT", 0));
        assertEquals(1, opens(main, first(row(main, 0), R.id.haowan_icon), PersonalHomePageActivity.class).getIntExtra("INT", 0));
        assertEquals("外滩", opens(main, first(row(main, 0), R.id.haowan_address), LocationActivity.class).getStringExtra("location"));
        ViewGroup pager = (ViewGroup) ((ViewGroup) row(main, 19)).getChildAt(0);
        Wait.until("the gallery's photo", 10000, () -> pager.getChildCount() > 0 && pager.getChildAt(0).findViewById(R.id.img1).getWidth() > 0);
        assertEquals("0", opens(main, pager.getChildAt(0).findViewById(R.id.img1), SlideActivity.class).getStringExtra("str_current"));
        assertEquals(2, opens(main, first(row(main, 21), R.id.hShare), SharePopActivity.class).getIntExtra("haowanId", 0));
        assertEquals(2, opens(main, first(row(main, 21), R.id.hAskIcon), HaowanDetailActivity.class).getIntExtra("INT", 0));
        opens(main, text(row(main, 15), "查看更多推荐"), UserRecommendForFollowActivity.class);
        opens(main, first(row(main, 13), R.id.img1), MoreRecommendUserActivity.class);
        Launcher.tap(first(row(main, 21), R.id.hBeenIcon));
        Wait.until("been on the server", 10000, () -> get("/api/v3/haowan/been/users?hw_id=2").contains("小鹿"));
        assertEquals("2", opens(main, first(row(main, 21), R.id.linearLayout), UserListActivity.class).getStringExtra("STR"));
        // the tag row's last entry asks for a new tag, which is then voted on the post
        Intent ask = opens(main, text(row(main, 22), "+ 添加标签"), EditCustomTagActivity.class);
        Activity edit = Launcher.start(ask);
        Launcher.shot(edit, "edit-custom-tag");
        ((EditText) edit.findViewById(R.id.editView)).setText("江景");
        Launcher.tap(edit.findViewById(R.id.tv1));
        assertTrue(edit.isFinishing());
        shadowOf(main).receiveResult(ask, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Wait.until("the new tag on the server", 10000, () -> get("/api/v3/haowan/vote-tags?hw_id=2").contains("江景"));
    }

    @Test
    @Config(qualifiers = SHOT)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postDetailPhotoViewerAndTagPageTappedWhereDrawn() throws Exception {
        JsonObject seed = JsonParser.parseString(resource("/stubs/server/seed.json")).getAsJsonObject();
        JsonObject comment = new JsonObject();
        comment.addProperty("id", 2);
        comment.addProperty("hw_id", 1);
        comment.addProperty("user_id", 3);
        comment.addProperty("content", "去过三次");
        comment.addProperty("ctime", "2015-11-18 10:00:00");
        seed.getAsJsonArray("comments").add(comment);
        TestServer.reset(seed.toString());
        login("13800000001");
        Activity main = launchMain();
        Launcher.tap(main.findViewById(R.id.tv5));
        Wait.until("the posts", 15000, () -> holds(main, 1));
        int[] step = {200}; // down the list, and back up from its end
        Wait.until("post 1 scrolled in", 10000, () -> {
            step[0] = followList(main).canScrollVertically(step[0]) ? step[0] : -step[0];
            followList(main).scrollBy(0, step[0]);
            return text(main, "断桥残雪") != null;
        });
        Activity detail = Launcher.start(opens(main, text(main, "断桥残雪"), HaowanDetailActivity.class));
        Wait.until("the comments", 10000, () -> {
            RecyclerView list = (RecyclerView) detail.findViewById(R.id.list); // its end brought in, however tall the post's rows
            if (list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return text(detail, "去过三次") != null;
        });
        Launcher.shot(detail, "post-detail");
        // the operate bar: been, who has been, share
        Launcher.tap(first(detail, R.id.linear1));
        Wait.advance(java.time.Duration.ofMillis(500)); // the screen sends been 500 ms after the tap; a round of Wait moves its clock only 10 ms
        Wait.until("been on the server", 10000, () -> get("/api/v3/haowan/been/users?hw_id=1").contains("小鹿"));
        assertEquals("1", opens(detail, first(detail, R.id.tv2), UserListActivity.class).getStringExtra("STR"));
        assertEquals(1, opens(detail, first(detail, R.id.img3), SharePopActivity.class).getIntExtra("haowanId", 0));
        // another user's comment takes the reply
        tap(text(detail, "去过三次"));
        assertEquals("@行者 ", ((TextView) detail.findViewById(R.id.target)).getText().toString());
        // the tag tab lists the vote tags, the fixed 赞 and 想去; user 1 takes back the vote on 想去
        tap(text(detail, "2个标签"));
        Wait.until("the vote tag", 10000, () -> text(detail, "想去") != null);
        tap(text(detail, "想去"));
        Wait.until("the vote taken back", 10000, () -> get("/api/v3/haowan/vote-tags?hw_id=1").contains("\"count\":1"));
        // the photo opens the viewer, whose tag opens the tag page
        Activity slide = Launcher.start(opens(detail, first(first(detail, R.id.list_viewpager), R.id.img1), SlideActivity.class));
        Wait.until("the photo and its tag", 10000, () -> first(slide, VoiceTagView.class) != null && slide.findViewById(R.id.down).isShown());
        Launcher.shot(slide, "photo-viewer");
        Intent tagPage = opens(slide, first(slide, VoiceTagView.class), HaowanTagActivity.class);
        assertEquals("雪景", tagPage.getStringExtra("tag"));
        Activity tag = Launcher.start(tagPage);
        Wait.until("the tagged post", 10000, () -> first(tag, R.id.flow_haowan_cover) != null && text(tag, "+关注") != null
                && ((ImageView) first(tag, R.id.flow_haowan_cover)).getDrawable() != null);
        Launcher.shot(tag, "tag-page");
        assertEquals(1, opens(tag, first(tag, R.id.flow_haowan_cover), HaowanDetailActivity.class).getIntExtra("INT", 0));
        assertEquals(2, opens(tag, first(tag, R.id.flow_haowan_tag_author), PersonalHomePageActivity.class).getIntExtra("INT", 0));
        assertEquals("西湖", opens(tag, first(tag, R.id.flow_haowan_location), LocationActivity.class).getStringExtra("location"));
    }

    @Test
    @Config(qualifiers = SHOT)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wantToGoListFromTheMainScreenTappedWhereDrawn() throws Exception {
        JsonObject seed = JsonParser.parseString(resource("/stubs/server/seed.json")).getAsJsonObject();
        JsonArray togo = new JsonArray();
        for (int hw = 1; hw <= 2; hw++) {
            JsonObject mark = new JsonObject();
            mark.addProperty("hw_id", hw);
            mark.addProperty("user_id", 1);
            mark.addProperty("poi_id", hw);
            togo.add(mark);
        }
        seed.add("togo", togo);
        TestServer.reset(seed.toString());
        login("13800000001");
        Activity main = launchMain();
        Activity list = Launcher.start(opens(main, main.findViewById(R.id.img3), BeenAndGoActivity.class));
        assertEquals("我想去", ((TextView) list.findViewById(R.id.tv1)).getText().toString());
        Wait.until("the places with their posts and the city filters (an answer of their own)", 10000, () -> text(list, "外滩") != null && text(list, "西湖") != null && text(list, "杭州") != null, () -> Launcher.texts(list));
        Launcher.shot(list, "want-to-go");
        tap(text(list, "杭州"));
        Wait.until("only 杭州", 10000, () -> text(list, "外滩") == null && text(list, "西湖") != null, () -> Launcher.texts(list));
        assertEquals("西湖", opens(list, text(list, "西湖"), LocationActivity.class).getStringExtra("location"));
        assertEquals(1, opens(list, first(list, R.id.img2), HaowanDetailActivity.class).getIntExtra("INT", 0));
        assertEquals(2, opens(list, first(list, R.id.circleImage1), PersonalHomePageActivity.class).getIntExtra("INT", 0));
        tap(text(list, "全部"));
        Wait.until("all places again", 10000, () -> text(list, "外滩") != null, () -> Launcher.texts(list));
        // one's own rows slide left to show 删除, which takes the post off the list
        View row = first(list, R.id.relativeLayout1);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_UP, 300}}) {
            MotionEvent event = MotionEvent.obtain(time, time += 20, step[0], step[1], y, 0);
            row.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        Wait.until("the row slid open", 5000, () -> row.getLeft() < 0);
        Launcher.shot(list, "want-to-go-delete");
        Launcher.tap(first(list, R.id.tv5));
        Wait.until("the post off the list", 5000, () -> text(list, "外滩") == null && text(list, "西湖") != null, () -> Launcher.texts(list));
    }

    private static Activity launchMain() {
        Activity splash = Launcher.launch();
        return Launcher.next(splash, 5000);
    }

    /**
     * Taps the view where it is drawn (scrolled into the window first) and returns the screen of that
     * type it started (a login-gated tap may also start the profile prompt).
     */
    private static Intent opens(Activity from, View view, Class<? extends Activity> expected) {
        tap(view);
        Intent found = null;
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (expected.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        assertTrue(expected.getSimpleName() + " not started by a tap on " + view + " (shown " + view.isShown() + ")", found != null);
        return found;
    }

    /** Scrolls the list holding the view until the view is inside the list (not under bars below it), then taps it. */
    private static void tap(View view) {
        for (View p = view; p.getParent() instanceof View; p = (View) p.getParent()) {
            if (p.getParent() instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) p.getParent();
                int[] at = new int[2];
                int[] top = new int[2];
                view.getLocationInWindow(at);
                list.getLocationInWindow(top);
                int bottom = top[1] + list.getHeight();
                int dy = at[1] + view.getHeight() > bottom ? at[1] + view.getHeight() - bottom + 8
                        : at[1] < top[1] ? at[1] - top[1] - 8 : 0;
                list.scrollBy(0, dy);
                Wait.until("the list settles", 1000, () -> true);
                break;
            }
        }
        Launcher.tap(view);
    }

    /** The first shown view with the id under the activity's window, in layout order. */
    private static View first(Activity activity, int id) {
        return first(activity.getWindow().getDecorView(), id);
    }

    private static View first(View root, int id) {
        return Launcher.find(root, v -> v.getId() == id);
    }

    private static View first(Activity activity, Class<? extends View> type) {
        return Launcher.find(activity.getWindow().getDecorView(), type::isInstance);
    }

    /** The first shown TextView with exactly this text. */
    private static View text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    private static View text(View root, String text) {
        return Launcher.find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Scrolls the feed's first row of this view type to a third of the list's height and returns it, laid out. */
    private static View row(Activity main, int type) {
        RecyclerView list = followList(main);
        int position = 0;
        while (list.getAdapter().getItemViewType(position) != type) {
            position++;
        }
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, list.getHeight() / 3);
        int at = position;
        Wait.until("row " + at + " laid out", 2000, () -> !list.isLayoutRequested() && list.findViewHolderForAdapterPosition(at) != null);
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    private static String resource(String name) {
        return new Scanner(TestServer.class.getResourceAsStream(name), StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
    }

}
