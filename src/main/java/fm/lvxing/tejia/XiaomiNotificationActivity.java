/*
 * Invisible activity targeted by the click intents that NotificationPoster builds; it reads the
 * action, label and value extras, routes them through NotificationRouter and closes itself.
 */
package fm.lvxing.tejia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import fm.lvxing.haowan.BaseActivity;

public class XiaomiNotificationActivity extends BaseActivity {
    private Context context;
    private final String tag = "XiaomiNotificationActivity";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        context = this;
        getSupportActionBar().hide();
    }

    @Override
    protected void onResume(){
        super.onResume();
        Intent intent = getIntent();

        // Absent extras come back null; all three null sends the user to the main screen.
        String action = intent.getStringExtra("action");
        String label = intent.getStringExtra("label");
        String value = intent.getStringExtra("value");
        new NotificationRouter(context).route(action, label, value);

        finish();
    }

    @Override
    protected void onPause(){
        super.onPause();
    }


    @Override
    protected void onDestroy(){
        super.onDestroy();
    }
}
