/*
 * Holds and fills one row of recommended users. The constructor injects the views and sets up a
 * horizontal nested image list once, using the context, size and spacing held by the parent
 * adapter. bind stores the position and entity and fills the row from them. The click handlers
 * then read that stored state and post UserActionEvents on the default EventBus, so bind must run
 * before any click is handled.
 */
package fm.lvxing.haowan.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.entity.UserRecommendEntity;
import fm.lvxing.haowan.EventType;
import fm.lvxing.haowan.R;
import fm.lvxing.haowan.ui.UserActionEvent;
import fm.lvxing.widget.CircleImageView;
import fm.lvxing.widget.SpacingItemDecoration;

class UserRecommendAdapter$ViewHolder extends RecyclerView.ViewHolder {

		@InjectView(R.id.icon)
		CircleImageView icon;
		@InjectView(R.id.name)
		TextView name;
		@InjectView(R.id.addr)
		TextView addr;
		@InjectView(R.id.follow)
		TextView follow;

		@InjectView(R.id.list)
		RecyclerView list;
		UserRecommendImageAdapter imageAdapter;

		UserRecommendEntity entity;
		int position;
		int viewType;
		final UserRecommendAdapter adapter;

		public UserRecommendAdapter$ViewHolder(UserRecommendAdapter adapter, View itemView, int viewType) {
			super(itemView);
			this.adapter = adapter;
			// Injection has to come first, because the list field used below is still null until
			// then.
			ButterKnife.inject(this, itemView);

			this.viewType = viewType;

			// Each holder reuses one image adapter across binds, and bind only swaps its data.
			imageAdapter = new UserRecommendImageAdapter(adapter.context, adapter.imageSize);
			// The decoration and layout manager are set only here, so rebinding a recycled holder
			// never stacks extra decorations.
			list.addItemDecoration(new SpacingItemDecoration(0, 0, adapter.spacing, 0, 0));
			list.setLayoutManager(new LinearLayoutManager(adapter.context, LinearLayoutManager.HORIZONTAL, false));
			list.setAdapter(imageAdapter);
		}

		void bind(int position) {
			// The position is kept for userCenter, which reports the row by index rather than by
			// user.
			this.position = position;

			entity = adapter.getRecommendation(position);
			User user = entity.getUser();
			adapter.imageLoader.displayImage(user.getHeadImgUrl(), icon, adapter.displayOptions);
			name.setText(user.getUserName());
			addr.setText(user.getLocation());
			// viewType is fixed when the holder is built. Any value other than 0 or 1 leaves the
			// button styled however it was before.
			switch (viewType) {
				//followed
				case 0:
					follow.setText("已关注");
					follow.setTextColor(adapter.followedColor);
					follow.setBackgroundResource(2130837854);
					break;
				//unfollowed
				case 1:
					follow.setText("+关注");
					follow.setTextColor(adapter.unfollowedColor);
					follow.setBackgroundResource(2130837852);
					break;
				default:
					break;
			}
			imageAdapter.setHaowans(entity.getHaowans());
		}

		@OnClick(R.id.icon)
		void userCenter() {
			EventBus.getDefault().post(new UserActionEvent(EventType.IN_USER_CENTER, position));
		}

		@OnClick(R.id.follow)
		void follow() {

			User user = entity.getUser();
			// The request is the opposite of the current state. A user who is already followed
			// produces false, meaning unfollow.
			final boolean isToFollowUser = !user.getIsFollowed();

			// The local flag flips with the request. The refresh then changes the
			// row's view type, so the button is restyled.
			user.setFollowed(isToFollowUser);
			adapter.notifyDataSetChanged();

			// The event carries the new target state and the user id, and the local flag has
			// already changed before any result is known.
			EventBus.getDefault().post(new UserActionEvent(EventType.FOLLOW_USERS, isToFollowUser, entity.getUser().getId()));
		}
	}
