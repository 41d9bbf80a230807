/*
 * Launches the app once from its launcher and records what the first screen shows, without
 * asserting much. It resets the test server from the seed, then starts the splash screen and takes
 * the activity it hands over to. It then waits in turn for the coterie tab's lists, the ad banner
 * and the banner's first picture. Finally it prints every text of the main screen and the banner's
 * page count, and writes a screenshot. It reuses StartTest's package-private bannerPages and find,
 * so both classes judge a shown banner the same way.
 */
package fm.lvxing.haowan;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import fm.lvxing.tejia.R;
import fm.lvxing.testing.AppTestRunner;
import fm.lvxing.testing.Launcher;
import fm.lvxing.testing.TestServer;
import fm.lvxing.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): starts the server stand-in with its seed, then the app from its launcher
 * (App, SplashActivity, MainActivity after the splash), prints the texts of the first screen and writes
 * it to app/target/start-screen.png (or -Dstart.png=FILE).
 * mvn -B -pl app -am test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The seed is loaded before the launch because the splash and main screens fetch from the
        // server while they start.
        TestServer.resetFromResource("/stubs/server/seed.json");
        Activity splash = Launcher.launch();
        System.out.println("[start] " + splash.getClass().getName() + ": " + Launcher.texts(splash));
        Activity main = Launcher.next(splash, 5000);
        System.out.println("[start] " + main.getClass().getName());
        // More than 12 texts plus a non-empty city label (tv4) are taken as the sign that the
        // lists have loaded. The last lambda returns the screen's texts for Wait.until to use.
        Wait.until("the coterie tab's lists", 10000, () -> Launcher.texts(main).size() > 12
                && ((TextView) main.findViewById(R.id.tv4)).getText().length() > 0, () -> Launcher.texts(main));
        Wait.until("the ad banner", 3000, () -> StartTest.bannerPages(main) > 0);
        // The pictures may still be loading when the wait ends. The AssertionError from Wait.until
        // is caught and printed, so the texts and the screenshot are still written.
        try {
            Wait.until("the pictures", 5000, () -> {
                ViewPager pager = StartTest.find(main.getWindow().getDecorView(), ViewPager.class);
                ImageView banner = pager == null ? null : StartTest.find(pager, ImageView.class);
                return banner != null && banner.getDrawable() != null;
            });
        } catch (AssertionError e) {
            System.out.println("[start] " + e.getMessage());
        }
        for (String text : Launcher.texts(main)) {
            System.out.println("[screen] " + text);
        }
        System.out.println("[screen] ad banner: " + StartTest.bannerPages(main) + " ads");
        // The start.png system property replaces the default file. The default path is relative to
        // the working directory of the test run.
        File png = Launcher.screenshot(main, new File(System.getProperty("start.png", "target/start-screen.png")));
        System.out.println("[start] screenshot: " + png.getAbsolutePath());
    }
}
