/*
 * Handles tag search results. On success it caches the result as JSON, hands its tags to the
 * adapter and hides the progress bar. On failure it hides the bar and shows an error toast.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.model.search.TagLocationSearchResult;

import rx.Subscriber;

class TagLocationSearchSubscriber extends Subscriber<TagLocationSearchResult> {
    final SearchHaowanActivity activity;

    TagLocationSearchSubscriber(SearchHaowanActivity activity) {
        this.activity = activity;
    }

    @Override // rx.Observer
    public void onNext(TagLocationSearchResult tagLocationSearchResult) {
        showTags(tagLocationSearchResult);
    }

    @Override // rx.Observer
    public void onCompleted() {
        unsubscribe();
    }

    @Override // rx.Observer
    public void onError(Throwable e) {
        unsubscribe();
        // 8 is View.GONE; the bar is hidden on both the error and the success path.
        this.activity.progressBar.setVisibility(8);
        this.activity.showToast("出错了");
    }

    public void showTags(TagLocationSearchResult tagLocationSearchResult) {
        // The whole result is cached as JSON before the tags are shown, so the cache holds the
        // same data the adapter receives.
        this.activity.cacheTagResult(this.activity.gson.toJson(tagLocationSearchResult));
        this.activity.adapter.setTags(tagLocationSearchResult.getTags());
        this.activity.progressBar.setVisibility(8);
    }
}
