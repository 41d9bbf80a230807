/*
 * Drives a RecyclerView for one post's detail screen from a single flat list of HwModuleBean rows,
 * using each row's m field as its view type. setHaowan must run first: it builds the fixed header
 * rows, ending with the operate tab, and records headerCount. Rows after the header form a body
 * that shows either vote tags or comments. setVoteTags and setComments swap the body, and each
 * section's rows are kept in a cache so they can be shown again. Vote and comment edits change the
 * body rows and the totals held on the operate tab row, and notify the adapter of each change.
 */
package fm.lvxing.haowan.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.HaowanComment;
import fm.lvxing.domain.entity.VoteTagBean;
import fm.lvxing.domain.entity.VoteTagUserBean;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.model.HwModuleBean;
import fm.lvxing.haowan.ui.HaowanDetailActivity;
import fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanDetailAskHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanDetailHeadUserHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanDetailOperateHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanDetailOperateTabHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanDetailPhotoHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanDetailTitleHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.item.HaowanDetailVoteTagHolder;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class HaowanDetailAdapter extends RecyclerView.Adapter<HaowanDetailAdapter.ItemViewHolder> {

    /**
     * All rows in display order: header rows at 0 to headerCount - 1, then the body rows of
     * whichever section is shown.
     */
    private ArrayList<HwModuleBean> items = new ArrayList<>();

    /**
     * Per-section caches of body rows; they are kept while the other section is shown and are
     * cleared only by setHaowan.
     */
    private ArrayList<HwModuleBean> voteTagItems = new ArrayList<>();
    private ArrayList<HwModuleBean> commentItems = new ArrayList<>();

    /**
     * Number of header rows: 7 without a title, 8 with one. The operate tab row always sits at
     * headerCount - 1.
     */
    private int headerCount;
    private HaowanDetailActivity activity;
    private LayoutInflater inflater;
    private PageType presenter;
    /**
     * Photo index handed to the first bind of the photo row only; bind resets it to 0 afterwards.
     */
    private int pendingPhotoPosition;

    public HaowanDetailAdapter(HaowanDetailActivity activity, PageType presenter, int pendingPhotoPosition) {
        this.activity = activity;
        this.presenter = presenter;
        this.pendingPhotoPosition = pendingPhotoPosition;
        inflater = LayoutInflater.from(activity);
    }

    // item types: 1 user, 2 photos, 3 title, 4 divider line, 5 operate, 6 operate tab, 7 comment, 8 vote tag
    public void setHaowan(Haowan haowan) {
        // Clearing both caches means a new post shows no vote tags or comments until setVoteTags
        // or setComments supplies them.
        items.clear();
        voteTagItems.clear();
        commentItems.clear();
        items.add(new HwModuleBean(1,
                haowan.getId(), haowan.getUser(), haowan.getCtime(), haowan.getLocation(),
                haowan.getAddress(), haowan.getGeo()));
        items.add(new HwModuleBean(4));
        items.add(new HwModuleBean(2,
                haowan.getId(), haowan.getPhotos()));
        // The title row is optional, which is why headerCount varies. With no title, the rows are
        // user, line, photos, line, operate, line, tab, so headerCount is 7.
        if (!TextUtils.isEmpty(haowan.getTitle()))
            items.add(new HwModuleBean(3, haowan.getId(), haowan.getTitle()));
        items.add(new HwModuleBean(4));
        items.add(new HwModuleBean(5, haowan.getId(), haowan.getBeen(),
                haowan.isBeen(), haowan.getTogo(), haowan.isTogo()));
        items.add(new HwModuleBean(4));
        // Added last so updateVoteTagsTotal and updateCommentTotal can find it at headerCount - 1;
        // this row holds both section totals.
        items.add(new HwModuleBean(6, haowan.getVoteTags().getTotal(), haowan.getComment().getTotal()));
        headerCount = items.size();
        notifyDataSetChanged();
    }

    /**
     * Linear search for the operate tab row; returns -1 before setHaowan has built the header,
     * otherwise headerCount - 1.
     */
    public int findOperateTabIndex() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m == 6) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Holds the bean just created so the same object can be added to both a cache and items.
     */
    private HwModuleBean lastItem;

    /**
     * Start and size of the range inserted by the latest setVoteTags or setComments call.
     */
    private int insertStart;
    private int insertCount;

    public void setVoteTags(List<VoteTagBean> voteTags) {
        // If the body shows comments (its first row is not a vote tag), every body row is removed
        // from the end, notifying each, before vote tags are added. If the body already shows vote
        // tags, those rows stay and new ones are appended after them.
        if (items.size() > headerCount) {
            if (items.get(headerCount).m != 8) {
                for (int i = items.size() - 1; i >= headerCount; i--) {
                    items.remove(i);
                    notifyItemRemoved(i);
                }
            }
        }
        insertStart = items.size();
        // A non-null list adds rows to both items and the cache, skipping tags that are null or
        // empty; null re-shows the cached rows instead. E.g. with headerCount 8 and tags a, empty,
        // b, rows 8 and 9 are inserted and insertCount is 2.
        if (voteTags != null) {
            int addCount = 0;
            for (VoteTagBean bean : voteTags) {
                if (!TextUtils.isEmpty(bean.tag)) {
                    addCount++;
                    lastItem = new HwModuleBean(8, bean);
                    voteTagItems.add(lastItem);
                    items.add(lastItem);
                }
            }
            insertCount = addCount;
        } else {
            items.addAll(voteTagItems);
            insertCount = voteTagItems.size();
        }
        notifyItemRangeInserted(insertStart, insertCount);
    }

    public void setComments(List<HaowanComment> comments) {
        if (items.size() > headerCount) {
            // Same swap as setVoteTags, but here the body is cleared when its first row is not a
            // comment.
            if (items.get(headerCount).m != 7) {
                for (int i = items.size() - 1; i >= headerCount; i--) {
                    items.remove(i);
                    notifyItemRemoved(i);
                }
            }
        }
        insertStart = items.size();
        // Each comment adds a comment row and a divider row, so 3 comments insert 6 rows; null
        // re-shows the cached comment rows.
        if (comments != null) {
            for(HaowanComment comment: comments) {
                lastItem = new HwModuleBean(7, comment);
                commentItems.add(lastItem);
                items.add(lastItem);
                lastItem = new HwModuleBean(4);
                commentItems.add(lastItem);
                items.add(lastItem);
            }
            insertCount = comments.size()*2;
        } else {
            items.addAll(commentItems);
            insertCount = commentItems.size();
        }
        notifyItemRangeInserted(insertStart, insertCount);
    }


    /**
     * These report whether a section's cache holds rows, whichever section the body currently
     * shows.
     */
    public boolean hasVoteTags() {
        return voteTagItems.size() > 0;
    }

    public boolean hasComments() {
        return commentItems.size() > 0;
    }

    /**
     * Puts the new comment and its divider at the top of both the body and the comment cache, then
     * raises the tab row's comment total by one.
     */
    public void addComment(HaowanComment comment) {
        lastItem = new HwModuleBean(7, comment);
        items.add(headerCount, lastItem);
        commentItems.add(0, lastItem);
        lastItem = new HwModuleBean(4);
        items.add(headerCount+1, lastItem);
        commentItems.add(1, lastItem);
        notifyItemInserted(headerCount);
        notifyItemInserted(headerCount+1);
        //-- update comment count

        updateCommentTotal(1);
    }

    /**
     * pos must be the adapter position of a comment row; the guard requires its divider at pos + 1
     * to exist.
     */
    public void removeComment(int pos) {
        if (pos + 1 < items.size()) {
            // Rows left after the pair; e.g. with 12 rows, pos 10 gives 0 and pos 8 gives 2.
            int remainCount = items.size() - pos - 2;
            // The divider at pos + 1 goes first; removing pos first would shift the divider down
            // to pos.
            commentItems.remove(items.remove(pos + 1));
            commentItems.remove(items.remove(pos));
            // When the removed pair was the last rows, the whole list is refreshed instead of
            // removing a range.
            if (remainCount > 0)
                notifyItemRangeRemoved(pos, 2);//removed,line
            else
                notifyDataSetChanged();
            updateCommentTotal(-1);
        }
    }

    public void removeVoteTag(String tag) {
        int position = -1;
        // position counts rows as the loop walks items, so it equals the adapter position of the
        // match.
        for (HwModuleBean bean : items) {
            position++;
            if (bean.m == 8) {
                if (bean.voteTagBean.tag.equals(tag)) {
                    // break follows the removal at once, so the for-each iterator is never
                    // advanced after items changes and no ConcurrentModificationException is
                    // thrown.
                    items.remove(bean);
                    voteTagItems.remove(bean);
                    notifyItemRemoved(position);
                    updateVoteTagsTotal(-1);
                    break;
                }
            }
        }
    }

    /**
     * Creates a row for a tag the current user votes on when no row shows it yet: count 1, marked
     * voted, with the user taken from UserPrefs, placed at the top of the body and the cache.
     */
    private void addVoteTag(String tag) {
        VoteTagUserBean user = new VoteTagUserBean(UserPrefs.getUserId(activity),
                UserPrefs.getNickname(activity),
                UserPrefs.getAvatarAddress(activity));

        VoteTagBean voteTagBean = new VoteTagBean(tag, 1, true, user, null);
        lastItem = new HwModuleBean(8, voteTagBean);
        items.add(headerCount, lastItem);
        voteTagItems.add(0, lastItem);
        notifyItemInserted(headerCount);
        updateVoteTagsTotal(1);
    }

    public void unvoteTag(String tag) {
        int position = -1;
        for (HwModuleBean bean : items) {
            position++;
            if (bean.m == 8) {
                // equals is called on the argument, so a row whose tag is null does not throw
                // here.
                if (tag.equals(bean.voteTagBean.tag)) {
                    bean.voteTagBean.count--;
                    bean.voteTagBean.voted = false;
                    notifyItemChanged(position);
                    // A tag whose count reaches zero loses its row and lowers the tab's vote tag
                    // total; e.g. a count of 1 becomes 0 and the row is removed.
                    if (bean.voteTagBean.count == 0) {
                        items.remove(bean);
                        voteTagItems.remove(bean);
                        notifyItemRemoved(position);
                        updateVoteTagsTotal(-1);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Raises an existing tag's count only if this user has not voted on it; an already voted row
     * is left as is. If no row has the tag, addVoteTag creates one with count 1.
     */
    public void voteTag(String tag) {
        int position = -1;
        for (HwModuleBean bean : items) {
            position++;
            if (bean.m == 8) {
                if (tag.equals(bean.voteTagBean.tag)) {
                    if (!bean.voteTagBean.voted) {
                        bean.voteTagBean.count++;
                        bean.voteTagBean.voted = true;
                        notifyItemChanged(position);
                    }
                    // Returning for voted and unvoted rows alike keeps addVoteTag from running for
                    // a tag that already has a row.
                    return;
                }
            }
        }
        addVoteTag(tag);
    }

    /**
     * Both totals live on the operate tab row at headerCount - 1, so setHaowan must have run
     * first.
     */
    private void updateVoteTagsTotal(int offset) {
        items.get(headerCount - 1).voteTagsTotal += offset;
        notifyItemChanged(headerCount - 1);
    }

    private void updateCommentTotal(int offset) {
        items.get(headerCount - 1).commentTotal += offset;
        notifyItemChanged(headerCount - 1);
    }

    public int getHeaderCount() {
        return headerCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The row's m value is the view type, matching the cases in createItemViewHolder and
        // ItemViewHolder.
        return getItem(position).m;
    }

    public HwModuleBean getItem(int pos) {
        return items.get(pos);
    }

    /**
     * Type 4, the divider, only inflates a line layout; ItemViewHolder creates no sub-holder for
     * it.
     */
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case 1:
                v = inflater.inflate(R.layout.item_haowan_list_user, parent, false);
                break;
            case 4:
                v = inflater.inflate(R.layout.item_line, parent, false);
                break;
            case 2:
                v = inflater.inflate(R.layout.item_haowan_list_photo, parent, false);
                break;
            case 5:
                v = inflater.inflate(R.layout.item_haowan_detail_operate, parent, false);
                break;
            case 6:
                v = inflater.inflate(R.layout.item_haowan_detail_opera_tab, parent, false);
                break;
            case 8:
                v = inflater.inflate(R.layout.item_haowan_detail_vote_tag, parent, false);
                break;
            case 7:
                v = inflater.inflate(R.layout.item_haowan_detail_ask, parent, false);
                break;
            case 3:
                v = inflater.inflate(R.layout.item_haowan_title, parent, false);
                break;
            default:
                break;
        }
        return new ItemViewHolder(v, viewType);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Wraps one row view and, by view type, the single sub-holder that binds it. The other
     * sub-holder fields stay null, and divider rows have none.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        int viewType;
        HaowanDetailHeadUserHolder headUserHolder;
        HaowanDetailPhotoHolder photoHolder;
        HaowanDetailOperateHolder operateHolder;
        HaowanDetailOperateTabHolder operateTabHolder;
        HaowanDetailVoteTagHolder voteTagHolder;
        HaowanDetailAskHolder askHolder;
        HaowanDetailTitleHolder titleHolder;

        public ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            switch (viewType) {
                case 1:
                    headUserHolder = new HaowanDetailHeadUserHolder(activity, itemView);
                    break;
                case 2:
                    photoHolder = new HaowanDetailPhotoHolder(activity, itemView);
                    break;
                case 5:
                    operateHolder = new HaowanDetailOperateHolder(activity, itemView);
                    break;
                case 6:
                    operateTabHolder = new HaowanDetailOperateTabHolder(itemView);
                    break;
                case 8:
                    voteTagHolder = new HaowanDetailVoteTagHolder(activity, itemView);
                    break;
                case 7:
                    askHolder = new HaowanDetailAskHolder(activity, itemView);
                    break;
                case 3:
                    titleHolder = new HaowanDetailTitleHolder(itemView);
                    break;
                default:
                    break;
            }
        }

        void bind(int position) {
            HwModuleBean data = getItem(position);
            switch (viewType) {
                case 1:
                    headUserHolder.bind(data);
                    break;
                case 2:
                    // The pending photo index applies only to the first bind of the photo row;
                    // later binds, such as after recycling, start at 0.
                    photoHolder.bind(data, pendingPhotoPosition);
                    pendingPhotoPosition = 0;
                    break;
                case 5:
                    operateHolder.bind(data);
                    break;
                case 6:
                    operateTabHolder.bind(data);
                    break;
                case 8:
                    voteTagHolder.bind(data);
                    break;
                case 7:
                    // Comment rows also receive their adapter position.
                    askHolder.bind(data, position);
                    break;
                case 3:
                    titleHolder.bind(data);
                    break;
                default:
                    break;
            }
        }
    }
}
