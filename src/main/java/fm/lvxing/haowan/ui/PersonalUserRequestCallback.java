/*
 * A login callback that builds an activity component from a task factory, passing the activity's
 * user_id. It injects the activity through that component and then runs secondaryPresenter.
 */
package fm.lvxing.haowan.ui;

import java.util.HashMap;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;

class PersonalUserRequestCallback implements BaseActivity.LoginListener {
    final PersonalHomePageActivity activity;

    PersonalUserRequestCallback(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin() {
        HashMap<String, String> params = new HashMap<>();
        // The userId is passed as a decimal string, so 42 becomes "42".
        params.put("user_id", Integer.toString(activity.userId));
        activity.createActivityComponent(new ActivityTaskFactory(activity, params)).inject(activity);
        activity.secondaryPresenter.execute();
    }
}
