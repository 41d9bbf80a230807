/*
 * Debounced click handler that forwards a click to the crop activity's 1:1 ratio method. The
 * Butter Knife base class drops rapid repeat clicks before doClick.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CropRatio1To1ClickListener  extends DebouncingOnClickListener {
    final CropActivity$$ViewInjector injector;
    final CropActivity activity;

    CropRatio1To1ClickListener(CropActivity$$ViewInjector injector, CropActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.ratio1To1();
    }
}
