/*
 * Login callback that flips a coterie's watched flag, refreshes the follower count label, and
 * sends a follow or unfollow request through the fragment by coterie id. It then restyles the
 * follow button to match the new state.
 */
package fm.lvxing.haowan.ui.coterie;

import android.os.Build;
import android.widget.TextView;

import fm.lvxing.domain.entity.CoterieEntity;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.tejia.R;

class FollowToggleCallback implements BaseActivity.LoginListener {
	final CoterieDetailFragment fragment;
	final CoterieEntity entity;
	final TextView countView;
	final TextView followButton;
	FollowToggleCallback(CoterieDetailFragment fragment, CoterieEntity entity, TextView countView, TextView followButton) {
		this.fragment = fragment;
		this.entity = entity;
		this.countView = countView;
		this.followButton = followButton;
	}

	@Override
	public void onLogin() {
		entity.setIsWatched(!entity.isWatched());
		// The label reads the total from the entity's watch data after the flip and shows it as a
		// number followed by the suffix.
		countView.setText(String.format("%d人关注", entity.getWatch().getTotal()));
		if (entity.isWatched()) {
			fragment.loadGroupFollow(entity.getId());
			followButton.setText("已关注");
			// On API 23 and later, the getColor(int, Theme) overload is used with a null theme,
			// because older releases only offer the single-argument form.
			if (Build.VERSION.SDK_INT >= 23) {
				followButton.setTextColor(fragment.getResources().getColor(R.color.c_gray_cc, null));
			} else {
				followButton.setTextColor(fragment.getResources().getColor(R.color.c_gray_cc));
			}
			// The followed state gets gray text and the followed border, and the else branch sets
			// red text and the follow border.
			followButton.setBackgroundResource(R.drawable.followed_round_border);
		} else {
			fragment.loadGroupUnfollow(entity.getId());
			followButton.setText("关注话题");
			if (Build.VERSION.SDK_INT >= 23) {
				followButton.setTextColor(fragment.getResources().getColor(R.color.c_red_1, null));
			} else {
				followButton.setTextColor(fragment.getResources().getColor(R.color.c_red_1));
			}
			followButton.setBackgroundResource(R.drawable.follow_round_border);
		}
	}
}
