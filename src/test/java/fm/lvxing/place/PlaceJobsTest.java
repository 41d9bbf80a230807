/*
 * Drives the place and search screens on Robolectric against the test server, with the device
 * location set near 西湖 in Hangzhou before each test and cleared after it. Most tests start one
 * screen directly with start, then act on it with the local find and click, which call
 * performClick rather than touching the screen. The tests with native graphics and a tall screen
 * begin at the launcher instead and tap views where they are drawn. They chain search, explore
 * tag, place page, navigation, the nearby lists, following a user after a login, and the city
 * picker. Tests that need other data build a seed from the stock one, add rows, and reset the
 * server before any screen opens.
 */
package fm.lvxing.place;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fm.lvxing.account.Accounts;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.ui.ExploreTagActivity;
import fm.lvxing.haowan.ui.GlobalSearchActivity;
import fm.lvxing.haowan.ui.HaowanDetailActivity;
import fm.lvxing.haowan.ui.LocationActivity;
import fm.lvxing.haowan.ui.LoginActivity;
import fm.lvxing.haowan.ui.MainActivity;
import fm.lvxing.haowan.ui.NavigationActivity;
import fm.lvxing.haowan.ui.SelfLocalizationActivity;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.TabSwitchFragmentsActivity;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.tejia.R;
import fm.lvxing.testing.AppTestRunner;
import fm.lvxing.testing.Launcher;
import fm.lvxing.testing.TestServer;
import fm.lvxing.testing.Wait;
import fm.lvxing.util.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The place and search jobs, each through its real screens against the server stand-in; the location
 * stand-in and the last known location are in Hangzhou (near 西湖).
 */
@RunWith(AppTestRunner.class)
public class PlaceJobsTest {

    @Before
    public void hangzhou() {
        // The seed is reset first so that each test starts from the same server rows.
        TestServer.resetFromResource("/stubs/server/seed.json");
        // The stubs.location properties and the saved last location are set to the same point.
        // Distances the tests expect, such as 967m to 西湖, are measured from it.
        System.setProperty("stubs.location.lat", "30.26");
        System.setProperty("stubs.location.lng", "120.14");
        UserPrefs.setGeoLastLocation(RuntimeEnvironment.getApplication(), 30.26, 120.14);
    }

    @After
    public void defaultLocation() {
        // System properties live for the whole JVM, so they are cleared after each test to return
        // later tests to the default location.
        System.clearProperty("stubs.location.lat");
        System.clearProperty("stubs.location.lng");
    }

    @Test
    public void globalSearchFindsPlacesAndUsersButNotAnEmptyKeyword() {
        Activity search = start(GlobalSearchActivity.class, new Intent());
        EditText keyword = (EditText) search.findViewById(R.id.editView);
        ViewFlipper flipper = (ViewFlipper) search.findViewById(R.id.viewflipper);
        // A search action on an empty keyword must not search: the flipper stays on child 0.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, flipper.getDisplayedChild());

        keyword.setText("西湖");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A real keyword flips to child 1, the results, and stores the keyword in the search
        // history checked below.
        assertEquals(1, flipper.getDisplayedChild());
        Wait.until("the place 西湖 with its distance", 10000, () -> Launcher.texts(search).contains("967m"), () -> Launcher.texts(search));
        assertTrue(UserPrefs.getGlobalSearchHistory(search).contains("西湖"));
        // Clearing the text alone switches back to child 0, with no further search action.
        keyword.setText("");
        assertEquals(0, flipper.getDisplayedChild());
    }

