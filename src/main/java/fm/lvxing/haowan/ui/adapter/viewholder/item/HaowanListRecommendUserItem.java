/*
 * Fills one recommended-user row from an entry's user recommendation and passes taps to the
 * callback. bind sets the name, puts the recommend reason in the second text line and loads the
 * avatar. A row tap opens the user and the button follows them; each reads the user id from the
 * stored entry, so both need bind to have run first.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import fm.lvxing.haowan.model.HaowanPartBean;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

/**
 * 推荐用户 Item 的 ViewHolder
 */
public class HaowanListRecommendUserItem {
    @InjectView(R.id.relativeLayout1)
    RelativeLayout mItem;
    @InjectView(R.id.circleImage1)
    CircleImageView mThumb;
    @InjectView(R.id.tv1)
    TextView mName;
    @InjectView(R.id.tv2)
    TextView mLocation;
    @InjectView(R.id.button)
    TextView mBtn;

    private HaowanPartBean partBean;
    private ExploreCallback listener;
    private int userId;

    Context context;

    public HaowanListRecommendUserItem(Context context, View view,
                                       ExploreCallback listener) {
        ButterKnife.inject(this, view);
        this.context = context;
        this.listener = listener;
    }


    public void bind(HaowanPartBean data) {
        partBean = data;
        mName.setText(partBean.getUserRecommendEntity().getUser().getUserName());
        mLocation.setText(partBean.getUserRecommendEntity().getRecommendReason());
        userId = partBean.getUserRecommendEntity().getUser().getId();
        // Glide loads the avatar URL into the circle image and shows the default avatar drawable
        // if loading fails. Passing the holder's context ties the request to that context.
        Glide.with(context)
                .load(partBean.getUserRecommendEntity().getUser().getHeadImgUrl())
                .error(R.drawable.default_avatar)
                .into(mThumb);
    }

    @OnClick(R.id.relativeLayout1)
    void startUserCenterIntent() {
        // Opens the recommended user through onUserClicked, using the id read from the stored
        // entry.
        listener.onUserClicked(partBean.getUserRecommendEntity().getUser().getId());
    }

    /**
     * The follow button reports the same user id, through onFollowClicked.
     */
    @OnClick(R.id.button)
    void followUser() {
        listener.onFollowClicked(partBean.getUserRecommendEntity().getUser().getId());
    }

}
