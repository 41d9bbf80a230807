/*
 * Produces the sticker list for the photo-processing adapter as an Rx source. On subscribe it
 * checks the network, makes a blocking GET, and parses the JSON with the adapter's Gson into a
 * StickerResponse. It then emits that response once and completes.
 */
package fm.lvxing.haowan.ui.adapter;

import android.text.TextUtils;

import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;

import rx.Observable;
import rx.Subscriber;

class StickerListFetcher implements Observable.OnSubscribe<PhotoProcessingListAdapter.StickerResponse> {
    final PhotoProcessingListAdapter adapter;

    StickerListFetcher(PhotoProcessingListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void call(Subscriber<? super PhotoProcessingListAdapter.StickerResponse> subscriber) {
        fetchStickers(subscriber);
    }

    public void fetchStickers(Subscriber<? super PhotoProcessingListAdapter.StickerResponse> subscriber) {
        // No network, an empty body, a non-zero ret, null data or any exception all fall through
        // to the single onError at the end.
        if (NetworkUtils.isNetworkAvailable(adapter.context)) {
            try {
                String response = HttpUtils.get(adapter.context, "http://app.example/api/v3/sticker/list", null);
                if (!TextUtils.isEmpty(response)) {
                    // The type token supplies the full generic response type that Gson needs.
                    PhotoProcessingListAdapter.StickerResponse photoSignResult = adapter.gson.fromJson(response, new StickerResultTypeToken(this).getType());
                    if (photoSignResult.getRet() == 0 && photoSignResult.getData() != null) {
                        subscriber.onNext(photoSignResult);
                        subscriber.onCompleted();
                        // Returning here prevents onError from following onCompleted.
                        return;
                    }
                }
            } catch (Exception e) {
                // any failure ends in onError below
            }
        }
        subscriber.onError(new Exception());
    }
}
