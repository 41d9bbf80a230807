/*
 * ButterKnife click binding for the topic editor's back control. The debouncing base class drops
 * clicks that come too close together, and the rest call the activity's back method.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditTopicBackListener extends DebouncingOnClickListener {

    final EditTopicActivity$$ViewInjector injector;
    final EditTopicActivity activity;

    EditTopicBackListener(EditTopicActivity$$ViewInjector injector, EditTopicActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
