/*
 * Drives the account flows through the app's own screens, with the test server reset from the seed
 * before each test. The flows are login from the main screen's avatar (with the terms link and the
 * profile-completion screen), a refused SMS code, and logout from settings. Logins go through
 * Accounts, which fills the phone form and submits the code the server issued. startMain brings up
 * the main screen from the splash screen. The tests check both which screens were started and the
 * login state that UserPrefs reports.
 */
package fm.lvxing.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import fm.lvxing.haowan.ui.EditUserProfileActivity;
import fm.lvxing.haowan.ui.LoginActivity;
import fm.lvxing.haowan.ui.MainActivity;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.SettingActivity;
import fm.lvxing.haowan.ui.SplashActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.testing.AppTestRunner;
import fm.lvxing.testing.Launcher;
import fm.lvxing.testing.TestServer;
import fm.lvxing.testing.Wait;
import fm.lvxing.util.UserPrefs;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Phone login from a login-only button, the profile-completion gate, a refused SMS code, logout.
 */
@RunWith(AppTestRunner.class)
public class AccountTest {

    @Before
    public void seed() {
        // Resetting before each test means a user created by one test's login is not carried into
        // the next test.
        TestServer.resetFromResource("/stubs/server/seed.json");
    }

    @Test
    public void avatarAsksForLoginThenOpensProfileAndTheCompletionGate() {
        Activity main = startMain();
        // The user is not logged in yet, so the avatar starts the login screen rather than the
        // profile.
        Accounts.click(main.findViewById(R.id.img2));
        Activity login = Launcher.next(main, 2000);
        assertTrue(login instanceof LoginActivity);
        Accounts.click(login.findViewById(R.id.term_link));
        // The terms link opens a screen with this title.
        assertEquals("使用条款及隐私政策", Launcher.next(login, 1000).getTitle().toString());

        // A null code makes phoneLogin submit the code the server generated, so this login
        // succeeds.
        Accounts.phoneLogin(login, "13912345678", null);
        Wait.until("login screen closes", 10000, login::isFinishing);
        assertTrue(UserPrefs.isLoginStateValid(login));

        // the avatar's action runs (own profile), and the new user must complete the profile
        Map<String, Intent> started = new HashMap<>();
        // Drains every activity the main screen started, keyed by class name, so the checks below
        // do not depend on start order.
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            started.put(i.getComponent().getClassName(), i);
        }
        Intent profile = started.get(PersonalHomePageActivity.class.getName());
        // The profile is opened for the user who just logged in, whose id is carried in the INT
        // extra.
        assertEquals((int) UserPrefs.getUserId(main), profile.getIntExtra("INT", 0));
        Intent edit = started.get(EditUserProfileActivity.class.getName());
        assertTrue(edit.getBooleanExtra("must_complete", false));

        // the gate: back is refused until nickname and gender are set
        Activity editor = Launcher.start(edit);
        // With must_complete set, back is refused, and the toast names the first missing field.
        editor.onBackPressed();
        assertFalse(editor.isFinishing());
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        Accounts.click(editor.findViewById(R.id.gender));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The toast only appears once the server has saved the gender; back is tried again only
        // after that.
        Wait.until("the saved gender", 10000, () -> "性别已保存！".equals(ShadowToast.getTextOfLatestToast()));
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        Activity login = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // The code 000000 is not the one the server issued, so the login must fail.
        Accounts.phoneLogin(login, "13912345679", "000000");
        // The latest dialog at this point is the loading dialog that submitting the form opened.
        Dialog loading = ShadowDialog.getLatestDialog();
        Wait.until("the server's refusal closes the loading dialog", 10000, () -> !loading.isShowing());
        assertFalse(login.isFinishing());
        assertFalse(UserPrefs.isLoginStateValid(login));
    }

    @Test
    public void logoutClearsTheSessionAndLoginOnlyButtonsAskAgain() {
        // Logs in before main starts, so main comes up already logged in.
        Accounts.login("13800000001");
        Activity main = startMain();
        Activity settings = Launcher.start(new Intent(main, SettingActivity.class));
        // tv5 in settings is the logout entry; it must be visible while a session exists.
        TextView logout = (TextView) settings.findViewById(R.id.tv5);
        assertTrue(logout.isShown());
        Accounts.click(logout);
        assertTrue(settings.isFinishing());
        assertFalse(UserPrefs.isLoginStateValid(main));

        // img3 needs a login, so after logout it starts the login screen again.
        Accounts.click(main.findViewById(R.id.img3));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Shared by the tests: launches the app and gives the splash screen up to 5 s to start the
     * main screen.
     */
    static Activity startMain() {
        Activity splash = Launcher.launch();
        assertTrue(splash instanceof SplashActivity);
        Activity main = Launcher.next(splash, 5000);
        assertTrue(main instanceof MainActivity);
        return main;
    }
}
