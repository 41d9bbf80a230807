/*
 * Builds a topic page from a flat list of typed ItemTopicBean rows: a header, then the topic's
 * photos, then a footer, then comments, then a trailing loading row. The photos are laid out as
 * left, center and right cells of a three-wide grid, or as one special row when there is only one
 * photo. setTopic must run first: it rebuilds the rows and records commentStartIndex, and
 * appendComments, insertComment and removeComment then edit at or after that index.
 * getItemViewType returns each row's type, and TopicDetailItemHolder creates and binds only the
 * sub-holder for that type. A separate images list keeps the photos in display order for getImages
 * and indexOfImage.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fm.lvxing.domain.entity.HaowanComment;
import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.domain.entity.TipEntity;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.model.ItemTopicBean;
import fm.lvxing.haowan.ui.adapter.viewholder.item.TopicDetailCollectNumHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.item.TopicDetailCommentHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.item.TopicDetailHeaderHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.item.TopicDetailImageHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.item.TopicDetailOneImageHolder;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailAdapter extends RecyclerView.Adapter<TopicDetailAdapter.TopicDetailItemHolder> {

    // 列表项类型
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_IMAGE_LEFT = 1;
    private static final int TYPE_IMAGE_CENTER = 2;
    private static final int TYPE_IMAGE_RIGHT = 3;
    private static final int TYPE_FOOTER = 4;
    private static final int TYPE_COMMENT = 5;
    private static final int TYPE_LOADING = 6;
    private static final int TYPE_IMAGE_ONE = 7;

    // 具体详情界面
    private ArrayList<ItemTopicBean> items = new ArrayList<>();
    // 具体图片对象
    private ArrayList<HaowanPhoto.Image> images = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Pixel width of one grid cell. It is computed once in the constructor and handed to every
     * image sub-holder.
     */
    private int imageSize;
    /**
     * Index of the first comment row, just after the footer. It is set only by setTopic; later
     * edits all happen at or after it, so it stays valid.
     */
    private int commentStartIndex;

    public TopicDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        Resources res =context.getResources();
        // Subtracts CommonUtils.dipToPx(res, 52) from the screen width, truncates the result to
        // int, then divides by three. For example, a width of 1080 minus 156 gives 924 / 3 = 308.
        imageSize = (int) (App.getInstance().getScreenWidth() - CommonUtils.dipToPx(res, 52)) / 3;
    }

    //添加专辑 Header 头
    public void setTopic(TipEntity topic) {
        // Drops all rows and photos first. clear sends no notification itself, so the
        // notifyDataSetChanged at the end covers both changes.
        clear();
        items.add(new ItemTopicBean(TYPE_HEADER, topic));
        List<HaowanPhoto.Image> photos = topic.getImages();
        if (photos != null) {
            int count = photos.size();
            // A lone photo gets its own row type rather than a left grid cell.
            if (count == 1) {
                items.add(new ItemTopicBean(TYPE_IMAGE_ONE, topic.getId(), photos.get(0)));
                images.add(photos.get(0));
            } else {
                for (int i = 0; i < count; i++) {
                    // The photo index modulo 3 picks its column. For example, five photos become
                    // left, center, right, left, center.
                    int position = i % 3;
                    images.add(photos.get(i));
                    switch (position) {
                        case 0:
                            items.add(new ItemTopicBean(TYPE_IMAGE_LEFT, topic.getId(), photos.get(i)));
                            break;
                        case 1:
                            items.add(new ItemTopicBean(TYPE_IMAGE_CENTER, topic.getId(), photos.get(i)));
                            break;
                        case 2:
                            items.add(new ItemTopicBean(TYPE_IMAGE_RIGHT, topic.getId(), photos.get(i)));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        items.add(new ItemTopicBean(TYPE_FOOTER, topic));
        // Recorded before the loading row is added, so it equals the loading row's index and
        // becomes the first comment's index once comments arrive.
        commentStartIndex = items.size();
        items.add(new ItemTopicBean(TYPE_LOADING));
        this.notifyDataSetChanged();
    }

    //添加评论板式
    public void appendComments(List<HaowanComment> comments, int limit) {
        // Takes off the trailing loading row. This relies on setTopic having run, so that the last
        // row is the loading row.
        ItemTopicBean loading = items.remove(items.size() - 1);
        int orgCount = items.size();
        for (HaowanComment item : comments) {
            items.add(new ItemTopicBean(TYPE_COMMENT, item));
        }
        // A limit of 0 marks the end of the comments, so the loading row is not put back.
        if (limit != 0) {
            items.add(loading);
        }
        // The old loading position now holds a different row, so it is reported as changed and the
        // rest as inserted. For example, with 10 rows before and 3 comments plus the loading row
        // put back, 4 rows are appended: a change at 10 and an insert of 3 at 11. With no comments
        // and a limit of 0, nothing is appended and the removed loading row is handled by a full
        // refresh.
        int appendedCount = items.size() - orgCount;
        if (appendedCount > 0) {
            notifyItemChanged(orgCount);
            notifyItemRangeInserted(orgCount + 1, appendedCount - 1);
        } else {
            notifyDataSetChanged();
        }
    }

    //插入评论
    public void insertComment(HaowanComment newComment) {
        // Puts the new comment first among the comments, right after the footer, so it appears
        // above older ones.
        items.add(commentStartIndex, new ItemTopicBean(TYPE_COMMENT, newComment));
        notifyItemInserted(commentStartIndex);
    }


    //删除索引评论
    public void removeComment(int deletedCommentId) {
        int count = items.size();
        for (int i = 0; i < count; ++i) {
            // Only the first comment row with a matching id is removed. The loop stops right after
            // the removal, so it never reads with the outdated count.
            if ((items.get(i).type == TYPE_COMMENT) && (items.get(i).comment.getId() == deletedCommentId)) {
                items.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    //图片集合
    public ArrayList<HaowanPhoto.Image> getImages() {
        // Returns the live list, not a copy, so callers see later changes, including a clear.
        return images;
    }

    //查找图片索引，未找到时返回0
    public int indexOfImage(int imageId) {
        int count = images.size();
        for (int i = 0; i < count; ++i) {
            if (images.get(i).getId() == imageId) {
                return i;
            }
        }
        return 0;
    }

    //CommentStartIndex
    public int getCommentStartIndex() {
        return commentStartIndex;
    }
    //清理集合
    public void clear() {
        items.clear();
        images.clear();
    }
    //是否ImageItem
    public boolean isImageItem(int position) {
        // Only grid photo cells count; the single-photo row type is excluded.
        int type = getItem(position).type;
        return ((type == TYPE_IMAGE_LEFT) || (type == TYPE_IMAGE_CENTER) || (type == TYPE_IMAGE_RIGHT));
    }

    public ItemTopicBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the row's own type makes RecyclerView reuse a holder only for rows of the same
        // type. TopicDetailItemHolder relies on this because it fixes its type when it is created.
        return getItem(position).type;
    }

    @Override
    public TopicDetailItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TopicDetailItemHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    public TopicDetailItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case TYPE_HEADER:
                // Most layouts are inflated without a parent, so the layout parameters on their
                // root are not applied; only comment rows are inflated against the parent.
                view = inflater.inflate(R.layout.item_topic_detail_header, null);
                break;
            case TYPE_IMAGE_LEFT:
                view = inflater.inflate(R.layout.item_topic_detail_image_left, null);
                break;
            case TYPE_IMAGE_CENTER:
                view = inflater.inflate(R.layout.item_topic_detail_image_center, null);
                break;
            case TYPE_IMAGE_RIGHT:
                view = inflater.inflate(R.layout.item_topic_detail_image_right, null);
                break;
            case TYPE_FOOTER:
                view = inflater.inflate(R.layout.item_topic_detail_collect_num, null);
                break;
            case TYPE_COMMENT:
                view = inflater.inflate(R.layout.item_haowan_detail_ask, parent, false);
                break;
            case TYPE_LOADING:
                view = inflater.inflate(R.layout.item_loading, null);
                break;
            case TYPE_IMAGE_ONE:
                view = inflater.inflate(R.layout.item_topic_detail_image_one, null);
                break;
            default:
                break;
        }
        return new TopicDetailItemHolder(view, viewType);
    }

    public void bindItemHolder(TopicDetailItemHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner class, so it can reach imageSize and getItem. It holds only the sub-holder that
     * matches its type; the others stay null.
     */
    class TopicDetailItemHolder extends RecyclerView.ViewHolder {
        TopicDetailHeaderHolder headerHolder;
        TopicDetailImageHolder imageHolder;
        TopicDetailCollectNumHolder collectNumHolder;
        TopicDetailCommentHolder commentHolder;
        TopicDetailOneImageHolder oneImageHolder;
        int type;

        public TopicDetailItemHolder(View root, int viewType) {
            super(root);
            type = viewType;
            switch (type) {
                case TYPE_HEADER:
                    headerHolder = new TopicDetailHeaderHolder(root);
                    break;
                case TYPE_IMAGE_LEFT:
                case TYPE_IMAGE_CENTER:
                case TYPE_IMAGE_RIGHT:
                    imageHolder = new TopicDetailImageHolder(root, imageSize);
                    break;
                case TYPE_FOOTER:
                    collectNumHolder = new TopicDetailCollectNumHolder(root);
                    break;
                case TYPE_COMMENT:
                    commentHolder = new TopicDetailCommentHolder(root);
                    break;
                case TYPE_IMAGE_ONE:
                    oneImageHolder = new TopicDetailOneImageHolder(root);
                    break;
            }
        }

        public void bind(int position) {
            // Loading rows have no sub-holder, so binding them does nothing.
            switch (type) {
                case TYPE_HEADER:
                    ItemTopicBean headerBean = getItem(position);
                    headerHolder.bind(headerBean);
                    break;
                case TYPE_IMAGE_LEFT:
                case TYPE_IMAGE_CENTER:
                case TYPE_IMAGE_RIGHT:
                    ItemTopicBean imageBean = getItem(position);
                    imageHolder.bind(imageBean);
                    break;
                case TYPE_FOOTER:
                    ItemTopicBean countBean = getItem(position);
                    collectNumHolder.bind(countBean);
                    break;
                case TYPE_COMMENT:
                    ItemTopicBean commentBean = getItem(position);
                    commentHolder.bind(commentBean);
                    break;
                case TYPE_IMAGE_ONE:
                    ItemTopicBean oneImageBean = getItem(position);
                    oneImageHolder.bind(oneImageBean);
                    break;
            }
        }
    }
}
