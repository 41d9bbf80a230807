package fm.lvxing.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import fm.lvxing.haowan.ui.LoginActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.testing.Launcher;
import fm.lvxing.testing.TestServer;
import fm.lvxing.testing.Wait;
import fm.lvxing.util.UserPrefs;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Logs in through the login screen, as a user does. */
public final class Accounts {
    private Accounts() {
    }

    /**
     * Taps as a user does, where the view is drawn: ButterKnife's click handlers ignore a click until the main
     * looper has run the re-enable post of the previous one, so the looper runs before (and Launcher.tap after).
     */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        Launcher.tap(view);
    }

    /** Fills the phone form, asks for the SMS code and submits it (the server's code unless one is given). */
    public static void phoneLogin(Activity login, String mobile, String code) {
        ((EditText) login.findViewById(R.id.mobile)).setText(mobile);
        click(login.findViewById(R.id.get_verify));
        Wait.until("the SMS code", 10000, () -> TestServer.get().smsCode(mobile) != null);
        ((EditText) login.findViewById(R.id.verify)).setText(code != null ? code : TestServer.get().smsCode(mobile));
        click(login.findViewById(R.id.login_by_mobile));
        Launcher.endCountdown(login);
    }

    /** Logs in as the user with this mobile (seeded users have one; others are created). */
    static Activity login(String mobile) {
        Activity login = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        phoneLogin(login, mobile, null);
        Wait.until("login as " + mobile, 10000, () -> UserPrefs.isLoginStateValid(login) && login.isFinishing());
        return login;
    }
}
