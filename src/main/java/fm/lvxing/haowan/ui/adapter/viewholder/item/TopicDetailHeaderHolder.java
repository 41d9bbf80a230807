/*
 * Fills a topic detail header with the author's rounded avatar, name, month-day creation time and
 * text content, and posts a USER_CENTER TopicEvent carrying the author id on EventBus when the
 * avatar, name or time is clicked.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.ItemTopicBean;
import fm.lvxing.haowan.tool.glide.GlideRoundTransform;
import fm.lvxing.haowan.ui.coterie.TopicDetailActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.TimeUtil;

public class TopicDetailHeaderHolder {
    @InjectView(R.id.img1)
    ImageView icon;

    @InjectView(R.id.tv1)
    TextView name;

    @InjectView(R.id.tv2)
    TextView time;

    @InjectView(R.id.editView)
    EditText content;

    private ItemTopicBean topic;
    private Context context;

    public TopicDetailHeaderHolder(View itemView) {
        // Views are injected first so bind can write into them; the context kept here is what
        // Glide loads with.
        ButterKnife.inject(this, itemView);
        context = itemView.getContext();
    }

    public void bind(ItemTopicBean data) {
        topic = data;
        Glide
                .with(context)
                .load(topic.entity.getUser().getHeadImgUrl())
                .transform(new GlideRoundTransform(context))
                .into(icon);

        name.setText(topic.entity.getUser().getUserName());

        time.setText(TimeUtil.formatMonthDay(topic.entity.getCtime()));

        content.setText(topic.entity.getContent());
    }

    /**
     * Reads topic, which only bind sets, so bind must run before any click or topic is still null
     * here.
     */
    @OnClick({R.id.img1,R.id.tv1,R.id.tv2})
    void toUserCenter() {
        EventBus.getDefault().post(new TopicDetailActivity.TopicEvent(UiAction.USER_CENTER, topic.entity.getUser().getId()));
    }

}
