/*
 * Runs the app's account screens under Robolectric against a local HTTP test server, checking both
 * what the screens show and what the server then holds. Each test starts by calling seed, which
 * resets the server's data, so every test begins from the same tables. A test then logs in, starts
 * real activities by intent, clicks views and waits on conditions. Server state is read back by
 * get and profile, which send the app's own session cookies. Intents an activity starts are popped
 * from Robolectric's queue, so the helpers that drain that queue change what later checks see.
 */
package fm.lvxing.account;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.ui.AppRecommendActivity;
import fm.lvxing.haowan.ui.BeenAndGoActivity;
import fm.lvxing.haowan.ui.EditUserProfileActivity;
import fm.lvxing.haowan.ui.HaowanDetailActivity;
import fm.lvxing.haowan.ui.InAppBrowserActivity;
import fm.lvxing.haowan.ui.LocationActivity;
import fm.lvxing.haowan.ui.LocationTalkActivity;
import fm.lvxing.haowan.ui.LoginActivity;
import fm.lvxing.haowan.ui.MainActivity;
import fm.lvxing.haowan.ui.MessageActivity;
import fm.lvxing.haowan.ui.MoreRecommendUserActivity;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.QQAuthActivity;
import fm.lvxing.haowan.ui.SettingActivity;
import fm.lvxing.haowan.ui.ShowImageActivity;
import fm.lvxing.haowan.ui.TabSwitchFragmentsActivity;
import fm.lvxing.haowan.ui.UserListActivity;
import fm.lvxing.haowan.ui.UserRecommendForFollowActivity;
import fm.lvxing.haowan.ui.WeiboAuthActivity;
import fm.lvxing.haowan.ui.WeixinAuthActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.testing.AppTestRunner;
import fm.lvxing.testing.Launcher;
import fm.lvxing.testing.TestServer;
import fm.lvxing.testing.Wait;
import fm.lvxing.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs, each through its real screens against the server stand-in.
 */
@RunWith(AppTestRunner.class)
public class AccountJobsTest {

    /**
     * Signs in three times, once through each third-party auth screen, clearing the stored user in
     * between so each login makes a new account. The final assertion expects rising user ids above
     * 10, so each login creates a fresh user after the seeded ones.
     */
    @Test
    public void qqWeixinAndWeiboLogins() {
        seed(null);
        // Registers these packages as installed, so the QQ and Weibo buttons open their auth
        // activities; the newUser test installs nothing, and there the QQ button opens the in-app
        // browser instead.
        installed("com.tencent.mobileqq");
        installed("com.sina.weibo");
        Activity qq = thirdParty(R.id.qq_item, QQAuthActivity.class);
        assertEquals("QQ用户", UserPrefs.getNickname(qq));
        int qqUser = UserPrefs.getUserId(qq);

        UserPrefs.clearUserInfo();
        // Replaces the static WeChat API object before the WeChat button is used, so its answer
        // reaches this test's Application.
        freshWeixinApi();
        Activity weixin = thirdParty(R.id.login_weixin_wrap, WeixinAuthActivity.class);
        int wxUser = UserPrefs.getUserId(weixin);

        UserPrefs.clearUserInfo();
        Activity weibo = thirdParty(R.id.weibo_item, WeiboAuthActivity.class);
        int wbUser = UserPrefs.getUserId(weibo);
        assertTrue(qqUser > 10 && wxUser > qqUser && wbUser > wxUser);
    }

    @Test
    public void loginFromTheRecommendationsFollowsTheChosenUsers() {
        seed(null);
        // The comma-separated ids in followUserIds are followed in one batch once the phone login
        // succeeds.
        Activity login = start(LoginActivity.class, new Intent().putExtra("followUserIds", "2,3"));
        Accounts.phoneLogin(login, "13912340000", null);
        Wait.until("login and the batch follow", 10000, login::isFinishing);
        // User 2 already has one follower in the default seed (user 1, as followAndFanLists shows)
        // and user 3 has none, so the batch gives 2 and 1.
        assertEquals(2, profile(2).getAsJsonObject("counters").get("followers").getAsInt());
        assertEquals(1, profile(3).getAsJsonObject("counters").get("followers").getAsInt());
    }

    @Test
    public void profileShowsTheUserAndFollows() {
        seed(null);
        Accounts.login("13800000002");
        // The INT extra is the id of the user to show; 3 is the user whose header the wait below
        // matches.
        Activity profile = start(PersonalHomePageActivity.class, new Intent().putExtra("INT", 3));
        TextView follow = (TextView) profile.findViewById(R.id.follow);
        Wait.until("the header", 10000, () -> Launcher.texts(profile).contains("行者") && "+关注".equals(follow.getText().toString()));
        Accounts.click(follow);
        // The label flips immediately on the click, before any request goes out; the server only
        // sees the follow after the delay advanced below.
        assertEquals("已关注", follow.getText().toString());
        Wait.advance(java.time.Duration.ofMillis(500)); // the profile sends the follow after a 500 ms pause for more taps
        Wait.until("the server's follow", 10000, () -> profile(3).getAsJsonObject("counters").get("followers").getAsInt() == 1);
    }

