/*
 * ButterKnife click binding for the topic editor's submit control. The debouncing base class drops
 * clicks that come too close together, and the rest call the activity's submit.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditTopicSubmitListener extends DebouncingOnClickListener {

    final EditTopicActivity$$ViewInjector injector;
    final EditTopicActivity activity;

    EditTopicSubmitListener(EditTopicActivity$$ViewInjector injector, EditTopicActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submit();
    }
}
