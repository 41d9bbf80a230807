/*
 * Broadcast receiver held by the topic editor. Any broadcast it receives finishes
 * EditTopicActivity, whatever the intent contains.
 */
package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class EditTopicFinishReceiver extends BroadcastReceiver {

    final EditTopicActivity activity;

    EditTopicFinishReceiver(EditTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // close this finished page
        activity.finish();
    }
}
