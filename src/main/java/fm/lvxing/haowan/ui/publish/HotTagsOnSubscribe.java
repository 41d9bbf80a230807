package fm.lvxing.haowan.ui.publish;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.haowan.model.search.SimpleTag;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class HotTagsOnSubscribe implements Observable.OnSubscribe<List<SimpleTag>> {
    final AddLabelTextActivity activity;

    HotTagsOnSubscribe(AddLabelTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super List<SimpleTag>> subscriber) {
        fetchHotTags(subscriber);
    }

    /**
     * Emits the hot tag list and completes only when ret is 0. An exception is passed to onError;
     * no network or another ret ends in onError with a bare Exception.
     */
    public void fetchHotTags(Subscriber<? super List<SimpleTag>> subscriber) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            try {
                // Blocks the subscribing thread until the response arrives.
                String result = HttpUtils.get(activity, ApiConfig.hotTags, null);
                ResponseResult<List<SimpleTag>> object = activity.gson.fromJson(result, new HotTagsTypeToken(this).getType());
                if (object.getRet() == 0) {
                    subscriber.onNext(object.getData());
                    subscriber.onCompleted();
                    // Returning here keeps onError from following onCompleted.
                    return;
                }
            } catch (Exception e) {
                subscriber.onError(e);
                return;
            }
        }
        subscriber.onError(new Exception());
    }
}
