/*
 * Fills a coterie list row with its icon, rounded owner avatar, title and content count, and can
 * report row and avatar taps to an action listener. The constructor looks the four views up once
 * and attaches the tap handlers only if a listener is given. bind stores the entity so those
 * handlers can read its id and owner id at tap time, so bind must run before any tap reaches them.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.CoterieEntity;
import fm.lvxing.haowan.tool.glide.GlideRoundTransform;
import fm.lvxing.tejia.R;

public class CoterieViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private ImageView iconView;
    private ImageView avatarView;
    private TextView titleView;
    private TextView countView;
    /**
     * Last bound entity, read by the package's tap handlers; it is null until bind is first
     * called.
     */
    CoterieEntity coterie;
    CoterieViewHolder.CoterieActionListener listener;

    public CoterieViewHolder(View itemView, CoterieViewHolder.CoterieActionListener listener) {
        super(itemView);
        this.listener = listener;
        this.context = itemView.getContext();
        this.iconView = (ImageView) itemView.findViewById(R.id.img1);
        this.avatarView = (ImageView) itemView.findViewById(R.id.img2);
        this.titleView = (TextView) itemView.findViewById(R.id.tv1);
        this.countView = (TextView) itemView.findViewById(R.id.tv2);
        // With a null listener nothing is attached, so taps do nothing and the handlers never meet
        // a null listener.
        if (this.listener != null) {
            itemView.setOnClickListener(this.createViewClickListener());
            this.avatarView.setOnClickListener(this.createUserClickListener());
        }

    }

    /**
     * Reused rows are rebound by calling this again, which replaces the stored entity and restarts
     * all loads.
     */
    public void bind(CoterieEntity bean) {
        this.coterie = bean;
        Glide.with(this.context).load(bean.getIconUrl())
                .asBitmap()
                .into(this.iconView);
        // The avatar loads as a bitmap with no fade, rounded by GlideRoundTransform;
        // default_avatar shows while loading and on failure.
        Glide.with(this.context).load(bean.getUser().getHeadImgUrl())
                .asBitmap()
                .dontAnimate()
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new GlideRoundTransform(this.context)})
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(this.avatarView);
        this.titleView.setText(bean.getTitle());
        // The topic total goes before a fixed suffix, so a total of 12 gives '12条内容'.
        this.countView.setText(String.format("%d条内容", bean.getTopic().getTotal()));
    }

    private View.OnClickListener createViewClickListener() {
        return new CoterieViewClick(this);
    }

    private View.OnClickListener createUserClickListener() {
        return new CoterieUserAvatarClick(this);
    }

    /**
     * Callbacks get plain ids: the entity's id for a row tap, the owner's user id for an avatar
     * tap.
     */
    public interface CoterieActionListener {
        void onItemClick(int coterieId);

        void onUserClick(int userId);
    }
}
