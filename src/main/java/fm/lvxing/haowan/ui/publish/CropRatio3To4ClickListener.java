/*
 * Debounced click handler that forwards a click to the crop activity's 3:4 ratio method. The
 * Butter Knife base class drops rapid repeat clicks before doClick.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CropRatio3To4ClickListener  extends DebouncingOnClickListener {
    final CropActivity$$ViewInjector injector;
    final CropActivity activity;

    CropRatio3To4ClickListener(CropActivity$$ViewInjector injector, CropActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.ratio3To4();
    }
}
