/*
 * Click handler that calls reLoad on the tag activity. Extending DebouncingOnClickListener means
 * doClick is reached only after ButterKnife's debounce filters out rapid repeated taps.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HaowanTagReloadClickListener extends DebouncingOnClickListener {

    final HaowanTagActivity$$ViewInjector injector;
    final HaowanTagActivity activity;

    HaowanTagReloadClickListener(HaowanTagActivity$$ViewInjector i, HaowanTagActivity a) {
        this.injector = i;
        this.activity = a;
    }

    @Override
    public void doClick(View view) {
        activity.reLoad();
    }
}
