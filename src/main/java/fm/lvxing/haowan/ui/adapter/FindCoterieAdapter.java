/*
 * Lists coteries in a RecyclerView, each row showing the coterie icon, title, content count and
 * the owner's avatar. Data arrives in batches through addCoteries and can be wiped with clear,
 * both refreshing the whole list. Holders remember the coterie they were last bound to, and their
 * click handlers post FindCoterieActivity.CoterieNavEvent on the default EventBus, carrying either
 * the coterie id or the owner's user id.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.CoterieEntity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.tool.glide.GlideRoundTransform;
import fm.lvxing.haowan.ui.coterie.FindCoterieActivity;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

public class FindCoterieAdapter extends RecyclerView.Adapter<FindCoterieAdapter.ViewHolder> {

    private List<CoterieEntity> coteries = new ArrayList<>();
    private String countFormat;
    private Context context;
    private LayoutInflater inflater;

    public FindCoterieAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The count format is read from resources once and filled in on each bind with the
        // coterie's topic total.
        countFormat = context.getString(R.string.content_count);
    }

    public void addCoteries(List<CoterieEntity> coterie) {
        coteries.addAll(coterie);
        // Appending triggers a full refresh rather than a ranged insert notification.
        notifyDataSetChanged();
    }

    /**
     * Empties the list and refreshes every row.
     */
    public void clear() {
        coteries.clear();
        notifyDataSetChanged();
    }

    public CoterieEntity getCoterie(int position) {
        return coteries.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_find_coterie, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(getCoterie(position));
    }

    @Override
    public int getItemCount() {
        return coteries.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by bind and read by both click handlers.
         */
        CoterieEntity coterie;
        @InjectView(R.id.img1) ImageView mCoterieIcon;
        @InjectView(R.id.tv1) TextView mCoterieName;
        @InjectView(R.id.tv2) TextView mCoterieContentCount;
        @InjectView(R.id.img2) ImageView mCoterieOwnerIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bind(CoterieEntity item) {
            coterie = item;
            // asBitmap makes Glide decode the icon as a still bitmap.
            Glide.with(context).load(item.getIconUrl()).asBitmap().into(mCoterieIcon);
            mCoterieName.setText(item.getTitle());
            mCoterieContentCount.setText(String.format(countFormat, item.getTopic().getTotal()));

            // The owner avatar goes through GlideRoundTransform and shows default_avatar while
            // loading and when the load fails.
            Glide.with(context).load(item.getUser().getHeadImgUrl()).asBitmap()
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(context)}).placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar).into(mCoterieOwnerIcon);
        }

        @OnClick(R.id.relativeLayout1)
        void toDetails() {
            // coterie is the entity from the latest bind, so the event carries the id of the row
            // currently shown.
            EventBus.getDefault().post(
                    new FindCoterieActivity.CoterieNavEvent(UiAction.IN_COTERIE, coterie.getId()));
        }

        @OnClick(R.id.img2)
        void toUserCenter() {
            // Uses the owner's user id rather than the coterie id, with the IN_USER_CENTER action.
            EventBus.getDefault().post(
                    new FindCoterieActivity.CoterieNavEvent(UiAction.IN_USER_CENTER, coterie.getUser().getId()));
        }
    }
}
