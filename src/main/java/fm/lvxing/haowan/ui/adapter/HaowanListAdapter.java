/*
 * Flattens a list of Haowan posts into one flat list of typed HaowanPartBean rows for a
 * RecyclerView. Each row's type picks both a layout and a holder item that binds that row.
 * appendHaowans stores the posts, and buildParts turns each post into these rows: separator,
 * optional watched collections, user, post body, optional title, operate, custom vote, comments
 * and an optional "more comments" row. setRecommendUsers keeps a three-row recommend block at the
 * top. addVote and showShare change a part that is already in place and then refresh it. Row
 * positions are indexes into parts, so every change to parts must be matched by a notify call.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.HaowanComment;
import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.entity.UserRecommendEntity;
import fm.lvxing.domain.entity.VoteTagEntity;
import fm.lvxing.haowan.model.HaowanPartBean;
import fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListCommentHolderItem;
import fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListCommentMoreHolderItem;
import fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListCustomVoteHolderItem;
import fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListOperateHolderItem2;
import fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListPhotoGalleryHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListPhotoShareHolderItem;
import fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListProvenanceHolderItem;
import fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListRecommendUserHeader;
import fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListRecommendUserItem;
import fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListRecommendUserMore;
import fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListTitleHolderItem;
import fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanListUserHolderItem;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.GalleryView;

import java.util.ArrayList;
import java.util.List;

public class HaowanListAdapter extends RecyclerView.Adapter<HaowanListAdapter.HaowanViewHolder> {

    /**
     * Handed to every holder item, so all row clicks go back to the same callback.
     */
    private ExploreCallback listener;
    private Context context;
    private LayoutInflater inflater;

    /**
     * One entry per adapter position. getItemCount, getItemViewType and bind all index this list
     * directly.
     */
    private List<HaowanPartBean> parts = new ArrayList<>();
    /**
     * Raw posts in arrival order, searched only by findHaowan.
     */
    private List<Haowan> haowans = new ArrayList<>();

    /**
     * Queue of recommended users whose head is the one shown in row 1. dismissRecommendUser pops
     * from it.
     */
    private List<UserRecommendEntity> recommendUsers;

    /**
     * Only read when the first batch goes into an empty list, to decide whether that batch starts
     * with a separator row.
     */
    private boolean showFooter;

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public HaowanListAdapter(Context context, ExploreCallback listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Takes the same monitor as buildParts, which Java allows because monitors are reentrant. A
     * null or empty batch changes nothing and sends no notification.
     */
    public void appendHaowans(List<Haowan> haowans) {
        synchronized(this) {
            if(null != haowans && haowans.size() > 0) {
                this.haowans.addAll(haowans);
                buildParts(haowans);
                notifyDataSetChanged();
            }
        }
    }

    // 自定义投票
    public void addVote(int haowanId,String tag,User user){
        // position counts up in step with the loop, so after a match it holds the index of that
        // post's type-22 vote row. If no row matches, mHaowan stays null and nothing below runs.
        Haowan mHaowan = null;
        int position = -1;
        for (HaowanPartBean part : parts) {
            position++;
            if (part.getType() == 22
                    && part.getHaowanEntity().getId() == haowanId) {
                mHaowan = part.getHaowanEntity();
                break;
            }
        }

        if (null != mHaowan) {
            boolean isFind = false;
            // An existing tag the user has not voted on becomes voted. Hitting a tag that is
            // already voted returns at once, with no change to the voters and no refresh.
            for (VoteTagEntity voteTag : mHaowan.getVoteTags().getTags()) {
                if (voteTag.getTag().equals(tag)) {
                    if (!voteTag.isVoted()) {
                        voteTag.setVoted(true);
                        isFind = true;
                    }else{
                        return;
                    }
                }
            }

            // A tag that is new to this post is appended as voted, and the tag total goes up by
            // one. Voting on an existing tag leaves the total unchanged.
            if (!isFind){
                VoteTagEntity voteTag = new VoteTagEntity();
                voteTag.setTag(tag);
                voteTag.setVoted(true);
                mHaowan.getVoteTags().setTotal(mHaowan.getVoteTags().getTotal()+1);
                mHaowan.getVoteTags().getTags().add(voteTag);
            }

            isFind = false;
            // Voters are matched by id. The user is put at the front of the list and the vote is
            // counted only once, however many tags they vote on.
            for (User u : mHaowan.getVote().getUsers()) {
                if (u.getId() == user.getId()) {
                    isFind = true;
                    break;
                }
            }

            if (!isFind) {
                mHaowan.getVote().getUsers().add(0, user);
                mHaowan.getVote().add();
            }

            // Only the vote row is refreshed. Other rows of the same post show the change only
            // when they are next bound.
            notifyItemChanged(position);
        }
    }

    private void buildParts(List<Haowan> haowans) {
        synchronized(this) {
            // 6: 条目之间的分隔
            if(parts.size() == 0 && showFooter || parts.size() > 0 && parts.get(parts.size() - 1).getType() != 6)
            parts.add(new HaowanPartBean(6));

            for(int h = 0; h < haowans.size(); ++h) {
                Haowan haowan = haowans.get(h);
                // Separators go between posts of this batch. The gap before the first post is
                // handled above.
                if(h > 0) {
                    parts.add(new HaowanPartBean(6));
                }

                // The watched-collections row appears only when there is a positive total and a
                // non-null collection list.
                if (haowan.watchedCollections != null && haowan.watchedCollections.total > 0 && haowan.watchedCollections.collections != null) {
                    parts.add(new HaowanPartBean(haowan.getId(), haowan.watchedCollections));
                }
                parts.add(new HaowanPartBean(haowan.getId(),haowan.getUser(),haowan.getCtime(),haowan.getLocation(),haowan.getAddress(),haowan.getGeo(),haowan.getPoiId()));
                parts.add(new HaowanPartBean(haowan.getId(), haowan));
                // TextUtils.isEmpty treats null and "" alike, so a post without a title gets no
                // title row.
                if(!TextUtils.isEmpty(haowan.getTitle())) {
                    parts.add(new HaowanPartBean(haowan.getId(), haowan.getTitle()));
                }

                parts.add(new HaowanPartBean(haowan));
                // 自定义投票
                parts.add(new HaowanPartBean(haowan, 22));
                // getComment() must not be null here; only its list is null-checked. Each listed
                // comment gets its own row.
                if(haowan.getComment().getComments() != null && haowan.getComment().getComments().size() > 0) {
                    int total = haowan.getComment().getTotal();
                    for(HaowanComment c : haowan.getComment().getComments()) {
                        parts.add(new HaowanPartBean(haowan.getId(), c));
                    }

                    // The "more" row depends on the server total, not on the list size. For
                    // example, a total of 5 with 2 listed comments gives 2 comment rows plus 1
                    // more row, while a total of 2 gives no more row.
                    if(total > 2) {
                        parts.add(new HaowanPartBean(haowan.getId(), total));
                    }
                }
            }
        }
    }

    public void setRecommendUsers(List<UserRecommendEntity> recommendUsers) {
        this.recommendUsers = recommendUsers;

        // 13/14/15: 推荐用户的头部、条目、更多
        if(recommendUsers != null && recommendUsers.size() > 0) {
            // The block is inserted only if row 0 is not already a header. Otherwise only the user
            // row at index 1 is replaced, which keeps the header and more rows and their
            // positions.
            if(parts.size() == 0 || parts.get(0).getType() != 13) {
                parts.add(0, new HaowanPartBean(13));
                parts.add(1, new HaowanPartBean(recommendUsers.get(0)));
                parts.add(2, new HaowanPartBean(15));
                notifyItemRangeInserted(0, 3);
            }else {
                parts.remove(1);
                parts.add(1, new HaowanPartBean(recommendUsers.get(0)));
                notifyItemChanged(1);
            }
        }else {
            // Each pass looks only at index 0, so removal stops at the first leading row that is
            // not a recommend type. At most three rows are removed, and only they are reported.
            int removed = 0;
            for(int i = 0; i < 3; ++i) {
                if(parts.size() > 0 && (parts.get(0).getType() == 13 || parts.get(0).getType() == 14 || parts.get(0).getType() == 15)) {
                    parts.remove(0);
                    removed++;
                }
            }

            if(removed > 0) {
                notifyItemRangeRemoved(0, removed);
            }
        }
    }

    public boolean dismissRecommendUser() {
        // recommendUsers must be non-empty here, since remove(0) on an empty list throws
        // IndexOutOfBoundsException.
        recommendUsers.remove(0);
        if(recommendUsers.size() > 0) {
            parts.remove(1);
            parts.add(1, new HaowanPartBean(recommendUsers.get(0)));
            notifyItemChanged(1);
            return true;
        }

        // When the queue runs out, parts is left untouched and the caller learns this from the
        // false result.
        return false;
    }

    public void showShare(int haowanId) {
        int pos = -1;
        for(HaowanPartBean part : parts) {
            pos++;
            // Changing the type of the post's type-19 part to 12 makes getItemViewType report the
            // photo-share type. The full refresh then gives that position a holder of the new
            // type.
            if(part.getId() == haowanId && part.getType() == 19) {
                part.setType(12);
                part.isShowShare = true;
                notifyDataSetChanged();
                break;
            }
        }
    }

    public Haowan findHaowan(int haowanId) {
        // Linear search by id over the stored posts. Returns null when no post has that id.
        for(Haowan h : haowans) {
            if(h.getId() == haowanId) {
                return h;
            }
        }

        return null;
    }

    public void clear() {
        // recommendUsers and showFooter survive clear, so the next first batch still follows
        // showFooter.
        parts.clear();
        haowans.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HaowanListAdapter.HaowanViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    @Override
    public HaowanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    private HaowanPartBean getPart(int position) {
        return parts.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The part's own type is the view type, so the same numbers drive createHolder and
        // HaowanViewHolder.
        return getPart(position).getType();
    }

    public HaowanViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Every type that buildParts or setRecommendUsers can put into parts needs a case here and
        // a matching one in HaowanViewHolder. Type 19 is built in code as a GalleryView instead of
        // being inflated.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_haowan_list_user, parent, false);
                break;
            case 4:
                view = inflater.inflate(R.layout.item_haowan_list_comment, parent, false);
                break;
            case 5:
                view = inflater.inflate(R.layout.item_haowan_list_comment_more, parent, false);
                break;
            case 6:
                view = inflater.inflate(R.layout.item_haowan_list_item_decoration, parent, false);
                break;
            case 12:
                view = inflater.inflate(R.layout.item_haowan_list_photo_share, parent, false);
                break;
            case 13:
                view = inflater.inflate(R.layout.item_haowan_list_recommend_user_header, parent, false);
                break;
            case 14:
                view = inflater.inflate(R.layout.item_haowan_list_recommend_user_item, parent, false);
                break;
            case 15:
                view = inflater.inflate(R.layout.item_haowan_list_recommend_user_more, parent, false);
                break;
            case 19:
                view = new GalleryView(inflater.getContext());
                break;
            case 20:
                view = inflater.inflate(R.layout.item_haowan_list_title_v2, parent, false);
                break;
            case 21:
                view = inflater.inflate(R.layout.item_haowan_list_operate_v2, parent, false);
                break;
            case 22:
                view = inflater.inflate(R.layout.item_haowan_list_custom_vote, parent, false);
                break;
            case 24:
                view = inflater.inflate(R.layout.item_haowan_list_provenance, parent, false);
                break;
        }


        return new HaowanViewHolder(view, viewType);
    }

    public void bindHolder(HaowanViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return parts.size();
    }

    class HaowanViewHolder extends RecyclerView.ViewHolder {
        int position;
        HaowanPartBean part;
        int viewType;

        HaowanListUserHolderItem userItem;
        HaowanListTitleHolderItem titleItem;
        HaowanListOperateHolderItem2 operateItem;
        HaowanListProvenanceHolderItem provenanceItem;
        HaowanListPhotoGalleryHolder galleryItem;
        HaowanListCustomVoteHolderItem customVoteItem;
        HaowanListCommentMoreHolderItem commentMoreItem;
        HaowanListCommentHolderItem commentItem;
        HaowanListPhotoShareHolderItem photoShareItem;
        HaowanListRecommendUserHeader recommendHeaderItem;
        HaowanListRecommendUserItem recommendItem;
        HaowanListRecommendUserMore recommendMoreItem;

        /**
         * Only the holder item that matches viewType is created, and the others stay null. bind
         * must therefore switch on the same type.
         */
        public HaowanViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            switch (viewType) {
                case 0:
                    userItem = new HaowanListUserHolderItem(context,listener,itemView);
                    break;
                case 20:
                    titleItem = new HaowanListTitleHolderItem(itemView, listener);
                    break;
                case 4:
                    commentItem = new HaowanListCommentHolderItem(itemView, listener);
                    break;
                case 5:
                    commentMoreItem = new HaowanListCommentMoreHolderItem(itemView, listener);
                    break;
                case 13:
                    recommendHeaderItem = new HaowanListRecommendUserHeader(itemView, listener);
                    break;
                case 14:
                    recommendItem = new HaowanListRecommendUserItem(context, itemView,listener );
                    break;
                case 15:
                    recommendMoreItem = new HaowanListRecommendUserMore(itemView, listener);
                    break;

                case 19:
                    galleryItem = new HaowanListPhotoGalleryHolder(context,listener,itemView);
                    break;
                case 12:
                    photoShareItem = new HaowanListPhotoShareHolderItem(context,listener,itemView);
                    break;
                case 24:
                    provenanceItem = new HaowanListProvenanceHolderItem(listener,itemView);
                    break;

                case 21:
                    operateItem = new HaowanListOperateHolderItem2(context, itemView, listener);
                    break;

                // 自定义投票
                case 22:
                    customVoteItem = new HaowanListCustomVoteHolderItem(context, itemView, listener);
                    break;
            }
        }

        void bind(int position) {
            this.position = position;
            part = getPart(position);
            // Separators (6) and the recommend header and more rows (13, 15) get no per-position
            // data. Their items, where they exist, got the listener when they were built.
            switch (viewType) {
                case 0: {
                    userItem.bind(part);
                }
                break;
                case 20: {
                    titleItem.bind(part);
                }
                break;
                case 4: {
                    commentItem.bind(part);
                }
                break;
                case 5: {
                    commentMoreItem.bind(part);
                }
                break;
                case 14: {
                    recommendItem.bind(part);
                }
                break;
                case 19: {
                    galleryItem.bind(part);
                }
                break;
                case 24:{
                    provenanceItem.bind(part);
                }
                break;
                case 21:{
                    operateItem.bind(part);
                }
                break;

                // 自定义投票
                case 22:
                    customVoteItem.bind(part);
                    break;
                case 12:
                    photoShareItem.bind(part);
                    break;
            }
        }
    }
}
