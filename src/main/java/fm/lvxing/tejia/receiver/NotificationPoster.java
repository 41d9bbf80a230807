/*
 * Builds and posts a system notification for one push message. Receivers call setPayload and then
 * show; show drops messages older than an hour, fills in a default title and empty content, and
 * builds a click intent to XiaomiNotificationActivity carrying action, label and value. Actions in
 * supportedActions parse value as PushNotification and post through NotificationHelper, either
 * with an image URL from the payload handled off the main thread or with the app icon and an
 * unread count; feedback_reply does the same with PushNotificationTalk; anything else is posted
 * directly with NotificationCompat.
 */
package fm.lvxing.tejia.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import fm.lvxing.haowan.model.PushNotification;
import fm.lvxing.haowan.model.PushNotificationTalk;
import fm.lvxing.tejia.R;
import fm.lvxing.tejia.XiaomiNotificationActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationPoster {
    private static String TAG = "PushMessageToNotification";
    /**
     * Static, so the rotation of generic notification ids continues across every poster instance
     * in the process.
     */
    private static int notificationId = 0;
    Context context;
    private String title = null;
    private String content = null;
    private String action = null;
    private String label = null;
    private String value = null;
    private double timestamp = 0.0;
    private Gson gson;
    /**
     * Matched with String.contains against this comma-joined text rather than split into items.
     */
    private String supportedActions = "user_follow,haowan_vote,haowan_comment,followlist_haowan,user_recommend_list";

    public NotificationPoster(Context context){
        this.context = context;
        gson = new Gson();
    }
    /**
     * Must be called before show; ts is in milliseconds, as both receivers multiply the payload
     * seconds by 1000.
     */
    public void setPayload(double ts, String title, String content, String action, String label, String value){
        this.timestamp = ts;
        this.title = title;
        this.content = content;
        this.action = action;
        this.label = label;
        this.value = value;
    }
    /**
     * The OnSubscribe work runs on a new thread and NotificationImageSubscriber receives its
     * result on the main thread, so show returns before the image is available.
     */
    private void loadAvatarAndNotify(String title, String content, @NonNull String iconUrl, Intent intent, NotificationHelper.MessageType type, int count){
        Observable.create(new BitmapLoadOnSubscribe(this, iconUrl))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotificationImageSubscriber(this, title, intent, content, type, count));
    }

    /**
     * Same as notifyWithType with the count fixed at 1.
     */
    private void notifyDefault(String title, String content, Intent intent, NotificationHelper.MessageType type){
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_launcher);
        new NotificationHelper.NotificationBuilder(context)
                .setIcon(bitmap)
                .setName(title)
                .setContentIntent(intent)
                .setContent(content)
                .setType(type)
                .setCount(1).show();
    }

    private void notifyWithType(String title, String content, Intent intent, NotificationHelper.MessageType type, int count){
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_launcher);
        new NotificationHelper.NotificationBuilder(context)
                .setIcon(bitmap)
                .setName(title)
                .setContentIntent(intent)
                .setContent(content)
                .setType(type)
                .setCount(count).show();
    }
    private void notifyWithAvatar(String title, String content, String iconUrl, Intent intent, int count){
        // A count above 1, such as 3 unread votes, shows the app icon with the count; a count of 1
        // or less fetches the single user's image instead.
        if (count > 1){
            notifyWithType(title, content, intent, NotificationHelper.MessageType.OTHER, count);
        } else {
            loadAvatarAndNotify(title, content, iconUrl, intent, NotificationHelper.MessageType.OTHER, count);
        }
    }
    public void show(){
        long currentTimestamp = System.currentTimeMillis();
        // Example: a payload stamped two hours ago gives 7,200,000 ms, above the 3,600,000 ms
        // limit, so nothing is shown; a timestamp in the future gives a negative difference and
        // passes.
        double timeDiff = currentTimestamp - timestamp;
        if (timeDiff > 3600 * 1000){
            return;
        }
        PushNotification message;
        PushNotificationTalk messageTalk;

        if (title == null)
            title = "通知";
        if (content == null)
            content = "";

        Intent intent = new Intent(context, XiaomiNotificationActivity.class);
        if (action != null)
            intent.putExtra("action", action);
        if (label != null)
            intent.putExtra("label", label);
        if (value != null)
            intent.putExtra("value", value);
        // A unique action makes each intent distinct under Intent.filterEquals, so PendingIntents
        // built from it, like the one below with request code 0 and FLAG_UPDATE_CURRENT, do not
        // overwrite the extras of an earlier notification.
        intent.setAction("openNotificationActivity_" + System.currentTimeMillis());
        if (action != null && supportedActions.contains(action)){
            try {
                // A null or malformed value leaves message null instead of throwing.
                message = value != null ? gson.fromJson(value, PushNotification.class) : null;
            } catch (JsonSyntaxException e) {
                message = null;
            }
            // Only user_recommend_list may go on without a parsed value, since its branch never
            // reads message.
            if (message == null && !"user_recommend_list".equals(action)) {
                return;
            }
            // Follow and followlist always use one image and a count of 1; votes and comments let
            // the payload's unread count choose between an image and a counted app icon.
            switch (action) {
                case "user_follow":
                    loadAvatarAndNotify(title, content, message.getFollowerUser().getHeadImgUrl(), intent, NotificationHelper.MessageType.FOLLOW, 1);
                    break;
                case "haowan_vote":
                    notifyWithAvatar(title, content, message.getVoteUser().getHeadImgUrl(), intent, message.getUnReadCount());
                    break;
                case "haowan_comment":
                    notifyWithAvatar(title, content, message.getCommentUser().getHeadImgUrl(), intent, message.getUnReadCount());
                    break;
                case "followlist_haowan":
                    loadAvatarAndNotify(title, content, message.getHaowanUser().getHeadImgUrl(), intent, NotificationHelper.MessageType.FOLLOWLIST, 1);
                    break;
                case "user_recommend_list":
                    notifyDefault(title, content, intent, NotificationHelper.MessageType.USERRECOMMENDLIST);
                    break;
                default: break;
            }
        } else if (action != null && "feedback_reply".equals(action)){
            // Gson returns null for a null value, which the check below turns into no
            // notification.
            messageTalk = gson.fromJson(value, PushNotificationTalk.class);
            if (messageTalk == null){
                return;
            }
            loadAvatarAndNotify(title, content, messageTalk.getTalkUser().getHeadimg(), intent, NotificationHelper.MessageType.FOLLOWLIST, 1);
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ic_launcher);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_lxfm_notification)
                    .setLargeIcon(bitmap)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            // Generic notifications rotate through ids 100 to 104: a counter of 7 gives 7 % 5 +
            // 100 = 102, and the sixth such notification replaces the first. The counter advances
            // even when a fixed id is chosen below.
            int curNotificationId = notificationId%5 + 100;
            notificationId++;
            // These actions get fixed ids, so a new one replaces the previous notification of the
            // same action instead of stacking.
            if (action != null && action.equals("comments_to_me")) {
                curNotificationId = 111;
            } else if (action != null && action.equals("goentry")) {
                curNotificationId = 112;
            } else if (action != null && action.equals("rush_buy_push")) {
                curNotificationId = 113;
            }
            NotificationManagerCompat.from(context).notify(curNotificationId, builder.build());
        }
    }

}
