/*
 * Calls back() on the tab activity for a debounced click, so quick repeat taps on the bound view
 * give one back action rather than several.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TabSwitchBackClickListener extends DebouncingOnClickListener {
    final TabSwitchFragmentsActivity$$ViewInjector injector;
    final TabSwitchFragmentsActivity activity;

    TabSwitchBackClickListener(TabSwitchFragmentsActivity$$ViewInjector switchFragmentsActivity$$ViewInjector, TabSwitchFragmentsActivity tabSwitchFragmentsActivity) {
        this.injector = switchFragmentsActivity$$ViewInjector;
        this.activity = tabSwitchFragmentsActivity;
    }

    /**
     * The clicked view is ignored; only the stored activity decides what happens.
     */
    @Override
    public void doClick(View view) {
        this.activity.back();
    }
}
