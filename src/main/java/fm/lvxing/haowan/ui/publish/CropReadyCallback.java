/*
 * Layout-ready callback that installs the crop activity's touch listener once BaseActivity reports
 * that its layout is ready.
 */
package fm.lvxing.haowan.ui.publish;

import fm.lvxing.haowan.BaseActivity;

class CropReadyCallback implements BaseActivity.LayoutReadyListener {
    final CropActivity activity;

    CropReadyCallback(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutReady() {
        activity.installTouchListener();
    }
}
