/*
 * Turns actions from a notification into app behaviour, chosen by the broadcast's action string.
 * SEE and IGNORE both cancel the notification, and SEE then opens MainActivity on the FOLLOW page,
 * forwarding the INT extra. RETRY and CLOSE leave the notification in place. They post a
 * PublishHaowanService.PublishEvent carrying UiAction.OPERATE_STATE or UiAction.CLOSE on the
 * default EventBus, and its subscribers act on it. Any other action is ignored.
 */
package fm.lvxing.haowan.broadcast;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.service.PublishHaowanService;
import fm.lvxing.haowan.ui.MainActivity;

public class PublishServiceNotificationBroadcast extends BroadcastReceiver {

    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case "fm.lvxing.tejia.SEE":
                dismissNotification(context);

                // A missing INT extra falls back to 0, and the value is passed on unchanged as
                // MainActivity's INT extra.
                int position = intent.getIntExtra("INT", 0);
                Intent resultIntent = new Intent(context, MainActivity.class);
                resultIntent.putExtra("PAGE", PageType.FOLLOW);
                resultIntent.putExtra("INT", position);
                // Needed because the activity is started from a receiver's context, which has no
                // task of its own.
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(resultIntent);
                break;
            case "fm.lvxing.tejia.IGNORE":
                dismissNotification(context);
                break;
            case "fm.lvxing.tejia.RETRY":
                EventBus.getDefault().post(new PublishHaowanService.PublishEvent(UiAction.OPERATE_STATE));
                break;
            case "fm.lvxing.tejia.CLOSE":
                EventBus.getDefault().post(new PublishHaowanService.PublishEvent(UiAction.CLOSE));
                break;
            default:
                break;
        }
    }

    // Cancels the publish progress notification (id 3949).
    private void dismissNotification(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(3949);
    }
}
