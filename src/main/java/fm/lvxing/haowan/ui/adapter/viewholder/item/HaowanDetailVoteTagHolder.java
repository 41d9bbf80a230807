/*
 * Shows one vote tag on the detail screen and turns taps into events. The constructor binds the
 * views and reads four colors once. bind then stores the module's VoteTagBean, loads the creator's
 * avatar, fills in the tag text and count, shows up to two voter avatars and picks the voted or
 * normal style. The click handlers read the stored bean and post HaowanDetailEvent objects on the
 * default EventBus instead of changing any state, so bind must run before any click.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.VoteTagBean;
import fm.lvxing.domain.entity.VoteTagUserBean;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.HwModuleBean;
import fm.lvxing.haowan.ui.HaowanDetailActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.CircleImageView;

import java.util.List;

public class HaowanDetailVoteTagHolder {

    HaowanDetailActivity activity;

    /**
     * Bean from the last bind call. Every click handler reads it, so it is null until bind has
     * run.
     */
    VoteTagBean voteTagBean;

    @InjectView(R.id.haowan_icon) CircleImageView ownerIcon;
    @InjectView(R.id.linear1) LinearLayout tag;
    @InjectView(R.id.tv1) TextView tagContent;
    @InjectView(R.id.tv2) TextView tagSize;
    @InjectView(R.id.after_icon) CircleImageView afterIcon;
    @InjectView(R.id.front_icon) CircleImageView frontIcon;

    /**
     * Text and count colors for the voted and normal styles, read from resources in the
     * constructor so that updateTagStyle does no resource lookups.
     */
    int votedTextColor;
    int votedSizeColor;
    int normalTextColor;
    int normalSizeColor;

    public HaowanDetailVoteTagHolder(HaowanDetailActivity activity, View view) {
        ButterKnife.inject(this, view);
        this.activity = activity;
        Resources res = activity.getResources();
        votedTextColor = res.getColor(R.color.white);
        votedSizeColor = res.getColor(R.color.un_follow_color);
        normalTextColor = res.getColor(R.color.c_black_40);
        normalSizeColor = res.getColor(R.color.c_gray_aa);

    }

    public void bind(HwModuleBean data) {
        voteTagBean = data.voteTagBean;
        // If the avatar fails to load, default_avatar is shown instead.
        Glide.with(activity)
                .load(voteTagBean.createUser.getHeadImgUrl())
                .error(R.drawable.default_avatar)
                .into(ownerIcon);
        tagContent.setText(voteTagBean.tag);
        // Integer.toString turns the count into text; passing the int directly would make setText
        // treat it as a resource id.
        tagSize.setText(Integer.toString(voteTagBean.count));
        bindVoteUsers();
        updateTagStyle();
    }

    private void updateTagStyle() {
        // The background and both text colors switch together in each branch, so a recycled view
        // never keeps part of the other style.
        if (voteTagBean.voted) {
            tag.setBackgroundResource(R.drawable.custom_tag_normal_choose_background);
            tagContent.setTextColor(votedTextColor);
            tagSize.setTextColor(votedSizeColor);
        } else {
            tag.setBackgroundResource(R.drawable.custom_tag_normal_background);
            tagContent.setTextColor(normalTextColor);
            tagSize.setTextColor(normalSizeColor);
        }
    }

    /**
     * A null or empty voter list clears both icons. Two or more voters fill both icons with the
     * first two voters; a single voter clears afterIcon.
     */
    private void bindVoteUsers() {
        if (voteTagBean.voteUsers != null && voteTagBean.voteUsers.size() > 0) {
            List<VoteTagUserBean> voteUsers = voteTagBean.voteUsers;
            int size = voteUsers.size();
            Glide.with(activity)
                    .load(voteUsers.get(0).getSmallHeadImgUrl())
                    .error(R.drawable.default_avatar)
                    .into(frontIcon);
            if (size >= 2) {
                Glide.with(activity)
                        .load(voteUsers.get(1).getSmallHeadImgUrl())
                        .error(R.drawable.default_avatar)
                        .into(afterIcon);
            } else {
                // Clearing the bitmap stops a second avatar from an earlier bind from staying
                // visible after the view is rebound to a tag with one voter.
                afterIcon.setImageBitmap(null);
            }
        } else {
            frontIcon.setImageBitmap(null);
            afterIcon.setImageBitmap(null);
        }
    }

    @OnClick(R.id.haowan_icon) void ownerIconClick() {
        EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(
                UiAction.IN_USER_CENTER, voteTagBean.createUser.id));
    }

    @OnClick(R.id.linear1) void voteTag() {
        // A logged-out user gets a LOGIN event. Otherwise the current voted flag picks UN_VOTE_TAG
        // or VOTE_TAG, both carrying the tag text; the bean itself is not changed here.
        if (!UserPrefs.isLoginStateValid(activity)) {
                EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(
                        UiAction.LOGIN));
        } else if (voteTagBean.voted) {
            EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(
                    UiAction.UN_VOTE_TAG, voteTagBean.tag));

        } else {
            EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(
                    UiAction.VOTE_TAG, voteTagBean.tag));
        }
    }

    @OnLongClick(R.id.linear2) boolean removeVoteTag() {
        if (!UserPrefs.isLoginStateValid(activity)) {
                EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(
                        UiAction.LOGIN));
        } else {
            EventBus.getDefault().post(new HaowanDetailActivity.HaowanDetailEvent(
                    UiAction.DEL_VOTE_TAG, voteTagBean.tag));
        }
        // Returning true in both branches consumes the long press, so no click on linear2 follows
        // it.
        return true;
    }

}
