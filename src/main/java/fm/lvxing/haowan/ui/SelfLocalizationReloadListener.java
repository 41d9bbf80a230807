/*
 * Debounced click binding that calls SelfLocalizationActivity.reLoad(). Butter Knife's
 * DebouncingOnClickListener ignores further taps until the current click has been handled.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelfLocalizationReloadListener extends DebouncingOnClickListener {
    final SelfLocalizationActivity$$ViewInjector injector;
    final SelfLocalizationActivity target;

    SelfLocalizationReloadListener(SelfLocalizationActivity$$ViewInjector injector, SelfLocalizationActivity selfLocalizationActivity) {
        this.injector = injector;
        this.target = selfLocalizationActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.target.reLoad();
    }
}
