/*
 * Called through BaseActivity.DestroyCallback.onCleanup. loadingDialog must be set by then, since
 * a null field throws here.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

/**
 * Dismisses the login loading dialog.
 */
class LoginDismissCallback implements BaseActivity.DestroyCallback {

    final LoginActivity activity;

    LoginDismissCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCleanup() {
        activity.loadingDialog.dismiss();
    }
}
