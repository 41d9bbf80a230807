/*
 * Receives one search result list, puts it in the activity's result adapter, and shows mError only
 * when the list is empty. On completion or error it unsubscribes, shows mCancel and hides the
 * mLoading view. Errors are also shown as a toast.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import fm.lvxing.domain.entity.RecommendEntity;

import java.util.List;

import rx.Subscriber;

class SearchQuestionSubscriber extends Subscriber<List<RecommendEntity>> {
    final SearchQuestionActivity activity;

    SearchQuestionSubscriber(SearchQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<RecommendEntity> list) {
        showResults(list);
    }

    @Override
    public void onCompleted() {
        unsubscribe();
        activity.mCancel.setVisibility(View.VISIBLE);
        activity.mLoading.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // The cast assumes every error is an Exception, which holds for the errors
        // SearchQuestionOnSubscribe sends.
        activity.showToast(((Exception) e).getMessage());
        unsubscribe();
        activity.mCancel.setVisibility(View.VISIBLE);
        activity.mLoading.setVisibility(View.GONE);
    }

    public void showResults(List<RecommendEntity> results) {
        activity.resultAdapter.setItems(results);
        // An empty list still replaces the adapter's items, so old results are cleared before the
        // error view appears.
        if (results.size() == 0) {
            activity.mError.setVisibility(View.VISIBLE);
        } else {
            activity.mError.setVisibility(View.GONE);
        }
    }
}
