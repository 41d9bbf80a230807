/*
 * Runs after login. It flips the watched flag, updates the follow button to the new state at once,
 * then sends the follow or unfollow request that matches.
 */
package fm.lvxing.haowan.ui.coterie;

import fm.lvxing.haowan.BaseActivity;

class InterestGroupDetailToggleNavigator implements BaseActivity.LoginListener {
  final InterestGroupDetailActivity activity;

  InterestGroupDetailToggleNavigator(InterestGroupDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLogin() {
    activity.watched = !activity.watched;
            activity.updateFollowButton(activity.watched);
            // Example: watched goes from false to true, so followGroup runs.
            if (activity.watched) {
                activity.followGroup();
            } else  {
                activity.unfollowGroup();
            }
  }
}
