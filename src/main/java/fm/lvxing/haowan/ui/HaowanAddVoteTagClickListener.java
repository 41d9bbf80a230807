/*
 * Passes a click on to the detail activity's addVoteTag method. The base class drops rapid
 * repeated clicks before doClick runs.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HaowanAddVoteTagClickListener extends DebouncingOnClickListener {

    final HaowanDetailActivity$$ViewInjector injector;
    final HaowanDetailActivity activity;

    HaowanAddVoteTagClickListener(HaowanDetailActivity$$ViewInjector injector, HaowanDetailActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override public void doClick(View p0) {
        activity.addVoteTag();
    }
}
