/*
 * Progress dialog whose Back key hides the activity's login dialog if it is showing and then
 * finishes the whole browser activity. It does not call super, so the dialog's default cancel on
 * Back does not run.
 */
package fm.lvxing.haowan.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

class InAppBrowserProgressDialog extends ProgressDialog {

    final InAppBrowserActivity activity;
    InAppBrowserProgressDialog(InAppBrowserActivity a, Context context) {
        super(context);
        this.activity = a;
    }

    @Override
    public void onBackPressed() {
        Log.d("qq-web-login", "cancel progress dialog by back key.");
        if (activity.loginDialog.isShowing()) {
            activity.loginDialog.hide();
        }
        activity.finish();
    }

}
