/*
 * Receives a tag list from an Rx stream and shows it in the label activity's history list, passing
 * the activity's last input along with it. On error it shows a data-failure toast and hides the
 * progress bar.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;

import fm.lvxing.haowan.model.search.SimpleTag;
import fm.lvxing.tejia.R;

import java.util.List;

import rx.Subscriber;

class AddLabelTagsSubscriber2 extends Subscriber<List<SimpleTag>> {
    final AddLabelTextActivity activity;

    AddLabelTagsSubscriber2(AddLabelTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<SimpleTag> tags) {
        showTags(tags);
    }

    @Override
    public void onCompleted() {
        // Unsubscribing on both completion and error detaches this subscriber from the stream once
        // it has ended.
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        unsubscribe();
        activity.showToast(activity.getString(R.string.msg_data_fail));
        activity.progressBar.setVisibility(View.GONE);
    }

    public void showTags(List<SimpleTag> tags) {
        activity.historyAdapter.setTags(tags, activity.lastInput);
        activity.progressBar.setVisibility(View.GONE);
        activity.historyList.setVisibility(View.VISIBLE);
    }
}
