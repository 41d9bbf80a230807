/*
 * Shows a topic's like and comment counts with a like icon, and toggles the like state on tap.
 * bind stores the ItemTopicBean and refreshes the views from its entity. toCollect flips isAgreed
 * on that same entity, redraws the icon, and posts a LIKE or UN_LIKE TopicEvent on the default
 * EventBus for subscribers to act on.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.ItemTopicBean;
import fm.lvxing.haowan.ui.coterie.TopicDetailActivity;
import fm.lvxing.tejia.R;

public class TopicDetailCollectNumHolder {
	@InjectView(R.id.tv1)
	TextView like;
	@InjectView(R.id.tv2)
	TextView comment;
    @InjectView(R.id.img1)
    ImageView collectIcon;

    private ItemTopicBean topic;

	public TopicDetailCollectNumHolder(View view) {
		ButterKnife.inject(this, view);
	}

	public void bind(ItemTopicBean topic) {
		this.topic = topic;
		like.setText(Integer.toString(topic.entity.getAgree()));
		comment.setText(Integer.toString(topic.entity.getComment().getTotal()));
        refreshIcon();
	}

    /**
     * Chooses the icon from the entity's current isAgreed flag, so it must run after any change to
     * that flag.
     */
    private void refreshIcon() {
        if(topic.entity.isAgreed()){
            collectIcon.setBackgroundResource(R.drawable.post_like_select);
        }else{
            collectIcon.setBackgroundResource(R.drawable.post_like);
        }
    }

    @OnClick(R.id.linear1)
	void toCollect() {
        // The flag is flipped before posting, so the event matches the new state: an unliked topic
        // becomes liked and posts LIKE.
        topic.entity.setIsAgreed(!topic.entity.isAgreed());
        refreshIcon();
        if(topic.entity.isAgreed()){
            EventBus.getDefault().post(new TopicDetailActivity.TopicEvent(UiAction.LIKE));
        }else{
            EventBus.getDefault().post(new TopicDetailActivity.TopicEvent(UiAction.UN_LIKE));
        }
		// The count is re-read from getAgree after the toggle and the event post.
		like.setText(Integer.toString(topic.entity.getAgree()));
	}
}
