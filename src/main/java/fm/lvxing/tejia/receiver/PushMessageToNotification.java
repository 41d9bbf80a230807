/*
 * Turns one loaded push message into a system notification that opens XiaomiNotificationActivity
 * when tapped. A caller constructs it with a Context, calls loadMessage to store the message
 * fields, then calls doNotify. doNotify drops stale messages, fills in a default title and text,
 * attaches action, label and value as Intent extras, and posts the notification. A static counter
 * shared by all instances supplies both the PendingIntent request code and a rotating notification
 * id. Up to five ordinary messages can stay visible at once, while three specific actions replace
 * their own earlier notification.
 */
package fm.lvxing.tejia.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import fm.lvxing.tejia.R;
import fm.lvxing.tejia.XiaomiNotificationActivity;

public class PushMessageToNotification {
    private Context mContext;  
    /**
     * Counts doNotify calls that get past the age check, across all instances; nothing here ever
     * resets it.
     */
    private static int notifyCount = 0;

    private String title = null;//新消息的标题 
    private String description = null;//新消息的内容 
    private String action = null;
    private String label = null;
    private String value = null;
    /**
     * Compared against System.currentTimeMillis, so callers must pass epoch milliseconds.
     */
    private double timestamp = 0;
    
    public PushMessageToNotification(Context context) {  
        mContext = context;  
    }  
    
    /**
     * Only stores the values; nothing is shown until doNotify is called.
     */
    public void loadMessage(double timestamp, String title, String descr, String action, String label, String value) {
    	this.timestamp = timestamp;
    	this.title = title;
    	this.description = descr;
    	this.action = action;
    	this.label = label;
    	this.value = value;
    }
  
    public void doNotify() {
    	// messages older than one hour are not shown
    	if (System.currentTimeMillis() - timestamp > 60 * 60 * 1000) {
    		return;
    	}
        // The defaults are written back into the fields, so a later doNotify on the same instance
        // sees them as if they had been loaded.
        if (title == null) {
        	title = "通知";
        }
        if (description == null) {
        	description = "";
        }
        
        Bitmap largeIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher);

        android.support.v4.app.NotificationCompat.Builder mBuilder =  
                new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.drawable.ic_lxfm_notification)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setContentText(description)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        
        Intent resultIntent = new Intent(mContext, XiaomiNotificationActivity.class);
        if (action != null) {
        	resultIntent.putExtra("action", action);
        }
        if (label != null) {
        	resultIntent.putExtra("label", label);
        }
        if (value != null) {
        	resultIntent.putExtra("value", value);
        }
        // The counter as request code gives each notification its own PendingIntent;
        // FLAG_UPDATE_CURRENT sets its extras to this message's.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, notifyCount, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        
        mBuilder.setContentIntent(resultPendingIntent);
        
        // Rotates through ids 100 to 104. Counts 0 and 5 both give 100, so the sixth ordinary
        // message replaces the first.
        int mNotificationId = (notifyCount % 5) + 100;
        notifyCount ++;
        // 特定动作使用固定的NotificationId, 同类通知会相互替换
        if (action != null && action.equals("comments_to_me")) {
        	mNotificationId = 111;
        } else if (action != null && action.equals("goentry")) {
        	mNotificationId = 112;
        } else if (action != null && action.equals("rush_buy_push")) {
        	mNotificationId = 113;
        }

        NotificationManagerCompat mNotifyMgr = NotificationManagerCompat.from(mContext);
        // Builds the notification and issues it.
        mNotifyMgr.notify(mNotificationId, mBuilder.build());
    }
}
