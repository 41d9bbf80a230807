/*
 * After login, sets the activity's toggle to off, then rebuilds the activity component with a
 * payload holding the current tag name and injects it into the activity. Only then does it start
 * subscriptionPresenter.
 */
package fm.lvxing.haowan.ui;

import java.util.HashMap;
import java.util.Map;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;

class HaowanTagDisableAction implements BaseActivity.LoginListener {

    final HaowanTagActivity activity;

    HaowanTagDisableAction(HaowanTagActivity a) {
        this.activity = a;
    }

    public void onLogin() {
        activity.onToggle(false);
        Map<String, String> payloadData = new HashMap<String, String>();
        payloadData.put("tag", activity.tagName);
        // The payload map is built fresh on each login, so it carries the tag name current at that
        // moment.
        activity.createActivityComponent(new ActivityTaskFactory(activity, payloadData))
                .inject(activity);
        activity.subscriptionPresenter.start();
    }
}
