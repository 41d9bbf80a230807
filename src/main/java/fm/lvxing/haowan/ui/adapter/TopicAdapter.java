/*
 * Supplies topic cards to an AdapterView, each an image sized from the screen width plus the
 * topic's tag text. The constructor computes one image width, half of what remains after side
 * padding and one decoration gap. Every ViewHolder applies that width to its image, and getView
 * reuses holders through the view tag. Tapping an image posts a PiazzaFragment.PiazzaEvent with
 * UiAction.TAG_HOME and the card's position on the default EventBus.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.TopicEntity;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.ui.PiazzaFragment;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends BaseAdapter {

    private List<TopicEntity> topics = new ArrayList<>();
    private LayoutInflater inflater;
    private Resources resources;
    private int imageWidth;
    // height-to-width ratio of the topic images
    private float imageRatio = 0.3472222F;
    Context context;

    public TopicAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
        int decorationWidth = resources.getDimensionPixelSize(R.dimen.item_decoration_1);
        int paddingLeft = resources.getDimensionPixelSize(R.dimen.piazza_topic_list_padding_left);
        int paddingRight = resources.getDimensionPixelSize(R.dimen.piazza_topic_list_padding_right);
        // E.g. a 1080 px screen with 30 px paddings on each side and a 20 px decoration gives
        // (1080 − 30 − 30 − 20) / 2 = 500 px.
        this.imageWidth = (App.getInstance().getScreenWidth() - paddingLeft - paddingRight - decorationWidth) / 2;
    }

    public void setTopics(List<TopicEntity> items) {
        // The list is copied, so later changes to the caller's list are not seen.
        topics.clear();
        topics.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public Object getItem(int i) {
        return getTopic(i);
    }

    public TopicEntity getTopic(int i) {
        return topics.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.topic_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.bind(position);
        return view;
    }


    class ViewHolder {

        @InjectView(R.id.tv1)
        TextView topic;

        @InjectView(R.id.img1)
        ImageView image;

        TopicEntity entity;
        int position;

        public ViewHolder(View root) {
            ButterKnife.inject(this, root);
            // Edits the image's existing layout params in place. A 500 px width gives a height of
            // (int)(500 × 0.3472222) = 173.
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.width = TopicAdapter.this.imageWidth;
            params.height = (int) (TopicAdapter.this.imageWidth * TopicAdapter.this.imageRatio);
        }

        void bind(int index) {
            // The position is kept so the click handler reports the card last bound to this
            // holder.
            position = index;
            entity = topics.get(position);
            // Shows the tag with a leading "#".
            topic.setText("#" + entity.getTag());
            Glide.with(context).load(entity.getImageUrl()).into(image);
        }


        @OnClick(R.id.img1)
        void onclick() {
            EventBus.getDefault().post(new PiazzaFragment.PiazzaEvent(UiAction.TAG_HOME, position));
        }


    }
}
