/*
 * Receives the bitmap loaded for a notification, rotates it, and posts a notification with the
 * stored title, content, intent, type and message count. Completion and errors only unsubscribe,
 * so a failed image load posts nothing.
 */
package fm.lvxing.tejia.receiver;

import android.content.Intent;
import android.graphics.Bitmap;

import fm.lvxing.util.ImageRotator;

import rx.Subscriber;

class NotificationImageSubscriber extends Subscriber {
    final NotificationPoster receiver;
    final String title;
    final Intent intent;
    final String content;
    final NotificationHelper.MessageType type;
    final int count;

    NotificationImageSubscriber(NotificationPoster poster, String title, Intent intent, String content, NotificationHelper.MessageType type, int count) {
        receiver = poster;
        this.title = title;
        this.intent = intent;
        this.content = content;
        this.type = type;
        this.count = count;
    }

    @Override
    public void onNext(Object o) {
        showNotification((Bitmap) o);
    }

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        unsubscribe();
    }

    public void showNotification(Bitmap icon) {
        Bitmap rotateIcon = ImageRotator.rotate(icon);
        // A new builder for each bitmap reads the current sound and vibration preferences and
        // stamps the time when the notification is shown.
        new NotificationHelper.NotificationBuilder(receiver.context)
                .setIcon(rotateIcon)
                .setName(title)
                .setContentIntent(intent)
                .setContent(content)
                .setType(type)
                .setCount(count)
                .show();
    }
}
