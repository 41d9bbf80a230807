/*
 * Debounced click handler that forwards a click to the crop activity's back method. The Butter
 * Knife base class filters rapid repeat clicks before doClick runs.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CropBackClickListener  extends DebouncingOnClickListener {
    final CropActivity$$ViewInjector injector;
    final CropActivity activity;

    CropBackClickListener(CropActivity$$ViewInjector injector, CropActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
