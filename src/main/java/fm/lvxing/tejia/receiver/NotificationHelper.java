/*
 * Builds a status bar notification with a custom layout for an incoming message and posts it. A
 * NotificationBuilder reads the user's sound and vibration preferences and fills a RemoteViews
 * layout through chained setters. show() then posts it under an ID taken from the message type, so
 * a later notification of the same type replaces the earlier one. setType must come before
 * setContentIntent, because the pending intent's request code is read from the type at that
 * moment.
 */
package fm.lvxing.tejia.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import fm.lvxing.util.UserPrefs;
import fm.lvxing.tejia.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NotificationHelper {


    public static class NotificationBuilder {
        private Context context;
        private NotificationManager notificationManager;
        private NotificationCompat.Builder builder;
        private RemoteViews remoteViews;
        private MessageType type;
        private SimpleDateFormat timeFormat;
        private int count;
        private boolean vibrateEnabled;
        private boolean soundEnabled;

        /**
         * Sets the fixed builder options and stamps the current time. The time shown is therefore
         * when the builder was made, unless the OTHER summary path rewrites it.
         */
        public NotificationBuilder(Context context) {
            this.context = context;
            this.soundEnabled = UserPrefs.getNotificationSound(context);
            this.vibrateEnabled = UserPrefs.getNotificationVibrate(context);
            this.timeFormat = new SimpleDateFormat("HH:mm");

            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            builder = new NotificationCompat.Builder(context);
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_app_message);
            type = MessageType.OTHER;

            builder.setContent(remoteViews)
                    .setSmallIcon(R.drawable.ic_lxfm_notification)
                    .setTicker("哪好玩")
                    .setAutoCancel(true)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setCategory(Notification.CATEGORY_MESSAGE);
            // Combines only the enabled effects; with both preferences off, setDefaults is never
            // called and no default sound or vibration is requested.
            int deafults = 0;
            if (vibrateEnabled) {
                deafults |= Notification.DEFAULT_VIBRATE;
            }
            if (soundEnabled) {
                deafults |= Notification.DEFAULT_SOUND;
            }
            if (deafults != 0) {
                builder.setDefaults(deafults);
            }
            remoteViews.setTextViewText(R.id.time, formatTime());
        }

        public NotificationBuilder setType(MessageType type) {
            this.type = type;
            return this;
        }

        public NotificationBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public NotificationBuilder setContentIntent(Intent contentIntent) {
            // The request code is the type's code, and FLAG_UPDATE_CURRENT overwrites the extras
            // of an existing pending intent with the same code. If setType was not called first,
            // OTHER's code 304 is used.
            builder.setContentIntent(PendingIntent.getActivity(context, type.code, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            return this;
        }

        public NotificationBuilder setIcon(Bitmap bitmap) {
            remoteViews.setImageViewBitmap(R.id.icon, bitmap);
            return this;
        }

        public NotificationBuilder setName(String name) {
            remoteViews.setTextViewText(R.id.name, name);
            // The ticker keeps whichever text was set last, so calling setContent after setName
            // makes the content the ticker.
            builder.setTicker(name);
            return this;
        }

        public NotificationBuilder setContent(String content) {
            remoteViews.setTextViewText(R.id.con, content);
            builder.setTicker(content);
            return this;
        }

        public void show() {
            // Every listed type ends in postNotification. Only OTHER with a count above one first
            // turns the layout into a summary: for example, count 3 shows the app logo, the app
            // name and a three-message text, and hides the img view.
            switch (type) {
                case OTHER:
                    // Several pending messages are collapsed into one summary notification
                    if (count > 1) {
                        remoteViews.setImageViewResource(R.id.icon, R.drawable.ic_jump_lxfmlogo);
                        remoteViews.setTextViewText(R.id.name, "哪好玩");
                        remoteViews.setTextViewText(R.id.con, String.format("你有%d条新消息", count));
                        remoteViews.setTextViewText(R.id.time, formatTime());
                        remoteViews.setViewVisibility(R.id.img, View.GONE);
                    }
                // There is no break above, so OTHER falls through to here and posts either the
                // summary or the single message.
                case FOLLOW:
                case FOLLOWLIST:
                case USERRECOMMENDLIST:
                    postNotification(type);
                    break;
            }
        }

        private String formatTime() {
            return timeFormat.format(new Date());
        }


        private void postNotification(MessageType type) {
            // Using the type's code as the ID replaces any notification already shown for that
            // type instead of adding another.
            notificationManager.notify(type.code, builder.build());
        }
    }

    /**
     * Each constant's code is used both as the notification ID and as the pending intent request
     * code.
     */
    enum MessageType {
        FOLLOW(303),
        OTHER(304),
        FOLLOWLIST(305),
        USERRECOMMENDLIST(306);

        public int code;

        private MessageType(int code) {
            this.code = code;
        }
    }
}
