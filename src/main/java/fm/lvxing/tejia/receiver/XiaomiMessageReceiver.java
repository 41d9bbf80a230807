/*
 * Receives Xiaomi push callbacks. onReceiveMessage turns pass-through messages into local
 * notifications through NotificationPoster, after reading timestamp, action, label and value from
 * the content JSON. onCommandResult records the arguments of successful register, alias, topic and
 * accept-time commands in fields and announces the outcome with an app-wide broadcast sent through
 * App.getInstance().
 */
package fm.lvxing.tejia.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import fm.lvxing.haowan.App;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaomiMessageReceiver extends PushMessageReceiver {
    private final String LOG_TAG = "XiaomiMessageReceiver";
    /**
     * Instance state set by the callbacks with the latest content, topic, alias, registration id
     * and accept-time window.
     */
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {
        Log.d(LOG_TAG, "onReceiveMessage: " + message.toString());
        mMessage = message.getContent();
        // A topic takes precedence; the alias is stored only when the message has no topic.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        // Only pass-through messages that the SDK has not already displayed are posted here, so
        // the same message is not shown twice.
        if (message.getPassThrough() == 1 && !message.isNotified()) {
            String text = message.getTitle();
            String desc = message.getDescription();
            // Defaults to now, so a message without a timestamp passes the one-hour age check in
            // NotificationPoster.show.
            long ts = System.currentTimeMillis();
            String action = null, label = null, value = null;
            if (mMessage != null && mMessage.length() != 0) {
                try {
                    JSONObject obj = new JSONObject(mMessage);
                    if(!obj.isNull("timestamp")){
                       ts = obj.getLong("timestamp");
                        // Seconds to milliseconds, e.g. 90 becomes 90000, matching the unit of the
                        // arrival-time default.
                        ts *= 1000;
                    }
                    if(!obj.isNull("action"))
                        action = obj.getString("action");
                    if(!obj.isNull("label"))
                        label = obj.getString("label");
                    if(!obj.isNull("value"))
                        value = obj.getString("value");
                } catch (JSONException e) {
                    // Fields read before a parse error are kept, and the notification is still
                    // attempted.
                    e.printStackTrace();
                }
            }

            NotificationPoster poster = new NotificationPoster(context);
            poster.setPayload(ts, text, desc, action, label, value);
            poster.show();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.d(LOG_TAG, "onCommandResult: " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing arguments become null: a one-item list fills cmdArg1 and leaves cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments
                .get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments
                .get(1) : null);

        if ("register".equals(command)) {
            // Registration is announced only on success, with the new id as the RegId extra; a
            // failed register sends nothing.
            if (message.getResultCode() == 0) {
                mRegId = cmdArg1;
                Intent intent = new Intent("MPUSH_REGISTER_OK");
                intent.putExtra("RegId", mRegId);
                App.getInstance().sendBroadcast(intent);
            }

        } else if ("set-alias".equals(command)) {
            // The remaining commands broadcast whether or not they succeeded, carrying the raw
            // result code as ResultCode so listeners can tell the outcome.
            if (message.getResultCode() == 0) {
                mAlias = cmdArg1;
            }
            Intent intent = new Intent("MPUSH_COMMAND_SET_ALIAS_DONE");
            intent.putExtra("ResultCode", message.getResultCode());
            App.getInstance().sendBroadcast(intent);

        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                // On success, unset-alias records its argument into mAlias, just as set-alias
                // does.
                mAlias = cmdArg1;
            }
            Intent intent = new Intent("MPUSH_COMMAND_UNSET_ALIAS_DONE");
            intent.putExtra("ResultCode", message.getResultCode());
            App.getInstance().sendBroadcast(intent);

        } else if (MiPushClient.COMMAND_SUBSCRIBE_TOPIC.equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
            }
            Intent intent = new Intent("MPUSH_COMMAND_SUBSCRIBE_TOPIC_DONE");
            intent.putExtra("ResultCode", message.getResultCode());
            App.getInstance().sendBroadcast(intent);
        } else if (MiPushClient.COMMAND_UNSUBSCRIBE_TOPIC.equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
            }
            Intent intent = new Intent("MPUSH_COMMAND_UNSUBSCRIBE_TOPIC_DONE");
            intent.putExtra("ResultCode", message.getResultCode());
            App.getInstance().sendBroadcast(intent);
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0) {
                // Accept-time stores the first two arguments as the start and end of the window.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
            Intent intent = new Intent("MPUSH_COMMAND_SET_ACCEPT_TIME_DONE");
            intent.putExtra("ResultCode", message.getResultCode());
            App.getInstance().sendBroadcast(intent);
        }
    }
}
