/*
 * Layout-ready listener for the entry detail screen whose onLayoutReady does nothing, so
 * registering it has no effect.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class EmptyActionCallback implements BaseActivity.LayoutReadyListener {
    final EntryDetailActivity activity;

    EmptyActionCallback(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutReady() {

    }
}
