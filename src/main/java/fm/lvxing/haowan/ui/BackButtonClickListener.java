/*
 * Routes taps on a view bound by BeenAndGoActivity$$ViewInjector to the activity's doBack method.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackButtonClickListener extends DebouncingOnClickListener {
    final BeenAndGoActivity$$ViewInjector injector;
    final BeenAndGoActivity activity;

    BackButtonClickListener(BeenAndGoActivity$$ViewInjector injector, BeenAndGoActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    /**
     * Because the class extends Butterknife's DebouncingOnClickListener, doClick runs behind its
     * debounce, so rapid repeated taps collapse into one call.
     */
    @Override
    public void doClick(View view) {
        activity.doBack();
    }
}
