/*
 * Broadcast receiver that lowers the topic count shown in mTopicCount by one, never below zero.
 */
package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PersonalHomeTopicCountReceiver extends BroadcastReceiver {
    private final PersonalHomePageActivity activity;

    PersonalHomeTopicCountReceiver(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The shown text must be a plain integer or parseInt throws; "3" gives 2, and "0" gives
        // -1, which is clamped to 0.
        int count = Integer.parseInt(activity.mTopicCount.getText().toString()) - 1;
        if(count < 0){
            count = 0;
        }
        String countString = Integer.toString(count);
        activity.mTopicCount.setText(countString);
    }

}
