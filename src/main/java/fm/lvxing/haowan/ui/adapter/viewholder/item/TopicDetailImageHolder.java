/*
 * Shows one topic image as a fixed-size square loaded by Glide from the image's square-middle URL,
 * and posts an IN_BIG_PHOTO TopicEvent with the image id on EventBus when it is clicked.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.ItemTopicBean;
import fm.lvxing.haowan.ui.coterie.TopicDetailActivity;
import fm.lvxing.tejia.R;

public class TopicDetailImageHolder {
    @InjectView(R.id.img1)
    ImageView img;

    private Context context;

    private ItemTopicBean topic;

    public TopicDetailImageHolder(View itemView,int placeHolderColor) {
        ButterKnife.inject(this, itemView);
        context = itemView.getContext();
        // The placeHolderColor argument is used as both width and height in pixels, so passing 200
        // gives a 200x200 image; these new params replace whatever the layout set.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(placeHolderColor,placeHolderColor);
        img.setLayoutParams(params);
    }

    public void bind(ItemTopicBean data) {
        topic = data;
        Glide
                .with(context)
                .load(topic.image.getUrlAsSquareMiddle())
                .into(img);
    }

    @OnClick(R.id.img1)
    void toBigImg() {
        EventBus.getDefault().post(new TopicDetailActivity.TopicEvent(UiAction.IN_BIG_PHOTO, topic.image.getId()));
    }
}
