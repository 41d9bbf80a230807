/*
 * A dialog listener that looks up the chosen row's AppInfo in the activity's mapAppAdapter. It
 * starts an intent built from the matching activity URI builder, keeps that intent in
 * activity.intent, and then dismisses the dialog.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import fm.lvxing.haowan.model.AppInfo;

import java.net.URISyntaxException;

class MapChoiceListener implements DialogInterface.OnClickListener {
    final NavigationActivity activity;

    MapChoiceListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppInfo app = activity.mapAppAdapter.getApp(which);
        try {
            // Type 1 parses the buildBaiduUri string as a full intent. Type 2 sends the
            // buildAmapUri data to the autonavi package, and type 3 sends a VIEW intent to the
            // Google Maps package. Any other type starts nothing, and the dialog is still
            // dismissed.
            switch (app.type) {
                case 1:
                    activity.intent = Intent.parseUri(activity.buildBaiduUri(), 0);
                    activity.startActivity(activity.intent);
                    break;
                case 2:
                    activity.intent = new Intent();
                    activity.intent.setData(Uri.parse(activity.buildAmapUri()));
                    activity.intent.addCategory(Intent.CATEGORY_DEFAULT);
                    activity.intent.setPackage("com.autonavi.minimap");
                    activity.startActivity(activity.intent);
                    break;
                case 3:
                    activity.intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.buildGoogleUri()));
                    activity.intent.setPackage("com.google.android.apps.maps");
                    activity.startActivity(activity.intent);
                    break;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
