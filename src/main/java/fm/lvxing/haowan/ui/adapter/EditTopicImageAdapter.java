/*
 * Shows the images attached to a topic being edited, in a RecyclerView backed by an in-memory list
 * of AnswerImage. Callers add, move and remove entries through the adapter, which sends the
 * matching change notifications. Each row's view type is the image's type, which the holder keeps
 * as mode. Taps post EditTopicActivity.ActionEvent objects on the default EventBus instead of
 * acting here.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.AnswerImage;
import fm.lvxing.haowan.ui.EditTopicActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EditTopicImageAdapter extends RecyclerView.Adapter<EditTopicImageAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private ArrayList<AnswerImage> images = new ArrayList<AnswerImage>();
    private Context context;

    public EditTopicImageAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addImages(List<AnswerImage> models) {
        // New rows start at the old size: with 3 images, adding 2 reports an insert of 2 rows at
        // position 3.
        int size = getItemCount();
        images.addAll(models);
        notifyItemRangeInserted(size, models.size());
    }

    public void moveImage(int fromPosition, int toPosition) {
        // toPosition is an index into the list after the removal, so moving 0 to 2 in A B C D
        // gives B C A D.
        final AnswerImage m = images.remove(fromPosition);
        images.add(toPosition, m);
        notifyItemMoved(fromPosition, toPosition);
        // The full refresh rebinds every row, so each holder's stored position and answer match
        // the new order.
        notifyDataSetChanged();
    }

    public AnswerImage getImage(int position) {
        return images.get(position);
    }

    public void removeImage(String path) {
        final int count = getItemCount();
        // Only the first image whose path equals the given one is removed; if none matches,
        // nothing changes.
        for (int i = 0; i < count; ++i) {
            if (getImage(i).path.equals(path)) {
                images.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Returns the live list, so changes made through it send no notifications.
     */
    public ArrayList<AnswerImage> getImages() {
        return images;
    }


    @Override
    public int getItemViewType(int position) {
        return getImage(position).type;
    }

    @Override
    public EditTopicImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_add_answer_image, parent, false);
        return new EditTopicImageAdapter.ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(EditTopicImageAdapter.ViewHolder holder, int position) {
        holder.bindImage(position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.img1) ImageView image;
        @InjectView(R.id.img2) ImageView del;

        /**
         * mode is the view type, that is the image's type; path holds the string actually handed
         * to Glide.
         */
        int mode;
        AnswerImage answer;
        String path;
        int position;

        public ViewHolder(View itemView, int mode) {

            super(itemView);
            this.mode = mode;
            ButterKnife.inject(this, itemView);
        }

        void bindImage(int position) {
            this.position = position;
            answer = getImage(position);
            this.path = answer.path;
            // view type 1 needs its path converted before loading
            if (mode == 1) {
                path = StringUtils.toFileUrl(path);
            }

            Glide.with(context).load(path).override(80, 80).into(image);
        }

        @OnClick(R.id.img1)
        void toImageShow() {
            // The live adapter position is used rather than the stored position, and NO_POSITION,
            // as for a row being removed, sends nothing.
            final int current = getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            EventBus.getDefault().post(new EditTopicActivity.ActionEvent(UiAction.IN_BIG_PHOTO, current));
        }

        @OnClick(R.id.img2)
        void delImage() {
            // Posts the unconverted path from the model, which is the value removeImage compares
            // against.
            EventBus.getDefault().post(new EditTopicActivity.ActionEvent(UiAction.DEL_IMAGE, answer.path));
        }
    }


}
