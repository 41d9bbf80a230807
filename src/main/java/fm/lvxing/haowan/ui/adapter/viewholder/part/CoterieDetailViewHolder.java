/*
 * Shows one coterie's detail header: title, content, shortened content and follower counts, a
 * follow button styled by the watched state, and the founder's name and avatar. The constructor
 * injects views and takes its context from the view. bind stores the entity that the click
 * handlers read, so it must come before them. Follow clicks hand the entity, the button and the
 * count view to the listener so it can update them.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.CoterieEntity;
import fm.lvxing.haowan.tool.glide.GlideRoundTransform;
import fm.lvxing.tejia.R;

import java.text.DecimalFormat;

/**
 * 圈子详情 ViewHolder
 */
public class CoterieDetailViewHolder {
    private CoterieListener listener;
    private CoterieEntity entity;
    private Context context;

    @InjectView(R.id.tv1)
    TextView mTitle;
    @InjectView(R.id.tv2)
    TextView mContent;
    @InjectView(R.id.tv3)
    TextView mTipCount;
    @InjectView(R.id.tv4)
    TextView mWatchCount;
    @InjectView(R.id.tv5)
    TextView mFollowBtn;
    @InjectView(R.id.img2)
    ImageView mFounderAvatar;
    @InjectView(R.id.tv6)
    TextView mFounderName;

    public CoterieDetailViewHolder(View view, CoterieListener listener) {
        ButterKnife.inject(this, view);
        this.listener = listener;
        this.context = view.getContext();
    }

    public void bind(CoterieEntity entity) {
        this.entity = entity;
        mTitle.setText(entity.getTitle());
        mContent.setText(entity.getContent());
        // Counts above 999 are shortened, so a topic total of 1500 displays as 1.5k followed by
        // the content label, while 999 stays 999.
        mTipCount.setText(String.format("%s条内容", formatCount(entity.getTopic().getTotal())));
        mWatchCount.setText(String.format("%s人关注", formatCount(entity.getWatch().getTotal())));

        if (entity.isWatched()) {
            //已关注
            mFollowBtn.setText("已关注");
            // From API 23 the theme-aware getColor overload is used, here with a null theme;
            // earlier releases only have the single-argument form.
            if (Build.VERSION.SDK_INT >= 23) {
                mFollowBtn.setTextColor(mContent.getResources().getColor(R.color.c_gray_cc, null));
            } else {
                mFollowBtn.setTextColor(mContent.getResources().getColor(R.color.c_gray_cc));
            }
            mFollowBtn.setBackgroundResource(R.drawable.followed_round_border);
        } else {
            //未关注
            mFollowBtn.setText("关注话题");
            if (Build.VERSION.SDK_INT >= 23) {
                mFollowBtn.setTextColor(mContent.getResources().getColor(
                        R.color.c_red_1, null));
            } else {
                mFollowBtn.setTextColor(mContent.getResources().getColor(R.color.c_red_1));
            }
            mFollowBtn.setBackgroundResource(R.drawable.follow_round_border);
        }

        mFounderName.setText(entity.getUser().getUserName());
        // The avatar is loaded as a bitmap without a crossfade and passed through
        // GlideRoundTransform. It shows default_avatar both while loading and on failure.
        Glide.with(context).load(entity.getUser().getHeadImgUrl()).asBitmap().dontAnimate().transform(new GlideRoundTransform(context)).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(mFounderAvatar);
    }//bind

    private String formatCount(int count) {
        // The 0.0k pattern keeps one decimal and appends a literal k, so 12345 becomes 12.345f and
        // formats as 12.3k. Values of 999 and below, including zero and negatives, print as plain
        // integers.
        return count > 999 ? new DecimalFormat("0.0k").format(count / 1000f) : Integer.toString(count);
    }

    @OnClick(R.id.tv5)
    void followCoterie() {
        if (null != listener) {
            listener.onFollow(entity, mFollowBtn, mWatchCount);
        }
    }

    @OnClick(R.id.relativeLayout1)
    void toUserCenter() {
        if (null != listener) {
            listener.onUserCenter(entity.getUser().getId());
        }
    }

    public interface CoterieListener {
        void onFollow(CoterieEntity coterie, TextView followBtn, TextView watchCount);

        void onUserCenter(int userId);
    }
}
