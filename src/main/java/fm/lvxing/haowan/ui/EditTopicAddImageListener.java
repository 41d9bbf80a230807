/*
 * ButterKnife click binding for the topic editor's add-image control. The debouncing base class
 * drops clicks that come too close together; the rest call the activity's addImage.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditTopicAddImageListener extends DebouncingOnClickListener {

    final EditTopicActivity$$ViewInjector injector;
    final EditTopicActivity activity;

    EditTopicAddImageListener(EditTopicActivity$$ViewInjector injector, EditTopicActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.addImage();
    }
}
