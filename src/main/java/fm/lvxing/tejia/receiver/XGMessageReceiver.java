/*
 * Receives XG push callbacks. Most of them turn the result into a status text, log it under
 * TPushReceiver and pass it to logResult, with an errorCode of 0 taken as success. onTextMessage
 * is the one that acts: it reads timestamp, action, label and value from the message's custom JSON
 * and hands them, with the title and content, to NotificationPoster, which decides whether and how
 * to show a notification.
 */
package fm.lvxing.tejia.receiver;

import android.content.Context;
import android.util.Log;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class XGMessageReceiver extends XGPushBaseReceiver {
    private void logResult(Context context, String result)
    {
    }
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {
        // Null arguments end the callback with nothing logged.
        if(context == null || result == null)
        {
            return;
        }
        // The text is a fixed prefix followed by the result's toString.
        logResult(context,"您有1条新消息, "+ "通知被展示 ， " + result.toString());
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if(context == null)
        {
            return;
        }

        String text = "";
        if(errorCode == 0)
        {
            text = "反注册成功";
        }
        else
        {
            // Failure texts append the numeric error code so it appears in the log.
            text = "反注册失败" + errorCode;
        }
        Log.d("TPushReceiver", text);
        logResult(context,text);
    }


    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if(context == null)
        {
            return;
        }
        String text = "";
        if(errorCode == 0)
        {
            text = "\"" + tagName + "\"" + "设置成功";
        }
        else
        {
            text = "\"" + tagName + "\"" + "设置失败,错误码：" + errorCode;
        }
        Log.d("TPushReceiver", text);
        logResult(context,text);
    }



    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if(context == null)
        {
            return;
        }
        String text = "";
        if(errorCode == 0)
        {
            text = "\"" + tagName + "\"" + "删除成功";
        }
        else
        {
            text = "\"" + tagName + "\"" + "删除失败,错误码：" + errorCode;
        }

        Log.d("TPushReceiver", text);
        logResult(context,text);
    }


    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        if(context == null || message == null)
        {
            return;
        }

        String text = "";
        // Action type 0 marks a tap and 2 a dismissal; any other type leaves the text empty.
        if(message.getActionType() == 0L)
        {
            //通知在通知栏被点击啦。。。。。
            text = "通知被打开 :" + message;
        }
        else if(message.getActionType() == 2L)
        {
            //通知被清除啦。。。。
            text = "通知被清除 :" + message;
        }

        //获取自定义key-value
        String customContent = message.getCustomContent();
        // Only the "key" field of the custom JSON is read here, and its value is only logged.
        if(customContent != null && customContent.length() != 0)
        {
            try {
                JSONObject obj = new JSONObject(customContent);
                if(!obj.isNull("key"))
                {
                    String value = obj.getString("key");
                    Log.d("TPushReceiver", "get custom value:" + value);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("TPushReceiver", text);
        logResult(context,text);


    }


    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if(context == null || message == null)
        {
            return;
        }
        String text = "";
        if(errorCode == 0)
        {
            text = message + "注册成功";
            message.getToken();
        }
        else
        {
            text = message + "注册失败，错误码：" + errorCode;
        }
        Log.d("TPushReceiver", text);
        logResult(context,text);
    }


    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        String customContent = message.getCustomContent();
        //获取自定义key-value
        String action = null, label = null, value = null;
        // Defaults to the arrival time, so a payload without a timestamp always passes the
        // one-hour age check in show.
        long timestamp = System.currentTimeMillis();
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                if(!obj.isNull("timestamp")){
                    timestamp = obj.getLong("timestamp");
                    // The payload gives seconds; multiplying by 1000 yields the milliseconds that
                    // show compares with System.currentTimeMillis, e.g. 90 becomes 90000.
                    timestamp *= 1000;
                }
                if(!obj.isNull("action")){
                    action = obj.getString("action");
                }
                if(!obj.isNull("label")){
                    label = obj.getString("label");
                }
                if(!obj.isNull("value")){
                    value = obj.getString("value");
                }
            } catch (JSONException e) {
                // On a JSON error the fields read before it keep their values, the rest stay null,
                // and the poster is still called.
                e.printStackTrace();
            }
        }

        Log.d("TPushReceiver", text);

        // A new poster per message; setPayload must precede show.
        NotificationPoster poster = new NotificationPoster(context);
        poster.setPayload(timestamp, message.getTitle(), message.getContent(), action, label, value);
        poster.show();
    }

}
