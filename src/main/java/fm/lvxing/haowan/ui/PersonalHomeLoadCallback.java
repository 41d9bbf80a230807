/*
 * Login callback that rebuilds the activity's Dagger component with a task factory keyed by the
 * page's user id, injects it, then runs the relation presenter.
 */
package fm.lvxing.haowan.ui;

import java.util.HashMap;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;

class PersonalHomeLoadCallback implements BaseActivity.LoginListener {
    private final PersonalHomePageActivity activity;

    PersonalHomeLoadCallback(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin() {
        int myuid = activity.userId;
        String myuidString = Integer.toString(myuid);
        // The id goes in as a string under user_id, so 42 becomes "42".
        HashMap<String, String> taskMap = new HashMap<>();
        taskMap.put("user_id", myuidString);
        activity.createActivityComponent(
                new ActivityTaskFactory(activity, taskMap)).inject(activity);
        // This must come after inject, which assigns relationPresenter.
        activity.relationPresenter.execute();
    }
}
