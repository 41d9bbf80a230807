/*
 * Debounced click handler that forwards a click to the crop activity's rotation method. The Butter
 * Knife base class drops rapid repeat clicks before doClick.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CropRotationClickListener  extends DebouncingOnClickListener {
    final CropActivity$$ViewInjector injector;
    final CropActivity activity;

    CropRotationClickListener(CropActivity$$ViewInjector injector, CropActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.rotation();
    }
}
