/*
 * Shows a single topic image loaded by Glide from its 500 URL, keeping the view's layout size, and
 * on click posts an IN_BIG_PHOTO TopicEvent carrying the image id on EventBus.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.ItemTopicBean;
import fm.lvxing.haowan.ui.coterie.TopicDetailActivity;
import fm.lvxing.tejia.R;

public class TopicDetailOneImageHolder {

    @InjectView(R.id.img1)
    ImageView img;

    private Context context;

    private ItemTopicBean topic;

    public TopicDetailOneImageHolder(View itemView) {
        ButterKnife.inject(this, itemView);
        context = itemView.getContext();
    }

    public void bind(ItemTopicBean data) {
        topic = data;
        Glide
                .with(context)
                .load(topic.image.get500Url())
                .into(img);
    }

    @OnClick(R.id.img1)
    void toBigImg() {
        // topic is set only by bind, so a click before bind finds it null.
        EventBus.getDefault().post(new TopicDetailActivity.TopicEvent(UiAction.IN_BIG_PHOTO, topic.image.getId()));
    }
}
