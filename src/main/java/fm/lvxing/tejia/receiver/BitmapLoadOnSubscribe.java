/*
 * Turns a blocking Glide image load into an RxJava source. On subscription it fetches the bitmap
 * at the URL, sized 300 by 300 with the poster's context, then emits it once and completes. Any
 * failure is passed on as an error.
 */
package fm.lvxing.tejia.receiver;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import rx.Observable;
import rx.Subscriber;

class BitmapLoadOnSubscribe implements Observable.OnSubscribe {
    final NotificationPoster receiver;
    final String url;

    BitmapLoadOnSubscribe(NotificationPoster poster, String url) {
        receiver = poster;
        this.url = url;
    }

    @Override
    public void call(Object subscriber) {
        loadBitmap((Subscriber<? super Bitmap>) subscriber);
    }

    public void loadBitmap(Subscriber<? super Bitmap> subscriber) {
        try {
            // get() blocks until the image is loaded, so this source must be subscribed on a
            // background thread.
            Bitmap icon = Glide.with(receiver.context)
                    .load(url)
                    .asBitmap()
                    .into(300, 300)
                    .get();
            subscriber.onNext(icon);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
