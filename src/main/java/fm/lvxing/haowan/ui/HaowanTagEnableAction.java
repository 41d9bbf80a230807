/*
 * Mirror of the disable action: after login it sets the toggle on, re-injects the activity through
 * a component built with the current tag name, and calls execute on sharePresenter.
 */
package fm.lvxing.haowan.ui;

import java.util.HashMap;
import java.util.Map;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;

class HaowanTagEnableAction implements BaseActivity.LoginListener {

    final HaowanTagActivity activity;

    HaowanTagEnableAction(HaowanTagActivity a) {
        this.activity = a;
    }

    public void onLogin() {
        activity.onToggle(true);
        Map<String, String> payloadData = new HashMap<String, String>();
        payloadData.put("tag", activity.tagName);
        activity.createActivityComponent(new ActivityTaskFactory(activity, payloadData))
                .inject(activity);
        activity.sharePresenter.execute();
    }
}
