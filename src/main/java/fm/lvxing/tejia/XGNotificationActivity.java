/*
 * Invisible activity opened when an XG push notification is tapped: on resume it asks
 * XGPushManager for the click result, parses the custom JSON into action, label and value, hands
 * them to NotificationRouter and finishes.
 */
package fm.lvxing.tejia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.ui.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class XGNotificationActivity extends BaseActivity {
    private Context context;
    private final String tag = "XGNotificationActivity";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Kept for handleCustomContent, which runs later from onResume.
        context = this;
        getSupportActionBar().hide();
    }

    @Override
    protected void onResume(){
        super.onResume();
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        // No click result means the activity was not started from a notification, so it closes
        // without navigating.
        if(click == null){
            finish();
        } else {
            String customContent = click.getCustomContent();
            if (customContent == null || customContent.length() == 0){
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                handleCustomContent(customContent);
                finish();
            }
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        // Paired with the onActivityStarted call in onResume.
        XGPushManager.onActivityStoped(this);
    }


    @Override
    protected void onDestroy(){
    	super.onDestroy();
    }
    
    private void handleCustomContent(String customContent){
        String action = null, label = null, value = null;
        try {
            // A parse error keeps whichever fields were read before it and leaves the rest null;
            // route then opens the main screen if all three are null, or logs and ignores a
            // partial set.
            JSONObject json = new JSONObject(customContent);
            if(!json.isNull("action")){
            	action = json.getString("action");
            }
            if(!json.isNull("label")){
            	label = json.getString("label");
            }
            if(!json.isNull("value")){
            	value = json.getString("value");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new NotificationRouter(context).route(action, label, value);
    }

}
