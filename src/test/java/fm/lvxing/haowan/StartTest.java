/*
 * Checks the launch path from the launcher through SplashActivity to MainActivity, and checks that
 * the coterie tab shows what the test server holds. The first test uses the stock seed and checks
 * its groups, a banner of two pages, the city label, and that the avatar asks for a login. The
 * second test rewrites the seed's groups, collections and ads before the launch and checks that
 * the screen follows the new state. bannerPages, find and resource are package-private so that
 * StartApp can reuse them.
 */
package fm.lvxing.haowan;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fm.lvxing.tejia.R;
import fm.lvxing.testing.AppTestRunner;
import fm.lvxing.testing.Launcher;
import fm.lvxing.testing.TestServer;
import fm.lvxing.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launcher -> SplashActivity -> (3 s) MainActivity, whose coterie tab lists the server's groups.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class StartTest {

    @Test
    public void launcherReachesMainWithTheServersGroups() {
        TestServer.resetFromResource("/stubs/server/seed.json");
        // startApp asserts each activity class and that the splash is finishing, so a failure
        // there points at the launch path rather than at the lists.
        Activity main = startApp();

        // hot groups (seed "groups") and explore interest groups (seed "collections")
        Wait.until("the server's groups on the coterie tab", 10000, () -> Launcher.texts(main).containsAll(Arrays.asList("背包客", "滑雪")),
                () -> Launcher.texts(main));
        List<String> texts = Launcher.texts(main);
        assertTrue(texts.toString(), texts.contains("摄影爱好者"));
        assertFalse(texts.toString(), texts.contains("上海周末去哪儿")); // a group of another city
        assertTrue(texts.toString(), texts.contains("滑雪"));
        // The banner must have exactly 2 pages with the stock seed. The second test empties "ads"
        // and expects 0, so the count follows the server's ads.
        Wait.until("the ad banner", 10000, () -> bannerPages(main) == 2);
        Wait.until("the city label", 10000, () -> ((TextView) main.findViewById(R.id.tv4)).getText().length() > 0);

        // the avatar asks for login first
        main.findViewById(R.id.img2).performClick();
        // With no user logged in, the click starts LoginActivity. shadowOf returns the intent the
        // activity tried to start without opening that screen.
        assertEquals("fm.lvxing.haowan.ui.LoginActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherServerStateGivesAnotherList() {
        // Starts from the stock seed so every other table keeps its rows. It then replaces
        // "groups" with two new groups, replaces "collections" with a single renamed entry, and
        // empties "ads".
        JsonObject seed = JsonParser.parseString(resource("/stubs/server/seed.json")).getAsJsonObject();
        JsonArray groups = new JsonArray();
        groups.add(group(1, "古镇慢游"));
        groups.add(group(2, "周末爬山"));
        seed.add("groups", groups);
        // The first stock collection is reused rather than built from scratch, so it keeps all its
        // other fields and only its name changes.
        JsonObject collection = seed.getAsJsonArray("collections").get(0).getAsJsonObject();
        collection.addProperty("name", "温泉");
        JsonArray collections = new JsonArray();
        collections.add(collection);
        seed.add("collections", collections);
        seed.add("ads", new JsonArray());
        TestServer.reset(seed.toString());
        Activity main = startApp();

        Wait.until("the second state's groups", 10000, () -> Launcher.texts(main).containsAll(Arrays.asList("周末爬山", "温泉")),
                () -> Launcher.texts(main));
        List<String> texts = Launcher.texts(main);
        assertTrue(texts.toString(), texts.contains("古镇慢游"));
        assertTrue(texts.toString(), texts.contains("温泉"));
        // Names from the stock seed must be absent, which shows the list comes from this server
        // state and not from the stock data.
        assertFalse(texts.toString(), texts.contains("背包客"));
        assertFalse(texts.toString(), texts.contains("滑雪"));
        assertEquals(0, bannerPages(main));
    }

    /**
     * Launches the app through the launcher, asserts each activity in turn, and returns the main
     * one for the caller to inspect.
     */
    private static Activity startApp() {
        Activity splash = Launcher.launch();
        assertEquals("fm.lvxing.haowan.ui.SplashActivity", splash.getClass().getName());
        Activity main = Launcher.next(splash, 5000);
        assertEquals("fm.lvxing.haowan.ui.MainActivity", main.getClass().getName());
        assertTrue(splash.isFinishing());
        return main;
    }

    /**
     * Builds a minimal group row. The name also serves as the content, the location is empty, and
     * both the icon id and the user id are 1.
     */
    private static JsonObject group(int id, String name) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("name", name);
        g.addProperty("content", name);
        g.addProperty("location", "");
        g.addProperty("icon_id", 1);
        g.addProperty("user_id", 1);
        return g;
    }

    /** Pages of the ad banner on the coterie tab (0 when it is not shown). */
    static int bannerPages(Activity main) {
        // find matches only a shown ViewPager, so both a hidden banner and a pager without an
        // adapter count as 0 pages.
        ViewPager pager = find(main.getWindow().getDecorView(), ViewPager.class);
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Returns the first view under view that is an instance of type and is shown, in
        // Launcher.find's order. If there is none, type.cast passes null through.
        return type.cast(Launcher.find(view, v -> type.isInstance(v) && v.isShown()));
    }

    static String resource(String name) {
        // Reads the whole resource as one UTF-8 string. The \A delimiter matches only at the start
        // of input, so next() returns everything. An empty resource would make next() throw
        // NoSuchElementException.
        InputStream in = TestServer.class.getResourceAsStream(name);
        Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A");
        return scanner.next();
    }
}
