package fm.lvxing.account;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.app.AlertDialog;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CheckBox;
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
import fm.lvxing.haowan.ui.InAppBrowserActivity;
import fm.lvxing.haowan.ui.LocationTalkActivity;
import fm.lvxing.haowan.ui.LoginActivity;
import fm.lvxing.haowan.ui.MessageActivity;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.QQAuthActivity;
import fm.lvxing.haowan.ui.SettingActivity;
import fm.lvxing.haowan.ui.ShowImageActivity;
import fm.lvxing.haowan.ui.TabSwitchFragmentsActivity;
import fm.lvxing.haowan.ui.UserListActivity;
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
import org.robolectric.shadows.ShadowDialog;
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

    @Test
    public void qqWeixinAndWeiboLogins() {
        seed(null);
        installed("com.tencent.mobileqq");
        installed("com.sina.weibo");
        Activity qq = thirdParty(R.id.qq_item, QQAuthActivity.class);
        assertEquals("QQ用户", UserPrefs.getNickname(qq));
        int qqUser = UserPrefs.getUserId(qq);

        UserPrefs.clearUserInfo();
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
        Activity login = start(LoginActivity.class, new Intent().putExtra("followUserIds", "2,3"));
        Accounts.phoneLogin(login, "13912340000", null);
        Wait.until("login and the batch follow", 10000, login::isFinishing);
        assertEquals(2, profile(2).getAsJsonObject("counters").get("followers").getAsInt());
        assertEquals(1, profile(3).getAsJsonObject("counters").get("followers").getAsInt());
    }

    @Test
    public void profileShowsTheUserAndFollows() {
        seed(null);
        Accounts.login("13800000002");
        Activity profile = start(PersonalHomePageActivity.class, new Intent().putExtra("INT", 3));
        TextView follow = (TextView) profile.findViewById(R.id.follow);
        Wait.until("the header", 10000, () -> Launcher.texts(profile).contains("行者") && "+关注".equals(follow.getText().toString()));
        Accounts.click(follow);
        assertEquals("已关注", follow.getText().toString());
        Wait.until("the server's follow", 10000, () -> profile(3).getAsJsonObject("counters").get("followers").getAsInt() == 1);
    }

    @Test
    public void editProfileNicknameAndIntroduction() {
        seed(null);
        Accounts.login("13800000001");
        Activity edit = start(EditUserProfileActivity.class, new Intent());
        Accounts.click(edit.findViewById(R.id.username));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.username)).setText("小鹿鹿");
        Accounts.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Wait.until("the saved nickname", 10000, () -> "昵称已保存！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小鹿鹿", UserPrefs.getNickname(edit));
        assertEquals("小鹿鹿", profile(1).getAsJsonObject("user").get("username").getAsString());

        Accounts.click(edit.findViewById(R.id.introduction));
        Activity intro = Launcher.next(edit, 1000);
        ((EditText) intro.findViewById(R.id.editText)).setText("一路向西");
        Accounts.click(intro.findViewById(R.id.post));
        Wait.until("the saved introduction", 10000, intro::isFinishing);
        assertEquals("一路向西", profile(1).getAsJsonObject("user").get("signature").getAsString());
    }

    @Test
    public void followAndFanLists() {
        seed(null);
        Activity follows = start(UserListActivity.class, new Intent().putExtra("ACTION", UiAction.FOLLOW_USERS).putExtra("user_id", 1));
        Wait.until("user 1 follows 阿木", 10000, () -> Launcher.texts(follows).contains("阿木"));
        Activity fans = start(UserListActivity.class, new Intent().putExtra("ACTION", UiAction.MY_FANS).putExtra("user_id", 1));
        Wait.until("行者 follows user 1", 10000, () -> Launcher.texts(fans).contains("行者"));
    }

    @Test
    public void beenPlacesByCity() {
        seed("{\"been\":[{\"user_id\":1,\"hw_id\":1},{\"user_id\":1,\"hw_id\":3}]}");
        Accounts.login("13800000001");
        Activity been = start(BeenAndGoActivity.class, new Intent().putExtra("BEEN_AND_TOGO", 0).putExtra("INT", 1));
        Wait.until("the cities of the been posts", 10000, () -> Launcher.texts(been).contains("杭州") && Launcher.texts(been).contains("北京"));
    }

    @Test
    public void messageCentreListsCommentsOnMyPosts() {
        seed("{\"comments\":[{\"id\":1,\"hw_id\":1,\"user_id\":1,\"content\":\"太美了\"},{\"id\":2,\"hw_id\":2,\"user_id\":2,\"content\":\"好地方\"}],"
                + "\"notifications\":[{\"user_id\":1,\"from_id\":2,\"kind\":\"comment\",\"target_id\":2,\"ref_id\":2}]}");
        Accounts.login("13800000001");
        Activity centre = start(TabSwitchFragmentsActivity.class, new Intent().putExtra("PAGE", PageType.USER_MESSAGE_CENTER));
        Wait.until("the comment from 阿木", 10000, () -> Launcher.texts(centre).contains("阿木  评论了你"));
        assertTrue(Launcher.texts(centre).contains("好地方"));
    }

    @Test
    public void settingsDownloadTheNewVersionAndNotificationPreferences() {
        seed("{\"app_version\":{\"Version\":\"2.0\",\"VersionCode\":2,\"VersionName\":\"2.0\",\"DownloadUrl\":\"http://app.example/download/app.apk\"}}");
        Accounts.login("13800000001");
        SettingActivity settings = (SettingActivity) start(SettingActivity.class, new Intent());
        Accounts.click(settings.findViewById(R.id.linearLayout));
        Wait.until("the update dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Accounts.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Wait.until("the installer", 10000, () -> {
            Intent next = shadowOf(settings).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new java.io.File(install.getData().getPath()).length() > 0);

        Activity apps = start(AppRecommendActivity.class, new Intent());
        Wait.until("the recommended apps", 10000, () -> Launcher.texts(apps).contains("旅行相机"));

        Activity prefs = start(MessageActivity.class, new Intent());
        android.widget.Switch sound = (android.widget.Switch) prefs.findViewById(R.id.switch3);
        Wait.until("the loaded settings", 10000, sound::isChecked);
        sound.setChecked(false);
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
        Wait.until("the sent talk", 10000, () -> get("/api/v3/haowan/talk/list?topic=1&topic_type=FEEDBACK").getAsJsonObject("data").get("total").getAsInt() == 1);

        staffReply(1, "请升级到新版本");
        Wait.advance(java.time.Duration.ofSeconds(6));
        Wait.until("the staff reply after a poll", 10000, () -> Launcher.texts(talk).contains("请升级到新版本"));
        assertTrue(Launcher.texts(talk).contains("地图打不开"));
        // leaving the screen stops the 5 s polling
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(talk);
    }

    @Test
    public void avatarFullSize() {
        seed(null);
        Activity show = start(ShowImageActivity.class, new Intent().putExtra("thumb_url", "http://images.example/u/1.jpg"));
        ImageView image = (ImageView) show.findViewById(R.id.img1);
        Wait.until("the loaded image", 10000, () -> image.isShown() && image.getDrawable() != null);
        Accounts.click(image);
        assertTrue(show.isFinishing());
    }

    @Test
    public void browserLoadsTheLinkWithTheSessionCookies() {
        seed(null);
        Accounts.login("13800000001");
        Activity browser = start(InAppBrowserActivity.class, new Intent().putExtra("Url", "http://share.example/item/1.html").putExtra("source", ""));
        WebView web = (WebView) browser.findViewById(R.id.webview);
        assertEquals("http://share.example/item/1.html", shadowOf(web).getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie("http://webapp.example/");
        assertNotNull(cookies);
        assertTrue(cookies, cookies.contains("LXFMSUID=1"));
        // a page's JS login bridge reports through a broadcast; the page's callback runs
        browser.sendBroadcast(new Intent("LXFM_API_LOGIN_RESULT").putExtra("result", 0).putExtra("jscallback", "onAppLogin"));
        Wait.until("the page callback", 5000, () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("onAppLogin()"));
    }

    @Test
    public void anOwnAvatarKeepsTheProfileCompleteAtTheNextLogin() throws Exception {
        seed(null);
        Accounts.login("13800000001"); // 小鹿: own photo, nickname and sex
        assertFalse(profileGateOpens());
        // a new avatar: picked, cropped and uploaded
        Application app = RuntimeEnvironment.getApplication();
        java.io.File face = new java.io.File(app.getExternalFilesDir(null), "face.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.YELLOW);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(face)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 95, out);
        }
        java.util.ArrayList<fm.lvxing.haowan.model.ImageItem> images = new java.util.ArrayList<>();
        images.add(new fm.lvxing.haowan.model.ImageItem("", face.getPath(), face.getPath()));
        Activity cut = start(fm.lvxing.haowan.ui.CutPhotoActivity.class, new Intent().putParcelableArrayListExtra("IMAGE", images)
                .putExtra("ACTION", UiAction.EDIT_AVATAR));
        android.view.View crop = cut.findViewById(R.id.crop);
        Wait.until("the photo in the crop view", 10000, () -> ((fm.lvxing.widget.ZoomImageView) crop).getCropInfo() != null);
        crop.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(crop.getWidth(), crop.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        Launcher.tap(cut.findViewById(R.id.choose_photo_next));
        Wait.until("the new avatar on the server", 15000, () -> profile(1).getAsJsonObject("user").get("headimg").getAsString().contains("file-api.example"));
        // the next login loads the profile from the server again
        Accounts.login("13800000001");
        assertFalse(profileGateOpens());
    }

    /** Taps the home screen's avatar (a logged-in action): does the profile-completion screen open? */
    private static boolean profileGateOpens() {
        Activity main = start(fm.lvxing.haowan.ui.MainActivity.class, new Intent());
        Launcher.tap(main.findViewById(R.id.img2));
        boolean gate = false;
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            gate |= EditUserProfileActivity.class.getName().equals(i.getComponent().getClassName());
        }
        return gate;
    }

    // ---------------------------------------------------------------------------------------------

    /** Logs in with the button of a sign-in stand-in and returns the auth screen once it closed. */
    private static Activity thirdParty(int button, Class<? extends Activity> screen) {
        Activity login = start(LoginActivity.class, new Intent());
        ((CheckBox) login.findViewById(R.id.agree)).setChecked(true);
        Accounts.click(login.findViewById(button));
        Activity auth = Launcher.next(login, 1000);
        assertEquals(screen, auth.getClass());
        if (auth instanceof WeixinAuthActivity) {
            // the WeChat stand-in answers through the app's WXEntryActivity
            Application app = RuntimeEnvironment.getApplication();
            Wait.until("WeChat's answer", 5000, () -> shadowOf(app).peekNextStartedActivity() != null);
            Launcher.start(shadowOf(app).getNextStartedActivity());
        }
        Wait.until(screen.getSimpleName() + " login", 10000, () -> UserPrefs.isLoginStateValid(auth) && auth.isFinishing());
        return auth;
    }

    /**
     * App keeps the WeChat API in a static field, made once per process; in this JVM every test has its own
     * Application, so the API is made again for this one (else the WeChat answer goes to an old test's app).
     */
    private static void freshWeixinApi() {
        try {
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
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        return Launcher.start(intent.setClass(RuntimeEnvironment.getApplication(), type));
    }

    /** The default seed with these tables added or replaced. */
    private static void seed(String extra) {
        JsonObject seed = JsonParser.parseString(read(TestServer.class.getResourceAsStream("/stubs/server/seed.json"))).getAsJsonObject();
        if (extra != null) {
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : JsonParser.parseString(extra).getAsJsonObject().entrySet()) {
                seed.add(e.getKey(), e.getValue());
            }
        }
        TestServer.reset(seed.toString());
    }

    private static JsonObject profile(int userId) {
        return get("/api/v2/haowan/user/profile?user_id=" + userId).getAsJsonObject("data");
    }

    /** A GET on the server with the app's session cookies. */
    private static JsonObject get(String path) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL("http://app.example" + path).openConnection();
            fm.lvxing.model.api2.SessionCookies cookies = new fm.lvxing.model.api2.SessionCookies(RuntimeEnvironment.getApplication());
            c.setRequestProperty("Cookie", "LXFMSUID=" + cookies.getUid() + "; LXFMSSID=" + cookies.getSid());
            return JsonParser.parseString(read(c.getInputStream())).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The staff user (10) answers the feedback talk of this user through the server. */
    private static void staffReply(int userId, String text) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL("http://app.example/api/v1/verify?mobile=13800000010").openConnection();
            read(c.getInputStream());
            c = (java.net.HttpURLConnection) new URL("http://app.example/api/v1/user/login-by-mobile?mobile=13800000010&verify="
                    + TestServer.get().smsCode("13800000010")).openConnection();
            read(c.getInputStream());
            StringBuilder cookie = new StringBuilder();
            for (java.util.Map.Entry<String, java.util.List<String>> h : c.getHeaderFields().entrySet()) {
                if ("Set-Cookie".equalsIgnoreCase(h.getKey())) {
                    for (String v : h.getValue()) {
                        cookie.append(v.split(";")[0]).append("; ");
                    }
                }
            }
            c = (java.net.HttpURLConnection) new URL("http://app.example/api/v3/haowan/talk/add?topic=" + userId
                    + "&topic_type=FEEDBACK&content=" + java.net.URLEncoder.encode(text, "UTF-8")).openConnection();
            c.setRequestProperty("Cookie", cookie.toString());
            assertEquals(0, JsonParser.parseString(read(c.getInputStream())).getAsJsonObject().get("ret").getAsInt());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String read(InputStream in) {
        return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
    }
}
