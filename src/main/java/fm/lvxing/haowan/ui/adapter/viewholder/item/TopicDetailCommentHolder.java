/*
 * Shows one comment in a topic detail: the commenter's avatar, name, formatted content and publish
 * time. bind stores the ItemTopicBean, and each handler reads topic.comment from it to post a
 * TopicDetailActivity.TopicEvent on the default EventBus. An avatar tap posts a user-center event,
 * a row tap posts a reply event, and a long press posts a delete event. bind must run before any
 * tap.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.ItemTopicBean;
import fm.lvxing.haowan.ui.coterie.TopicDetailActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

public class TopicDetailCommentHolder {

    @InjectView(R.id.haowan_icon)
    CircleImageView icon;
    @InjectView(R.id.tv1)
    TextView name;
    @InjectView(R.id.tv2)
    TextView content;
    @InjectView(R.id.tv3)
    TextView time;

    private ItemTopicBean topic;
    private Context context;

    public TopicDetailCommentHolder(View view) {
        ButterKnife.inject(this, view);
        context = view.getContext();
    }

    public void bind(ItemTopicBean topic) {
        this.topic = topic;
        Glide.with(context).load(topic.comment.getUser().getHeadImgUrl()).into(icon);
        name.setText(topic.comment.getUser().getUserName());
        content.setText(topic.comment.getFormatedContent());
        time.setText(topic.comment.getFormatedPublishTime());
    }

    @OnClick(R.id.haowan_icon)
    void toUserCenter() {
        EventBus.getDefault().post(new TopicDetailActivity.TopicEvent(UiAction.USER_CENTER,topic.comment.getUser().getId()));
    }

    @OnClick(R.id.linear1)
    void toAnswer() {
        // The reply event carries the whole user object rather than just the id.
        EventBus.getDefault().post(new TopicDetailActivity.TopicEvent(UiAction.REPLY_COMMENT,topic.comment.getUser()));
    }

    @OnLongClick(R.id.linear1)
    boolean toDelComment(){
        EventBus.getDefault().post(new TopicDetailActivity.TopicEvent(UiAction.DELETE_COMMENT,topic.comment.getUser().getId(),topic.comment.getId()));
        // Returning true consumes the long press, so the row's click handler toAnswer does not
        // also run.
        return true;
    }
}