    @Test
    public void editProfileNicknameAndIntroduction() {
        seed(null);
        Accounts.login("13800000001");
        Activity edit = start(EditUserProfileActivity.class, new Intent());
        // Tapping the nickname row opens a dialog, fetched below as the latest shown dialog.
        Accounts.click(edit.findViewById(R.id.username));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.username)).setText("小鹿鹿");
        Accounts.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Wait.until("the saved nickname", 10000, () -> "昵称已保存！".equals(ShadowToast.getTextOfLatestToast()));
        // The new nickname is stored locally and sent to the server; the toast wait comes first so
        // both checks run after the save has finished.
        assertEquals("小鹿鹿", UserPrefs.getNickname(edit));
        assertEquals("小鹿鹿", profile(1).getAsJsonObject("user").get("username").getAsString());

        Accounts.click(edit.findViewById(R.id.introduction));
        // The introduction row opens a separate editor screen, taken as the next activity started
        // from the edit screen.
        Activity intro = Launcher.next(edit, 1000);
        ((EditText) intro.findViewById(R.id.editText)).setText("一路向西");
        Accounts.click(intro.findViewById(R.id.post));
        Wait.until("the saved introduction", 10000, intro::isFinishing);
        assertEquals("一路向西", profile(1).getAsJsonObject("user").get("signature").getAsString());
    }

    @Test
    public void followAndFanLists() {
        seed(null);
        // No login here; the lists are loaded for user 1 given in the extra, and the ACTION extra
        // picks followings or fans.
        Activity follows = start(UserListActivity.class, new Intent().putExtra("ACTION", UiAction.FOLLOW_USERS).putExtra("user_id", 1));
        Wait.until("user 1 follows 阿木", 10000, () -> Launcher.texts(follows).contains("阿木"));
        Activity fans = start(UserListActivity.class, new Intent().putExtra("ACTION", UiAction.MY_FANS).putExtra("user_id", 1));
        Wait.until("行者 follows user 1", 10000, () -> Launcher.texts(fans).contains("行者"));
    }

    @Test
    public void beenPlacesByCity() {
        // The been table in the default seed is replaced by two posts of user 1; the screen groups
        // them by city, so both cities must appear.
        seed("{\"been\":[{\"user_id\":1,\"hw_id\":1},{\"user_id\":1,\"hw_id\":3}]}");
        Accounts.login("13800000001");
        // A BEEN_AND_TOGO value of 0 selects the been list, and INT is the user whose places it
        // shows.
        Activity been = start(BeenAndGoActivity.class, new Intent().putExtra("BEEN_AND_TOGO", 0).putExtra("INT", 1));
        Wait.until("the cities of the been posts", 10000, () -> Launcher.texts(been).contains("杭州") && Launcher.texts(been).contains("北京"));
    }

    @Test
    public void messageCentreListsCommentsOnMyPosts() {
        // Comment 1 is user 1's own comment and carries no notification; only comment 2, by user 2
        // on post 2, is notified to user 1, through ref_id 2.
        seed("{\"comments\":[{\"id\":1,\"hw_id\":1,\"user_id\":1,\"content\":\"太美了\"},{\"id\":2,\"hw_id\":2,\"user_id\":2,\"content\":\"好地方\"}],"
                + "\"notifications\":[{\"user_id\":1,\"from_id\":2,\"kind\":\"comment\",\"target_id\":2,\"ref_id\":2}]}");
        Accounts.login("13800000001");
        Activity centre = start(TabSwitchFragmentsActivity.class, new Intent().putExtra("PAGE", PageType.USER_MESSAGE_CENTER));
        Wait.until("the comment from 阿木", 10000, () -> Launcher.texts(centre).contains("阿木  评论了你"));
        // The row shows the text of the referenced comment (id 2), not the notification itself.
        assertTrue(Launcher.texts(centre).contains("好地方"));
    }

    @Test
    public void settingsDownloadTheNewVersionAndNotificationPreferences() {
        // The seed publishes a newer app version with a download URL, so the version row offers an
        // update.
        seed("{\"app_version\":{\"Version\":\"2.0\",\"VersionCode\":2,\"VersionName\":\"2.0\",\"DownloadUrl\":\"http://app.example/download/app.apk\"}}");
        Accounts.login("13800000001");
        SettingActivity settings = (SettingActivity) start(SettingActivity.class, new Intent());
        Accounts.click(settings.findViewById(R.id.linearLayout));
        // The dialog appears only after the version answer arrives, so this waits for a shown
        // AlertDialog rather than checking once.
        Wait.until("the update dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Accounts.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The download runs before the install intent is started, so the test peeks without
        // popping until an ACTION_VIEW intent is queued.
        Wait.until("the installer", 10000, () -> {
            Intent next = shadowOf(settings).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A non-empty file at the intent's path shows the download was actually written to disk
        // before the installer was opened.
        assertTrue(new java.io.File(install.getData().getPath()).length() > 0);

        Activity apps = start(AppRecommendActivity.class, new Intent());
        Wait.until("the recommended apps", 10000, () -> Launcher.texts(apps).contains("旅行相机"));

        Activity prefs = start(MessageActivity.class, new Intent());
        android.widget.Switch sound = (android.widget.Switch) prefs.findViewById(R.id.switch3);
        // The switch starts unchecked until the server's settings are loaded, so waiting for it
        // checked shows the load has happened.
        Wait.until("the loaded settings", 10000, sound::isChecked);
        Accounts.click(sound);
        // Leaving the screen is what sends the changed switches; the server's sound flag turns
        // false only after this.
        prefs.onBackPressed();
        Wait.until("the saved settings", 10000, () -> !get("/api/v4/user/notification/setting").getAsJsonObject("data").get("sound").getAsBoolean());
    }

    @Test
    public void feedbackChatSendsAndShowsTheStaffReply() {
        seed(null);
        Accounts.login("13800000001");
        Activity talk = start(LocationTalkActivity.class, new Intent());
        ((EditText) talk.findViewById(R.id.tv2)).setText("地图打不开");
        Accounts.click(talk.findViewById(R.id.button));
        // The app's feedback talk uses topic 1 (the user's id) with type FEEDBACK; staffReply
        // writes into the same list.
        Wait.until("the sent talk", 10000, () -> get("/api/v3/haowan/talk/list?topic=1&topic_type=FEEDBACK").getAsJsonObject("data").get("total").getAsInt() == 1);

        staffReply(1, "请升级到新版本");
        // Six seconds covers one 5 s poll, so the next poll picks up the staff reply written on
        // the server.
        Wait.advance(java.time.Duration.ofSeconds(6));
        Wait.until("the staff reply after a poll", 10000, () -> Launcher.texts(talk).contains("请升级到新版本"));
        assertTrue(Launcher.texts(talk).contains("地图打不开"));
        // leaving the screen stops the 5 s polling
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(talk);
    }

    @Test
    public void aTalkSentOfflineGoesWithTheNextEmptyPoll() {
        seed(null);
        Accounts.login("13800000001");
        // The reply exists before the screen opens, so the first load already has one row.
        staffReply(1, "请描述一下问题");
        Activity talk = start(LocationTalkActivity.class, new Intent());
        Wait.until("the loaded talk", 10000, () -> Launcher.texts(talk).contains("请描述一下问题"));
        RecyclerView list = (RecyclerView) Launcher.find(talk.findViewById(R.id.extentedRecyclerView), v -> v instanceof RecyclerView);
        // Holds a count of the change notices the list receives; it is read after the poll below,
        // so it is filled in place as notices arrive.
        int[] told = Launcher.toldCount(list);
        ConnectivityManager cm = (ConnectivityManager) talk.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so the connection can be restored after the offline
        // send.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A disconnected Wi-Fi network makes the send fail with the offline toast while the talk
        // still joins the list.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        ((EditText) Launcher.find(talk.getWindow().getDecorView(), v -> v instanceof EditText)).setText("地图打不开");
        Accounts.click(talk.findViewById(R.id.button));
        Wait.until("the failed send", 10000, () -> "貌似断网了".equals(ShadowToast.getTextOfLatestToast()));
        // Two rows: the staff reply from the first load and the pending talk that failed to send.
        assertEquals(2, list.getAdapter().getItemCount());
        // back online, the next poll finds no newer talk on the server: the pending one leaves the list,
        // told to it as a row removed, so it counts the rows it shows
        shadowOf(cm).setActiveNetworkInfo(online);
        // Up to 15 s, which covers the next poll after coming back online.
        Wait.until("the poll", 15000, () -> list.getAdapter().getItemCount() == 1);
        // Exactly one notice is expected, for the single pending row that was removed.
        assertEquals(1, told[0]);
        // Pausing stops the polling so it does not run on into later tests.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(talk);
    }

    @Test
    public void avatarFullSize() {
        seed(null);
        // Only a thumbnail URL is given; the screen loads the image from it.
        Activity show = start(ShowImageActivity.class, new Intent().putExtra("thumb_url", "http://images.example/u/1.jpg"));
        ImageView image = (ImageView) show.findViewById(R.id.img1);
        Wait.until("the loaded image", 10000, () -> image.isShown() && image.getDrawable() != null);
        Accounts.click(image);
        // A tap on the full-size image closes the screen.
        assertTrue(show.isFinishing());
    }

    @Test
    public void browserLoadsTheLinkWithTheSessionCookies() {
        seed(null);
        Accounts.login("13800000001");
        Activity browser = start(InAppBrowserActivity.class, new Intent().putExtra("Url", "http://share.example/item/1.html").putExtra("source", ""));
        WebView web = (WebView) browser.findViewById(R.id.webview);
        // The browser loads the given URL as it is.
        assertEquals("http://share.example/item/1.html", shadowOf(web).getLastLoadedUrl());
        // The login cookies are also written for the web app's domain, so pages there see the
        // logged-in user; LXFMSUID=1 is user 1, who logged in above.
        String cookies = CookieManager.getInstance().getCookie("http://webapp.example/");
        assertNotNull(cookies);
        assertTrue(cookies, cookies.contains("LXFMSUID=1"));
        // a page's JS login bridge reports through a broadcast; the page's callback runs
        browser.sendBroadcast(new Intent("LXFM_API_LOGIN_RESULT").putExtra("result", 0).putExtra("jscallback", "onAppLogin"));
        // The callback is evaluated as JavaScript in the WebView, so the check reads the last
        // evaluated script rather than the page.
        Wait.until("the page callback", 5000, () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("onAppLogin()"));
    }

    // ---- the screens as drawn: each tapped where drawn, screenshots with -Dshots.dir=DIR

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void newUserLogsInByTapsAndTheirEmptyProfileOpensItsScreens() throws Exception {
        // Builds a new account by taps from the home screen, then checks that each control on the
        // empty profile opens its screen, saving screenshots on the way.
        seed(null);
        Activity main = AccountTest.startMain();
        Launcher.tap(main.findViewById(R.id.img2));
        Activity login = Launcher.next(main, 2000);
        shot(login, "login");
        // The agreement box is ticked before any sign-in button; thirdParty does the same.
        Accounts.click(login.findViewById(R.id.agree));
        Accounts.click(login.findViewById(R.id.qq_item));
        // No QQ package is installed in this test, so the QQ button opens the in-app browser
        // instead of QQAuthActivity.
        assertEquals(InAppBrowserActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        Accounts.click(login.findViewById(R.id.term_link));
        shot(Launcher.next(login, 1000), "login-terms");
        // A phone number not in the seed, so this login creates a new user with no posts.
        Accounts.phoneLogin(login, "13912340001", null);
        Wait.until("the login", 10000, login::isFinishing);
        // Drains every intent the home screen started and opens the last profile intent while the
        // server's answers are held back.
        Activity profile = startBeforeAnswers(started(main, PersonalHomePageActivity.class));
        TextView[] empty = new TextView[1];
        // The empty row is looked up again on each poll because it only exists once the list is
        // laid out; its height must be above 0 as well as shown.
        Wait.until("the empty row", 10000, () -> (empty[0] = (TextView) profile.findViewById(R.id.public_default_empty_txt)) != null
                && empty[0].isShown() && empty[0].getHeight() > 0 && profile.findViewById(R.id.tv9).isShown());
        assertEquals("我太懒了，居然什么都没留下", empty[0].getText().toString());
        // On one's own profile the follow button is hidden.
        assertFalse(profile.findViewById(R.id.follow).isShown());
        shot(profile, "profile-own-empty");
        // taps and opens pair up by index: the i-th control must open the i-th screen. Each tap
        // must start exactly one activity, since the check pops only the oldest queued intent.
        int[] taps = {R.id.tv9, R.id.img2, R.id.img3, R.id.tv4, R.id.tv11, R.id.linearLayout, R.id.linearLayout2, R.id.linearLayout3};
        Class<?>[] opens = {SettingActivity.class, EditUserProfileActivity.class, TabSwitchFragmentsActivity.class, UserListActivity.class,
                UserListActivity.class, BeenAndGoActivity.class, BeenAndGoActivity.class, fm.lvxing.haowan.ui.coterie.MyTopicActivity.class};
        for (int i = 0; i < taps.length; i++) {
            Accounts.click(profile.findViewById(taps[i]));
            assertEquals(opens[i].getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void fanListOpensAnotherUsersProfileWhichFollowsAndListsTheirUsers() throws Exception {
        // Follows the path from one's own fan list to another user's profile, then to that user's
        // avatar and follow list.
        seed(null);
        Accounts.login("13800000001");
        Activity own = ownProfile();
        // tv11 opens the fan list; in the empty-profile test it maps to UserListActivity.
        Accounts.click(own.findViewById(R.id.tv11));
        Activity fans = Launcher.next(own, 1000);
        Wait.until("行者 in the fans", 10000, () -> Launcher.texts(fans).contains("行者"));
        shot(fans, "fans-list");
        Accounts.click(text(fans, "行者"));
        Activity other = Launcher.next(fans, 1000);
        TextView follow = (TextView) other.findViewById(R.id.follow);
        // ID:3 in the header confirms the fan row opened user 3.
        Wait.until("the header of 行者", 10000, () -> Launcher.texts(other).contains("ID:3") && follow.isShown());
        assertEquals("+关注", follow.getText().toString());
        // These three controls belong to one's own profile (settings, edit, messages) and stay
        // hidden on another user's profile.
        for (int owner : new int[]{R.id.tv9, R.id.img2, R.id.img3}) {
            assertFalse(other.findViewById(owner).isShown());
        }
        shot(other, "profile-other");
        Accounts.click(other.findViewById(R.id.circleImage1));
        Activity avatar = Launcher.next(other, 1000);
        ImageView full = (ImageView) avatar.findViewById(R.id.img1);
        Wait.until("the full-size avatar", 10000, () -> full.isShown() && full.getDrawable() != null);
        shot(avatar, "profile-avatar");
        // The follow is sent after the same 500 ms pause as in profileShowsTheUserAndFollows.
        Accounts.click(follow);
        assertEquals("已关注", follow.getText().toString());
        Wait.advance(java.time.Duration.ofMillis(500)); // the profile sends the follow after a 500 ms pause for more taps
        Wait.until("the server's follow", 10000, () -> profile(3).getAsJsonObject("counters").get("followers").getAsInt() == 1);
        // tv4 opens user 3's follow list, which includes user 1 through the seeded follow.
        Accounts.click(other.findViewById(R.id.tv4));
        Activity follows = Launcher.next(other, 1000);
        Wait.until("小鹿 followed by 行者", 10000, () -> Launcher.texts(follows).contains("小鹿"));
        shot(follows, "follow-list");
        Accounts.click(follows.findViewById(R.id.custom_action_back));
        assertTrue(follows.isFinishing());
        // tv8 closes the other user's profile.
        Accounts.click(other.findViewById(R.id.tv8));
        assertTrue(other.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void editProfileRowsOpenTheirEditors() throws Exception {
        // Opens each row of the edit screen and checks the dialog or screen it brings up,
        // dismissing each dialog so the next lookup gets the new latest one.
        seed(null);
        Accounts.login("13800000001");
        Activity own = ownProfile();
        Accounts.click(own.findViewById(R.id.img2));
        Activity edit = Launcher.next(own, 1000);
        shot(edit, "edit-profile");
        Accounts.click(edit.findViewById(R.id.gender));
        // The gender dialog offers two choices.
        assertEquals(2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        ShadowDialog.getLatestDialog().dismiss();
        Accounts.click(edit.findViewById(R.id.location));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.province));
        ShadowDialog.getLatestDialog().dismiss();
        Accounts.click(edit.findViewById(R.id.username));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.username) instanceof EditText);
        ShadowDialog.getLatestDialog().dismiss();
        Accounts.click(edit.findViewById(R.id.change_photo));
        // Changing the photo starts the photo picker, which is only checked by its intent and not
        // run.
        assertEquals(fm.lvxing.haowan.ui.publish.PhotoChooseActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        Accounts.click(edit.findViewById(R.id.introduction));
        Activity intro = Launcher.next(edit, 1000);
        shot(intro, "edit-introduction");
        Accounts.click(intro.findViewById(R.id.custom_action_back));
        assertTrue(intro.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void settingsRowsOpenNotificationSwitchesFeedbackAndRating() throws Exception {
        // Walks the settings rows from one's own profile: notification switches, feedback chat,
        // rating and app recommendations.
        seed(null);
        Accounts.login("13800000001");
        Activity own = ownProfile();
        Accounts.click(own.findViewById(R.id.tv9));
        Activity settings = Launcher.next(own, 1000);
        shot(settings, "settings");
        Accounts.click(settings.findViewById(R.id.tv1));
        Activity prefs = Launcher.next(settings, 1000);
        Wait.until("the loaded switches", 10000, () -> ((android.widget.Switch) prefs.findViewById(R.id.switch3)).isChecked());
        shot(prefs, "notification-settings");
        // The settings activity stays usable after starting the notification screen, so its next
        // row is clicked directly.
        Accounts.click(settings.findViewById(R.id.tv2));
        Activity talk = Launcher.next(settings, 1000);
        ((EditText) talk.findViewById(R.id.tv2)).setText("地图打不开");
        Accounts.click(talk.findViewById(R.id.button));
        Wait.until("the sent talk", 10000, () -> Launcher.texts(talk).contains("地图打不开"));
        shot(talk, "feedback");
        // leaving the screen stops its polling, which would go on into later tests
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(talk);
        Accounts.click(settings.findViewById(R.id.tv3));
        // The rating row opens a market URI.
        assertEquals("market", shadowOf(settings).getNextStartedActivity().getData().getScheme());
        // the app recommendations row shows on the "360" channel only; the screen as it opens
        Activity apps = start(AppRecommendActivity.class, new Intent());
        Wait.until("the recommended apps", 10000, () -> Launcher.texts(apps).contains("旅行相机"));
        shot(apps, "app-recommend");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void recommendedUsersFollowByTheirCardAndTheMoreChoicesAnswer() throws Exception {
        // Follows a recommended user from their card, then checks the back button and the
        // more-choices screen.
        seed(null);
        Accounts.login("13800000001");
        Activity users = start(UserRecommendForFollowActivity.class, new Intent().putExtra("PAGE", PageType.USER_RECOMMEND_FOR_EMPTY_MORE));
        Wait.until("行者 recommended", 10000, () -> Launcher.texts(users).contains("行者"));
        shot(users, "recommend-users");
        View card = text(users, "行者");
        // Card views repeat their ids, so the text is climbed up to its card and the follow button
        // is taken from that card only. The text must sit inside such a card.
        while (card.getId() != R.id.relativeLayout1) {
            card = (View) card.getParent();
        }
        Accounts.click(card.findViewById(R.id.tv3));
        // Following from the card needs no pause here, so the wait goes straight to the server's
        // count.
        Wait.until("the server's follow", 10000, () -> profile(3).getAsJsonObject("counters").get("followers").getAsInt() == 1);
        Accounts.click(users.findViewById(R.id.back));
        // Back from this page opens the main screen rather than just finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(users).getNextStartedActivity().getComponent().getClassName());

        Activity more = start(MoreRecommendUserActivity.class, new Intent());
        shot(more, "recommend-more");
        Accounts.click(more.findViewById(R.id.tv1));
        // Tapping tv1 sets result code 11 on the more-choices screen.
        assertEquals(11, shadowOf(more).getResultCode());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void messageCentreRowsOpenThePostAndTheUser() throws Exception {
        // One comment by user 2 on post 2, notified to user 1 through ref_id 1.
        seed("{\"comments\":[{\"id\":1,\"hw_id\":2,\"user_id\":2,\"content\":\"好地方\"}],"
                + "\"notifications\":[{\"user_id\":1,\"from_id\":2,\"kind\":\"comment\",\"target_id\":2,\"ref_id\":1}]}");
        Accounts.login("13800000001");
        Activity own = ownProfile();
        Accounts.click(own.findViewById(R.id.img3));
        Activity centre = Launcher.next(own, 1000);
        Wait.until("the comment from 阿木", 10000, () -> Launcher.texts(centre).contains("阿木  评论了你"));
        shot(centre, "message-center");
        // The comment text opens the post's detail screen.
        Accounts.click(text(centre, "好地方"));
        assertEquals(HaowanDetailActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        Accounts.click(centre.findViewById(R.id.circleImage1));
        // The avatar in the row opens the commenter's profile, so the INT extra is 2.
        assertEquals(2, shadowOf(centre).getNextStartedActivity().getIntExtra("INT", 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void browserFromAPushShowsItsBarAndClosesByItsButton() throws Exception {
        seed(null);
        Activity main = AccountTest.startMain();
        // The true argument routes the link into the in-app browser; open reports true when it
        // handled the link.
        assertTrue(fm.lvxing.util.UrlRouter.open(main, "http://share.example/item/1.html", true));
        Activity browser = Launcher.next(main, 1000);
        WebView web = (WebView) browser.findViewById(R.id.webview);
        assertTrue(web.isShown() && browser.findViewById(R.id.navbarwrap).isShown());
        // No label on the screen may read "null", as it would if a missing title were shown as
        // text.
        assertFalse(Launcher.texts(browser).contains("null"));
        shot(browser, "browser");
        Accounts.click(browser.findViewById(R.id.nav_btn_sys_browser));
        // The system-browser button passes on the same URL as the intent's data.
        assertEquals("http://share.example/item/1.html", shadowOf(browser).getNextStartedActivity().getDataString());
        Accounts.click(browser.findViewById(R.id.toolbar_btn_close));
        assertTrue(browser.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void userSearchRowsOpenTheUser() throws Exception {
        // Searches users by keyword from the home screen's search bar and opens the result.
        seed(null);
        Accounts.login("13800000001");
        Activity main = AccountTest.startMain();
        Wait.until("the search bar", 10000, () -> main.findViewById(R.id.search_bar) != null && main.findViewById(R.id.search_bar).isShown());
        Accounts.click(main.findViewById(R.id.search_bar));
        Activity search = Launcher.next(main, 1000);
        EditText keyword = (EditText) search.findViewById(R.id.editView);
        keyword.setText("行者");
        // Fires the keyboard's search action, as pressing search on the keyboard would.
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        android.support.design.widget.TabLayout tabs = (android.support.design.widget.TabLayout) search.findViewById(R.id.tabLayout);
        Wait.until("the tabs", 10000, () -> tabs.getTabCount() > 1);
        // The tab strip is the TabLayout's first child; its second child is the second tab, which
        // this test expects to list users.
        Accounts.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        // text skips EditText, so the keyword typed above does not count as a found row.
        Wait.until("行者 found", 10000, () -> text(search, "行者") != null, () -> Launcher.texts(search));
        shot(search, "user-search");
        Accounts.click(text(search, "行者"));
        // The found row opens user 3's profile.
        assertEquals(3, shadowOf(search).getNextStartedActivity().getIntExtra("INT", 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void beenPlacesFromTheProfileOpenTheirPosts() throws Exception {
        // Two been posts of user 1, as in beenPlacesByCity; this time the list is opened from the
        // profile.
        seed("{\"been\":[{\"user_id\":1,\"hw_id\":1},{\"user_id\":1,\"hw_id\":3}]}");
        Accounts.login("13800000001");
        Activity own = ownProfile();
        Accounts.click(own.findViewById(R.id.linearLayout));
        Activity been = Launcher.next(own, 1000);
        Wait.until("the been posts", 10000, () -> text(been, "西湖") != null && text(been, "杭州") != null);
        shot(been, "been");
        View row = text(been, "西湖");
        Accounts.click(row);
        // A tap on the place name opens the location screen.
        assertEquals(LocationActivity.class.getName(), shadowOf(been).getNextStartedActivity().getComponent().getClassName());
        Accounts.click(been.findViewById(R.id.img2));
        // img2 opens the post itself and img1 closes the list.
        assertEquals(HaowanDetailActivity.class.getName(), shadowOf(been).getNextStartedActivity().getComponent().getClassName());
        Accounts.click(been.findViewById(R.id.img1));
        assertTrue(been.isFinishing());
    }

    @Test
    public void anOwnAvatarKeepsTheProfileCompleteAtTheNextLogin() throws Exception {
        // Checks that uploading a new avatar does not make the next login ask for the profile
        // again.
        seed(null);
        Accounts.login("13800000001"); // 小鹿: own photo, nickname and sex
        // User 1 is complete before the upload, so the gate must stay closed; the same check after
        // re-login shows the upload kept it so.
        assertFalse(profileGateOpens());
        // a new avatar: picked, cropped and uploaded
        Application app = RuntimeEnvironment.getApplication();
        // A 300 by 300 solid JPEG in the app's external files directory serves as the picked
        // photo.
        java.io.File face = new java.io.File(app.getExternalFilesDir(null), "face.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.YELLOW);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(face)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 95, out);
        }
        java.util.ArrayList<fm.lvxing.haowan.model.ImageItem> images = new java.util.ArrayList<>();
        // The same path is given as both the thumbnail and the full image.
        images.add(new fm.lvxing.haowan.model.ImageItem("", face.getPath(), face.getPath()));
        Activity cut = start(fm.lvxing.haowan.ui.CutPhotoActivity.class, new Intent().putParcelableArrayListExtra("IMAGE", images)
                .putExtra("ACTION", UiAction.EDIT_AVATAR));
        android.view.View crop = cut.findViewById(R.id.crop);
        // The crop info exists only once the photo is loaded into the zoom view.
        Wait.until("the photo in the crop view", 10000, () -> ((fm.lvxing.widget.ZoomImageView) crop).getCropInfo() != null);
        // Draws the crop view once into an off-screen bitmap, so its drawing code has run before
        // next is tapped.
        crop.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(crop.getWidth(), crop.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        Launcher.tap(cut.findViewById(R.id.choose_photo_next));
        // The headimg field changes to the upload host's URL only after the cropped image has been
        // uploaded and saved.
        Wait.until("the new avatar on the server", 15000, () -> profile(1).getAsJsonObject("user").get("headimg").getAsString().contains("file-api.example"));
        // the next login loads the profile from the server again
        Accounts.login("13800000001");
        assertFalse(profileGateOpens());
    }

    /** Taps the home screen's avatar (a logged-in action): does the profile-completion screen open? */
    private static boolean profileGateOpens() {
        // Starts a new home screen each call, so only intents from this tap are in its queue.
        Activity main = start(fm.lvxing.haowan.ui.MainActivity.class, new Intent());
        Launcher.tap(main.findViewById(R.id.img2));
        boolean gate = false;
        // Drains every started intent and ORs the matches, so any one opening of the edit screen
        // counts regardless of order.
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            gate |= EditUserProfileActivity.class.getName().equals(i.getComponent().getClassName());
        }
        return gate;
    }

    // ---------------------------------------------------------------------------------------------

    /** Writes the screen to DIR/name.png when -Dshots.dir=DIR is given (pictures need @GraphicsMode(NATIVE)). */
    private static void shot(Activity screen, String name) throws java.io.IOException {
        // 300 ms of clock lets pending layout and posted work run before the capture; the clock
        // advances even when no directory is set.
        Wait.advance(java.time.Duration.ofMillis(300));
        String dir = System.getProperty("shots.dir");
        if (dir != null) {
            Launcher.screenshot(screen, new java.io.File(dir, name + ".png"));
        }
    }

    /**
     * Starts the screen while the server stand-in holds its answers until the first frame is drawn, as a real
     * network answers after it (the profile sizes its empty row in its first layout).
     */
    private static Activity startBeforeAnswers(Intent intent) {
        synchronized (TestServer.get()) {
            Activity screen = Launcher.start(intent);
            // 50 ms of clock lets the first frame be laid out while the lock is held; leaving the
            // block releases it and the answers follow.
            Wait.advance(java.time.Duration.ofMillis(50));
            return screen;
        }
    }

    /** The logged-in user's own profile, opened by the avatar on the main screen, with its header loaded. */
    private static Activity ownProfile() {
        // The home screen's avatar opens one's own profile when logged in.
        Activity main = AccountTest.startMain();
        Launcher.tap(main.findViewById(R.id.img2));
        Activity own = startBeforeAnswers(started(main, PersonalHomePageActivity.class));
        // tv9, the settings control, shows only on one's own profile once its header is loaded.
        Wait.until("the own header", 10000, () -> own.findViewById(R.id.tv9).isShown());
        return own;
    }

    /** The last intent among those the activity started that opens this screen. */
    private static Intent started(Activity from, Class<? extends Activity> screen) {
        // Every queued intent is popped, so later checks on this activity see only intents started
        // afterwards.
        Intent found = null;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            // A later match replaces an earlier one, so the last intent for the screen wins.
            found = screen.getName().equals(i.getComponent().getClassName()) ? i : found;
        }
        assertNotNull(screen.getSimpleName() + " not opened", found);
        return found;
    }

    /** The shown TextView with this text under the screen's window, or null. */
    private static View text(Activity screen, String text) {
        // Breadth-first from the decor view, so the shallowest match is returned first.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(screen.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            // EditText is skipped so that typed input, such as a search keyword, is not mistaken
            // for a shown label; hidden views are skipped too.
            if (v instanceof TextView && !(v instanceof EditText) && v.isShown() && text.equals(((TextView) v).getText().toString())) {
                return v;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    views.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        return null;
    }

    /** Logs in with the button of a sign-in stand-in and returns the auth screen once it closed. */
    private static Activity thirdParty(int button, Class<? extends Activity> screen) {
        // A fresh login screen each time, so earlier logins leave no screen behind.
        Activity login = start(LoginActivity.class, new Intent());
        Accounts.click(login.findViewById(R.id.agree));
        Accounts.click(login.findViewById(button));
        // The auth screen must be the next activity the login screen starts; the assert below
        // checks its class.
        Activity auth = Launcher.next(login, 1000);
        assertEquals(screen, auth.getClass());
        if (auth instanceof WeixinAuthActivity) {
            // the WeChat stand-in answers through the app's WXEntryActivity
            Application app = RuntimeEnvironment.getApplication();
            // The WeChat answer arrives as an activity intent queued on the Application, which is
            // then started by hand.
            Wait.until("WeChat's answer", 5000, () -> shadowOf(app).peekNextStartedActivity() != null);
            Launcher.start(shadowOf(app).getNextStartedActivity());
        }
        // Login is done when the stored state is valid and the auth screen has closed.
        Wait.until(screen.getSimpleName() + " login", 10000, () -> UserPrefs.isLoginStateValid(auth) && auth.isFinishing());
        return auth;
    }

    /**
     * App keeps the WeChat API in a static field, made once per process; in this JVM every test has its own
     * Application, so the API is made again for this one (else the WeChat answer goes to an old test's app).
     */
    private static void freshWeixinApi() {
        try {
            // Reflection on the private static field wxApi of App; a missing field or denied
            // access becomes an AssertionError and fails the test.
            java.lang.reflect.Field api = fm.lvxing.haowan.App.class.getDeclaredField("wxApi");
            api.setAccessible(true);
            api.set(null, com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "YOUR_WECHAT_APP_ID", true));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void installed(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // The shadow package manager then reports this package as installed for the rest of the
        // test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        // Sets the component on the given intent, so the extras put on it by callers are kept.
        return Launcher.start(intent.setClass(RuntimeEnvironment.getApplication(), type));
    }

    /** The default seed with these tables added or replaced. */
    private static void seed(String extra) {
        // The default data is read from the test resources on every call, so earlier changes never
        // carry over.
        JsonObject seed = JsonParser.parseString(read(TestServer.class.getResourceAsStream("/stubs/server/seed.json"))).getAsJsonObject();
        if (extra != null) {
            // Each top-level key replaces the whole table of the same name, since JsonObject.add
            // overwrites it; for example a been table passed in replaces the default been table. A
            // null extra leaves the defaults as they are.
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : JsonParser.parseString(extra).getAsJsonObject().entrySet()) {
                seed.add(e.getKey(), e.getValue());
            }
        }
        // Resetting the server with the merged data is what makes each test start from the same
        // state.
        TestServer.reset(seed.toString());
    }

    private static JsonObject profile(int userId) {
        // Returns the data object, holding user and counters as the tests read them.
        return get("/api/v2/haowan/user/profile?user_id=" + userId).getAsJsonObject("data");
    }

    /** A GET on the server with the app's session cookies. */
    private static JsonObject get(String path) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL("http://app.example" + path).openConnection();
            fm.lvxing.model.api2.SessionCookies cookies = new fm.lvxing.model.api2.SessionCookies(RuntimeEnvironment.getApplication());
            // Sends the uid and sid the app stored at login, so the server answers as the
            // logged-in user; before any login it sends whatever SessionCookies holds.
            c.setRequestProperty("Cookie", "LXFMSUID=" + cookies.getUid() + "; LXFMSSID=" + cookies.getSid());
            return JsonParser.parseString(read(c.getInputStream())).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The staff user (10) answers the feedback talk of this user through the server. */
    private static void staffReply(int userId, String text) {
        try {
            // Asks the server for a login code for the staff number; reading the stream makes the
            // request run.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL("http://app.example/api/v1/verify?mobile=13800000010").openConnection();
            read(c.getInputStream());
            // The code is taken from the test server itself and sent back to log in as staff.
            c = (java.net.HttpURLConnection) new URL("http://app.example/api/v1/user/login-by-mobile?mobile=13800000010&verify="
                    + TestServer.get().smsCode("13800000010")).openConnection();
            read(c.getInputStream());
            StringBuilder cookie = new StringBuilder();
            for (java.util.Map.Entry<String, java.util.List<String>> h : c.getHeaderFields().entrySet()) {
                if ("Set-Cookie".equalsIgnoreCase(h.getKey())) {
                    for (String v : h.getValue()) {
                        // Only the name=value part of each Set-Cookie is kept, dropping attributes
                        // like Path, and the pairs are joined with "; " for the Cookie header.
                        cookie.append(v.split(";")[0]).append("; ");
                    }
                }
            }
            // The topic is the user's id, matching the topic=1 list the app reads for user 1.
            c = (java.net.HttpURLConnection) new URL("http://app.example/api/v3/haowan/talk/add?topic=" + userId
                    + "&topic_type=FEEDBACK&content=" + java.net.URLEncoder.encode(text, "UTF-8")).openConnection();
            c.setRequestProperty("Cookie", cookie.toString());
            // A ret of 0 shows the server accepted the reply.
            assertEquals(0, JsonParser.parseString(read(c.getInputStream())).getAsJsonObject().get("ret").getAsInt());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String read(InputStream in) {
        // The \A delimiter makes the whole stream a single token; an empty stream makes next throw
        // NoSuchElementException.
        return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
    }
}
