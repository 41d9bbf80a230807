/*
 * Cleanup hook registered once the share progress dialog is shown. When the activity is destroyed,
 * it hides the dialog if it is visible and then dismisses it, reaching the dialog through the
 * start callback's activity.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class ShareDismissCallback implements BaseActivity.DestroyCallback {
    final ShareStartCallback startCallback;

    ShareDismissCallback(ShareStartCallback startCallback) {
        this.startCallback = startCallback;
    }

    @Override
    public void onCleanup() {
        if (startCallback.activity.progressDialog.isShowing()) {
            startCallback.activity.progressDialog.hide();
        }
        startCallback.activity.progressDialog.dismiss();
    }
}
