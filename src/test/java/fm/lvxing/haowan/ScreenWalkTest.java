package fm.lvxing.haowan;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import fm.lvxing.account.Accounts;
import fm.lvxing.tejia.R;
import fm.lvxing.testing.AppTestRunner;
import fm.lvxing.testing.Launcher;
import fm.lvxing.testing.Screens;
import fm.lvxing.testing.TestServer;
import fm.lvxing.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertNotNull;

/**
 * The ways in from the start on a phone of 360 by 740 dp, by touch: each screen reached shows its controls and texts
 * with a size, on the screen and where a touch reaches them (Screens.faults). -Dshots.dir=DIR keeps a picture of each.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    @Test
    public void eachWayInFromTheStartIsDrawnWhereATouchReachesIt() throws Exception {
        // the server offers an update
        TestServer.reset(StartTest.resource("/stubs/server/seed.json").replace("\"VersionCode\": 1,", "\"VersionCode\": 9999,"));
        Activity splash = Launcher.launch();
        check(splash, "splash");
        Activity main = Launcher.next(splash, 5000);
        Wait.until("the update dialog", 10000, () -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Wait.until("the update dialog without faults", 5000, () -> Screens.faults(dialog).isEmpty(), () -> Screens.faults(dialog));
        Launcher.tap(Launcher.find(dialog, v -> v instanceof TextView && "取消".equals(((TextView) v).getText().toString())));
        Wait.until("the update dialog closed", 2000, () -> !ShadowDialog.getLatestDialog().isShowing());
        Wait.until("the coterie tab's lists", 10000, () -> text(main, "背包客") != null, () -> Launcher.texts(main));
        check(main, "main");

        Activity login = open(main, main.findViewById(R.id.img2));
        check(login, "login");
        check(open(login, login.findViewById(R.id.term_link)), "login-terms");
        Launcher.endCountdown(login);
        check(open(main, main.findViewById(R.id.tv4)), "city");
        Activity destinations = open(main, main.findViewById(R.id.tv3));
        check(destinations, "destinations");
        check(open(destinations, destinations.findViewById(R.id.title_search)), "destination-search");
        Activity search = open(main, "搜索地点、标签、用户");
        check(search, "search");
        check(open(search, "西湖"), "explore-tag");
        Activity group = open(main, "摄影爱好者");
        check(group, "group");
        check(open(group, "曝光加一档"), "topic");
        check(open(main, "所有话题"), "all-groups");
        check(open(main, "发现兴趣圈"), "interest-groups");
        check(open(main, "滑雪"), "interest-group");
        check(open(main, "美食"), "near");

        Launcher.tap(main.findViewById(R.id.tv5));
        check(main, "follow");

        // signed in by phone from the avatar, which then opens the own profile
        Activity signIn = open(main, main.findViewById(R.id.img2));
        Accounts.phoneLogin(signIn, "13800000001", null);
        Wait.until("the sign-in", 10000, signIn::isFinishing);
        Activity profile = Launcher.next(main, 2000);
        Wait.until("the profile's lists", 10000, () -> profile.findViewById(R.id.tv9).isShown() && text(profile, "外滩") != null);
        check(profile, "profile");
        check(open(main, main.findViewById(R.id.img3)), "to-go");
        Wait.until("the followed posts", 15000, () -> text(main, "外滩夜色") != null, () -> Launcher.texts(main));
        check(main, "follow-signed-in");
    }

    /** Waits for the text on the screen (data from the server), then opens what a tap on it opens. */
    private static Activity open(Activity from, String shown) {
        Wait.until(shown + " on " + from.getClass().getSimpleName(), 10000, () -> text(from, shown) != null, () -> Launcher.texts(from));
        return open(from, text(from, shown));
    }

    /** Taps the view where it is drawn and returns the screen it opens, started (half a second of its clock). */
    private static Activity open(Activity from, View view) {
        assertNotNull(view);
        Launcher.tap(view);
        Activity to = Launcher.next(from, 2000);
        Wait.advance(Duration.ofMillis(500));
        return to;
    }

    /** Fails unless the screen, once its data and pictures have come (at most 5 s), has no faults; keeps its picture. */
    private static void check(Activity screen, String name) throws Exception {
        Wait.until(name + " (" + screen.getClass().getSimpleName() + ") without faults", 5000,
                () -> !screen.getWindow().getDecorView().isLayoutRequested() && Screens.faults(screen).isEmpty(), () -> Screens.faults(screen));
        String dir = System.getProperty("shots.dir");
        if (dir != null) {
            Launcher.screenshot(screen, new File(dir, "walk-" + name + ".png"));
        }
    }

    private static View text(Activity screen, String text) {
        return Launcher.find(screen.getWindow().getDecorView(),
                v -> v instanceof TextView && !(v instanceof EditText) && text.equals(((TextView) v).getText().toString()));
    }
}