    @Test
    public void exploreTagFromSearchShowsTheTagFeed() {
        Activity search = start(GlobalSearchActivity.class, new Intent());
        // The explore tags arrive from the server after the screen starts, so the test waits for
        // the tag's TextView before clicking it.
        Wait.until("the explore tags", 10000, () -> find(search.getWindow().getDecorView(), "雪景") != null, () -> Launcher.texts(search));
        click(find(search.getWindow().getDecorView(), "雪景"));
        Activity tag = Launcher.next(search, 1000);
        // The tag opens ExploreTagActivity, whose feed must contain the post tagged with it.
        assertEquals(ExploreTagActivity.class, tag.getClass());
        Wait.until("the tagged post", 10000, () -> Launcher.texts(tag).toString().contains("断桥残雪"), () -> Launcher.texts(tag));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi") // the picker's sections, 热门 to C 成都, are taller than the default 470dp screen
    public void cityPickerListsCitiesAndReturnsThePick() {
        Activity picker = start(SelfLocalizationActivity.class, new Intent());
        Wait.until("the cities", 10000, () -> find(picker.getWindow().getDecorView(), "成都") != null, () -> Launcher.texts(picker));
        click(find(picker.getWindow().getDecorView(), "成都"));
        // Picking a city finishes the picker with result code 1031 and the city name in the STR
        // extra. It also saves the city as the fly city.
        assertTrue(picker.isFinishing());
        assertEquals(1031, shadowOf(picker).getResultCode());
        assertEquals("成都", shadowOf(picker).getResultIntent().getStringExtra("STR"));
        assertEquals("成都", UserPrefs.getFlyCity(picker));
    }

    /** A place opened offline without a POI id: back online, reload lists it with its POI and asks the server for no POI 0. */
    @Test
    public void placeReloadedAfterAnOfflineStartAsksForNoPoiZero() {
        // Keeps the connected network's info so it can be restored later, then makes the manager
        // report a disconnected Wi-Fi network so the place screen starts offline.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.DISCONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.DISCONNECTED));
        // Only a place name is passed, with no poi extra. This is the case the reload has to
        // handle once the network is back.
        Activity place = start(LocationActivity.class, new Intent().putExtra("location", "西湖"));
        View reload = place.findViewById(R.id.btnload);
        // While offline, the screen shows its error page, and btnload is the reload button on that
        // page.
        Wait.until("the error page", 10000, reload::isShown);
        // The saved network is restored before the reload so that the request can reach the
        // server.
        shadowOf(cm).setActiveNetworkInfo(online);
        click(reload);
        Wait.until("the POI address", 10000, () -> Launcher.texts(place).toString().contains("杭州市西湖区"), () -> Launcher.texts(place));
        // If the reload sent POI 0, the server's missing-parameter message would appear as a
        // toast. The test asserts that no such toast was shown.
        assertFalse(ShadowToast.showedToast("缺少参数 poi_id"));
    }

    @Test
    public void placePageShowsThePoiAndOpensNavigation() {
        // Passes POI 1 along with the name, which is the normal way a place page is opened.
        Activity place = start(LocationActivity.class, new Intent().putExtra("location", "西湖").putExtra("poi", 1));
        Wait.until("the POI address", 10000, () -> Launcher.texts(place).toString().contains("杭州市西湖区"), () -> Launcher.texts(place));

        // The lookup goes through listLayoutView, so the img1 found is the map in the list.
        View map = place.findViewById(R.id.listLayoutView).findViewById(R.id.img1);
        Wait.until("the static map", 10000, map::isShown);
        click(map);
        Activity nav = Launcher.next(place, 1000);
        assertEquals(NavigationActivity.class, nav.getClass());
        // The address is looked up inside the map view of NavigationActivity.
        View info = find(nav.findViewById(R.id.map), "杭州市西湖区");
        assertTrue(info != null);
        // Each check clicks the address again and passes once the latest toast starts with 很抱歉.
        // String.valueOf turns a missing toast into "null", so startsWith cannot throw.
        Wait.until("the map-app scan", 5000, () -> {
            click(info);
            return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("很抱歉");
        });
    }

    @Test
    public void nearbyPlacesComeNearestFirstAndFilterByCategoryBesideNearbyUsers() {
        Activity near = start(TabSwitchFragmentsActivity.class, new Intent().putExtra("PAGE", PageType.NEAR));
        // Each row text carries its rank, so "1.西湖" shows that 西湖 is the nearest place. The nearby
        // user's name appears on the same screen.
        Wait.until("the nearby places, nearest first", 10000, () -> Launcher.texts(near).containsAll(Arrays.asList("1.西湖", "2.南翔馒头店", "阿木")), () -> Launcher.texts(near));
        click(near.findViewById(R.id.imgBtn));
        // After imgBtn switches the category, the food place ranks first and 西湖 is gone from the
        // list.
        Wait.until("only food places", 10000, () -> Launcher.texts(near).contains("1.南翔馒头店") && !Launcher.texts(near).contains("1.西湖"), () -> Launcher.texts(near));
    }

    // ---- search, place page, navigation, nearby and city picker, tapped where drawn ----

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void searchPlaceNavigationAndNearbyFromTheLauncherTappedWhereDrawn() throws Exception {
        // Starts from the launcher and takes the main screen after the splash, as a user would see
        // it.
        Activity main = Launcher.next(Launcher.launch(), 5000);
        Wait.until("the coterie tab", 10000, () -> find(main.getWindow().getDecorView(), "搜索地点、标签、用户") != null);
        // Launcher.tap presses the view where it is drawn, unlike click, which calls performClick
        // on it.
        Launcher.tap(find(main.getWindow().getDecorView(), "搜索地点、标签、用户"));
        Activity search = Launcher.next(main, 1000);
        assertEquals(GlobalSearchActivity.class, search.getClass());
        Wait.until("the explore tags", 10000, () -> find(search.getWindow().getDecorView(), "雪景") != null);
        Launcher.shot(search, "search");
        Launcher.tap(find(search.getWindow().getDecorView(), "雪景"));
        Activity explore = Launcher.next(search, 1000);
        assertEquals(ExploreTagActivity.class, explore.getClass());
        Wait.until("the tagged post", 10000, () -> Launcher.texts(explore).contains("断桥残雪"), () -> Launcher.texts(explore));
        Launcher.shot(explore, "explore-tag");
        // The search activity stays alive under the explore screen, so its keyword field can still
        // be used from here.
        EditText keyword = (EditText) search.findViewById(R.id.editView);
        keyword.setText("西湖");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The 967m distance label marks the 西湖 row, and tapping it opens the place page for POI 1.
        Wait.until("the place row", 10000, () -> find(search.getWindow().getDecorView(), "967m") != null, () -> Launcher.texts(search));
        Launcher.shot(search, "search-results");
        Launcher.tap(find(search.getWindow().getDecorView(), "967m"));
        Activity place = Launcher.next(search, 1000);
        assertEquals(LocationActivity.class, place.getClass());
        assertEquals(1, place.getIntent().getIntExtra("poi", 0));
        // The map counts as ready only when it exists, is shown and holds a drawable, so that the
        // screenshot and the tap hit a drawn picture.
        Wait.until("the static map", 10000, () -> place.findViewById(R.id.listLayoutView).findViewById(R.id.img1) != null
                && place.findViewById(R.id.listLayoutView).findViewById(R.id.img1).isShown()
                && ((ImageView) place.findViewById(R.id.listLayoutView).findViewById(R.id.img1)).getDrawable() != null);
        View map = place.findViewById(R.id.listLayoutView).findViewById(R.id.img1);
        Launcher.shot(place, "place");
        Launcher.tap(map);
        Activity nav = Launcher.next(place, 1000);
        assertEquals(NavigationActivity.class, nav.getClass());
        Launcher.shot(nav, "navigation");
        View info = find(nav.findViewById(R.id.map), "杭州市西湖区");
        // As in the offline-free place test, each check taps the address again until a toast
        // starting with 很抱歉 appears.
        Wait.until("the map-app scan", 5000, () -> {
            Launcher.tap(info);
            return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("很抱歉");
        });
        // "附近" is tapped on the place page, whose window is still there under the navigation
        // screen.
        Launcher.tap(find(place.getWindow().getDecorView(), "附近"));
        Activity near = Launcher.next(place, 1000);
        assertEquals(TabSwitchFragmentsActivity.class, near.getClass());
        Wait.until("the nearby places", 10000, () -> Launcher.texts(near).containsAll(Arrays.asList("1.西湖", "2.南翔馒头店")), () -> Launcher.texts(near));
        Launcher.shot(near, "nearby");
        Launcher.tap(near.findViewById(R.id.imgBtn));
        Wait.until("only food places", 10000, () -> Launcher.texts(near).contains("1.南翔馒头店") && !Launcher.texts(near).contains("1.西湖"), () -> Launcher.texts(near));
        Launcher.tap(find(near.getWindow().getDecorView(), "1.南翔馒头店"));
        // The row's start is read from the shadow without opening that screen, so the test stays
        // on the nearby list for the next steps.
        Intent row = shadowOf(near).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("南翔馒头店", row.getStringExtra("location"));
        Launcher.tap(find(near.getWindow().getDecorView(), "附近的人"));
        Wait.until("the people nearby", 10000, () -> find(near.getWindow().getDecorView(), "阿木") != null, () -> Launcher.texts(near));
        Launcher.shot(near, "nearby-people");
        // The user row shows the last-update time exactly as the server gives it.
        assertTrue("阿木's last update", find(near.getWindow().getDecorView(), "2015-11-20 10:00:00") != null);
        // Climbs to the row's root view to reach its icon, which opens the personal home page.
        Launcher.tap(find(near.getWindow().getDecorView(), "阿木").getRootView().findViewById(R.id.icon));
        assertEquals(PersonalHomePageActivity.class.getName(), shadowOf(near).getNextStartedActivity().getComponent().getClassName());
        // logged out, +关注 asks for the login; logged in (a new user), it follows on the server
        Launcher.tap(find(near.getWindow().getDecorView(), "+关注"));
        Activity login = Launcher.next(near, 1000);
        assertEquals(LoginActivity.class, login.getClass());
        Launcher.shot(login, "nearby-follow-login");
        // Logs in a new number through the login screen. The login finishing brings the nearby
        // list back, and the list reloads.
        Accounts.phoneLogin(login, "13900000029", null);
        Wait.until("the login", 10000, login::isFinishing);
        Wait.until("the people nearby, reloaded", 10000, () -> find(near.getWindow().getDecorView(), "+关注") != null, () -> Launcher.texts(near));
        Launcher.tap(find(near.getWindow().getDecorView(), "+关注"));
        Wait.advance(Duration.ofSeconds(1)); // the fragment sends the follow 1 s after the last tap
        // Reads the new user's follow list from the server's HTTP API until it contains the
        // followed user. The URL uses the user id saved at login.
        Wait.until("the follow on the server", 10000, () -> new Scanner(new URL("http://app.example/api/v2/haowan/user/follows/list?user_id="
                + UserPrefs.getUserId(near)).openStream(), "UTF-8").useDelimiter("\\A").next().contains("阿木"));
        Launcher.shot(near, "nearby-followed");
        // searching again lists the keyword, with its own delete
        Launcher.tap(find(main.getWindow().getDecorView(), "搜索地点、标签、用户"));
        Activity again = Launcher.next(main, 1000);
        // On the reopened search, img1 is the history row's delete button.
        Wait.until("the history row", 10000, () -> again.findViewById(R.id.img1) != null && again.findViewById(R.id.img1).isShown());
        Launcher.shot(again, "search-history");
        Launcher.tap(again.findViewById(R.id.img1));
        // The tap removes the keyword from the stored history.
        assertFalse(UserPrefs.getGlobalSearchHistory(again).contains("西湖"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cityPickerFromTheMainScreenTappedWhereDrawn() throws Exception {
        Activity main = Launcher.next(Launcher.launch(), 5000);
        // Tapping the city label starts the picker. Its intent is taken from the shadow and
        // started by the test, because screens do not open on their own here.
        Launcher.tap(main.findViewById(R.id.tv4));
        Intent open = shadowOf(main).getNextStartedActivity();
        Activity picker = Launcher.start(open);
        assertEquals(SelfLocalizationActivity.class, picker.getClass());
        Wait.until("the cities", 10000, () -> find(picker.getWindow().getDecorView(), "成都") != null, () -> Launcher.texts(picker));
        Launcher.shot(picker, "city-picker");
        Launcher.tap(find(picker.getWindow().getDecorView(), "成都"));
        assertTrue(picker.isFinishing());
        // Delivers the picker's result to the main activity as the system would once the picker
        // finishes, so that the label can update to the pick.
        shadowOf(main).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Wait.until("the picked city on the main screen", 10000, () -> "成都".equals(((TextView) main.findViewById(R.id.tv4)).getText().toString()));
    }

    @Test
    public void wantToGoShowsExactlyTheUsersMarkedPlaces() throws Exception {
        // user 1 marked 想去 on the posts at 西湖 and 外滩; 南翔馒头店 and 江边旅舍 are near by too
        JsonObject seed = defaultSeed();
        // Adds togo rows for user 1 at POIs 1 and 2 before the server reset, so the filter has
        // exactly these two marks to show.
        seed.add("togo", JsonParser.parseString("[{\"hw_id\":1,\"poi_id\":1,\"user_id\":1},{\"hw_id\":2,\"poi_id\":2,\"user_id\":1}]"));
        TestServer.reset(seed.toString());
        login("13800000001");
        Activity near = start(TabSwitchFragmentsActivity.class, new Intent().putExtra("PAGE", PageType.NEAR));
        Wait.until("all places near by", 10000, () -> Launcher.texts(near).contains("2.南翔馒头店"), () -> Launcher.texts(near));
        // "仅查看我想去的" limits the list to the marked places, and "查看全部" then offers the way back.
        Launcher.tap(find(near.getWindow().getDecorView(), "仅查看我想去的"));
        Wait.until("only the two marked places", 10000, () -> Launcher.texts(near).containsAll(Arrays.asList("1.西湖", "2.外滩", "查看全部"))
                && !Launcher.texts(near).toString().contains("南翔馒头店") && !Launcher.texts(near).toString().contains("江边旅舍"), () -> Launcher.texts(near));
    }

    @Test
    public void placeSearchComesNearestFirstAndKeepsToTheCity() {
        // Sets the fly city to Shanghai. The filter button on the results takes its city from this
        // setting.
        UserPrefs.setFlyCity(RuntimeEnvironment.getApplication(), "上海");
        Activity search = start(GlobalSearchActivity.class, new Intent());
        EditText keyword = (EditText) search.findViewById(R.id.editView);
        keyword.setText("区"); // in the address of every place: 西湖 near by, three in Shanghai, two in Beijing
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 西湖 must come before the Shanghai place because the results are ordered by distance from
        // Hangzhou.
        Wait.until("the places nearest first", 10000, () -> inOrder(Launcher.texts(search), "西湖", "南翔馒头店"), () -> Launcher.texts(search));
        // Beijing's 故宫 is farther away, so it must not come before the Shanghai place.
        assertTrue(Launcher.texts(search).toString(), !inOrder(Launcher.texts(search), "故宫", "南翔馒头店"));
        // The filter keeps only the places in the fly city, so the nearby 西湖 and Beijing's 故宫 drop
        // out.
        Launcher.tap(find(search.getWindow().getDecorView(), "仅查看上海的"));
        Wait.until("only the places in Shanghai", 10000, () -> Launcher.texts(search).containsAll(Arrays.asList("外滩", "南翔馒头店", "江边旅舍"))
                && !Launcher.texts(search).contains("西湖") && !Launcher.texts(search).contains("故宫"), () -> Launcher.texts(search));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi") // the picker's sections, 热门 to C 成都, are taller than the default 470dp screen
    public void cityPickerShowsTheHotCities() {
        Activity picker = start(SelfLocalizationActivity.class, new Intent());
        // inOrder allows repeated texts. 北京 appears in the hot section and again under B, and each
        // match is searched for after the previous one.
        Wait.until("the hot cities", 10000, () -> inOrder(Launcher.texts(picker), "热门", "北京", "上海", "杭州", "B", "北京", "C", "成都"), () -> Launcher.texts(picker));
        Launcher.tap(find(picker.getWindow().getDecorView(), "上海")); // the first 上海: the hot one
        assertEquals("上海", shadowOf(picker).getResultIntent().getStringExtra("STR"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void cityPickerListsTheCitiesBesideOneWithoutALetter() {
        JsonObject seed = defaultSeed();
        // Adds a city with an empty pinyin, which has no letter to sort under. The picker must
        // still list the other cities under their letters.
        seed.getAsJsonArray("cities").add(JsonParser.parseString("{\"id\": 5, \"name\": \"香格里拉\", \"pinyin\": \"\", \"lat\": 27.8, \"lng\": 99.7}"));
        TestServer.reset(seed.toString());
        Activity picker = start(SelfLocalizationActivity.class, new Intent());
        Wait.until("the cities by letter", 10000, () -> inOrder(Launcher.texts(picker), "B", "北京", "C", "成都"), () -> Launcher.texts(picker));
    }

    // ---------------------------------------------------------------------------------------------

    /** The default seed, to add rows to before TestServer.reset. */
    private static JsonObject defaultSeed() {
        // Parses the stock seed anew on each call, so changes made to the returned object affect
        // only the server state a test resets with.
        return JsonParser.parseString(new Scanner(TestServer.class.getResourceAsStream("/stubs/server/seed.json"), "UTF-8")
                .useDelimiter("\\A").next()).getAsJsonObject();
    }

    /** Whether the texts hold these in this order. */
    private static boolean inOrder(List<String> texts, String... in) {
        // -1 makes the first search cover the whole list. For texts [热门, 北京, 上海, B, 北京] and wanted
        // 北京, B, 北京, the matches land at 1, 3 and 4.
        int at = -1;
        for (String t : in) {
            // indexOf returns an offset within the sublist, so at += 1 + i turns it back into an
            // index in the whole list.
            int i = texts.subList(at + 1, texts.size()).indexOf(t);
            if (i < 0) return false;
            at += 1 + i;
        }
        return true;
    }

    /** Logs in by mobile and SMS code as the login screen does. */
    private static void login(String mobile) throws Exception {
        // Requests an SMS code, reads it from the test server, then posts the login with it. The
        // verify post has to come first.
        Map<String, String> p = new HashMap<>();
        p.put("mobile", mobile);
        HttpUtils.post(RuntimeEnvironment.getApplication(), ApiConfig.verify, p);
        p.put("verify", TestServer.get().smsCode(mobile));
        HttpUtils.post(RuntimeEnvironment.getApplication(), ApiConfig.mobileLogin, p);
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        // setClass fixes the component on the intent given, so its extras are kept.
        return Launcher.start(intent.setClass(RuntimeEnvironment.getApplication(), type));
    }

    private static View find(View view, String text) {
        // Matches the exact full text of a TextView and returns the first match in Launcher.find's
        // order, or null.
        return Launcher.find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    private static void click(View view) {
        // Idles the main looper first so pending posts, such as list updates, have run. It then
        // climbs through parents until one handles the click, since performClick returns false on
        // a view without a listener.
        shadowOf(Looper.getMainLooper()).idle();
        while (!view.performClick() && view.getParent() instanceof View) view = (View) view.getParent();
        // Idles again so that whatever the click posted has run before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void foodFilterOfTheCoterieTabListsFoodPlacesNearTheZone() {
        // The saved zone location is set a little east of the last location, and the food filter
        // lists places near the zone.
        UserPrefs.setGeoLastZoneLocation(RuntimeEnvironment.getApplication(), 30.26, 120.16);
        Activity main = start(MainActivity.class, new Intent());
        Wait.until("the coterie tab's filters", 10000, () -> find(main.getWindow().getDecorView(), "美食") != null, () -> Launcher.texts(main));
        Launcher.tap(find(main.getWindow().getDecorView(), "美食"));
        // The filter on the coterie tab opens another activity that lists the places.
        Activity near = Launcher.next(main, 1000);
        Wait.until("the food places near the zone", 10000, () -> Launcher.texts(near).contains("1.南翔馒头店"), () -> Launcher.texts(near));
    }
}
