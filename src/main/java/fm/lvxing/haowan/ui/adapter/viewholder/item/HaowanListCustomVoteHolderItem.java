/*
 * Renders a post's vote tags as a flow of tag views that ends in an edit view, plus a horizontal
 * strip of voters. The constructor binds the views, sets up the voter list's layout and builds a
 * User from stored preferences. bind rebuilds the adapter and every tag view from the Haowan each
 * time. Taps toggle a tag, report the change through ExploreCallback and keep the voter strip and
 * the post's vote count in step, and a long press lets the post's owner delete a tag after
 * confirming.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.entity.VoteTagEntity;
import fm.lvxing.haowan.model.HaowanPartBean;
import fm.lvxing.haowan.ui.adapter.VisitorAdapter;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.CustomTagFlowGroupView;
import fm.lvxing.widget.CustomTagView;

import java.util.List;

public class HaowanListCustomVoteHolderItem implements View.OnClickListener,
        View.OnLongClickListener {

    ExploreCallback listener;
    private Context context;

    /**
     * Rebuilt from UserPrefs on a logged-in tap whenever its id is 0, so a holder built with id 0
     * picks up the user's details later.
     */
    private User user;

    LayoutInflater inflater;
    Haowan haowan;

    @InjectView(R.id.hCustomTagGroup) public CustomTagFlowGroupView mCustomTagFlowGroupView;
    @InjectView(R.id.hVoteUsers) public RecyclerView mVoteUsers;


    /**
     * Replaced on every bind, so voters added by taps last only until the next bind.
     */
    private VisitorAdapter voteUserAdapter;

    public HaowanListCustomVoteHolderItem(Context context, View itemView, ExploreCallback listener) {
        ButterKnife.inject(this, itemView);
        this.listener = listener;
        this.context = context;
        inflater = LayoutInflater.from(context);

        // The layout manager and spacing decoration are set once here rather than in bind, so
        // rebinding does not stack more decorations.
        LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mVoteUsers.addItemDecoration(new CustomVoteSpacingDecoration(this));
        mVoteUsers.setLayoutManager(layoutManager);

        user = new User(
                UserPrefs.getUserId(context).intValue(),
                UserPrefs.getNickname(context),
                UserPrefs.getAvatarAddress(context));

    }

    public void bind(HaowanPartBean partBean) {
        haowan = partBean.getHaowanEntity();
        voteUserAdapter = new VisitorAdapter(5, context, listener);
        mVoteUsers.setAdapter(voteUserAdapter);
        voteUserAdapter.setHaowan(haowan);
        List<VoteTagEntity> voteTagEntities = haowan.getVoteTags().getTags();

        mCustomTagFlowGroupView.setIgnoreMargins(true, true, true, true);
        // 每次绑定前需要删除之前tag
        mCustomTagFlowGroupView.removeAllViews();

        // One LayoutParams object is shared by every tag view: 6dp right margin, 8dp bottom
        // margin, and none on the left or top.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,
                0,
                CommonUtils.dipToPxInt(inflater.getContext(), 6.0F),
                CommonUtils.dipToPxInt(inflater.getContext(), 8.0F));
        for (VoteTagEntity tagEntity : voteTagEntities) {

            // A non-fixed tag with a count of 0 or less is skipped, while fixed tags show even
            // with zero votes; a custom tag with count 0 is hidden, but a fixed one with count 0
            // is shown.
            if (!tagEntity.isFixed() && tagEntity.getCount() <= 0) {
                continue;
            }

            if (StringUtils.isEmpty(tagEntity.getTag())) {
                continue;
            }

            CustomTagView customTagView = new CustomTagView(inflater.getContext(), tagEntity);
            customTagView.setLayoutParams(params);

            customTagView.setOnClickListener(this);
            customTagView.setOnLongClickListener(this);

            if (tagEntity.getTag().equals("赞")) {
                mCustomTagFlowGroupView.addView(customTagView, 0);
            }else {
                mCustomTagFlowGroupView.addView(customTagView);
            }
        }

        // The edit view is inflated against the group so it gets layout params, but it is not
        // attached. It is then added last, so it ends the flow after every tag.
        final TextView edit = (TextView) inflater.inflate(R.layout.custom_tag_edit, mCustomTagFlowGroupView,
                false);
        edit.setOnClickListener(this);

        mCustomTagFlowGroupView.addView(edit);

    }


    @Override
    public void onClick(View v) {
        // A tag view toggles only when the login state is valid, and the resulting voted flag
        // decides which branch runs.
        if (v instanceof CustomTagView) {
            CustomTagView customTagView = (CustomTagView) v;

            if (UserPrefs.isLoginStateValid(context)) {
                customTagView.toggleVoted();
            }

            if (customTagView.getTagEntity().isVoted()) {
                listener.onTagVoted(haowan.getId(), customTagView.getTagEntity().getTag());

                if (UserPrefs.isLoginStateValid(context)) {
                    if (user.getId() == 0) {
                        user = new User(UserPrefs.getUserId(context).intValue(),
                                UserPrefs.getNickname(context),
                                UserPrefs.getAvatarAddress(context));
                    }
                    // The post's vote is incremented only when addUser returns true, so the count
                    // follows the adapter's result.
                    if (voteUserAdapter.addUser(user)) {
                        haowan.getVote().add();
                    }
                }

            } else {

                listener.onTagUnvoted(haowan.getId(), customTagView.getTagEntity().getTag());

                if (UserPrefs.isLoginStateValid(context)) {
                    if (user.getId() == 0) {
                        user = new User(UserPrefs.getUserId(context).intValue(),
                                UserPrefs.getNickname(context),
                                UserPrefs.getAvatarAddress(context));
                    }
                    // After an unvote, a non-fixed tag with no votes left is removed from the
                    // group, which matches the filter that bind applies.
                    if (customTagView.getTagEntity().getCount() < 1) {
                        // remove if not fixed tag
                        if (!customTagView.getTagEntity().isFixed()) {
                            mCustomTagFlowGroupView.removeView(v);
                        }
                    }
                    // The user leaves the voter strip, and the vote count drops, only when
                    // hasVotedTags finds no voted tag with a positive count left on the post.
                    if (!hasVotedTags(user.getId(), haowan)) {
                        if (voteUserAdapter.removeUser(user.getId())) {
                            haowan.getVote().sub();
                        }
                    }

                }
            }

        } else if (v.getId() == R.id.tv1) {

            // A clicked view that is not a tag and has the id tv1 reports an edit request for this
            // post.
            listener.onEditCustomTagClicked(haowan.getId());
        }
    }

    /**
     * Only the post's owner gets the delete dialog. Returns true when the dialog is shown, so
     * that long press is consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        int user_id = UserPrefs.getUserId(context).intValue();
        if (user_id == haowan.getUser().getId()) {
            new AlertDialog.Builder(context)
                    .setTitle("删除")
                    .setMessage("是否删除该标签？")
                    .setOnCancelListener(dialog -> dialog.dismiss())
                    .setNegativeButton("取消", (dialog, which) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", (dialog, which) -> {
                        // Confirming removes the view first and then reports the tag text with the
                        // post id. The cast holds because bind gives this long-click listener only
                        // to CustomTagView instances.
                        mCustomTagFlowGroupView.removeView(v);

                        listener.onTagDeleted(((CustomTagView) v).getTagEntity().getTag(), haowan.getId());

                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return true;
        }
        return false;
    }

    /**
     * Scans the post's tags for one that is voted and has a count above zero, stopping at the
     * first match; an empty tag list gives false.
     */
    public boolean hasVotedTags(int userId, Haowan item) {
        boolean flag = false;
        List<VoteTagEntity> voteTagEntities = item.getVoteTags().getTags();

        for (VoteTagEntity entity : voteTagEntities) {
            if (entity.isVoted() && entity.getCount() > 0) {
                flag = true;
                break;
            }
        }

        return flag;
    }

}
