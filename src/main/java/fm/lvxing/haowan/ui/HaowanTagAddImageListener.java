/*
 * After login, opens the camera screen to add images to the current tag, passing the HAOWAN_TAG
 * page type and the activity's tag name. Unlike the list fragment's listener, the tag always goes
 * under the STR key, and the result returns under request code 200.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;

class HaowanTagAddImageListener implements BaseActivity.LoginListener {

    final HaowanTagActivity activity;

    HaowanTagAddImageListener(HaowanTagActivity a) {
        this.activity = a;
    }

    public void onLogin() {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("ACTION", UiAction.ADD_IMAGE);
        intent.putExtra("PAGE", PageType.HAOWAN_TAG);
        intent.putExtra("STR", activity.tagName);
        intent.putExtra("INT", 9);
        activity.startActivityForResult(intent, 200);
    }
}
