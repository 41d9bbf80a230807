/*
 * Feeds a RecyclerView with one answer: a title row at position 0, a detail row at 1, and the
 * comments from 2 on, so comment index i sits at adapter position i + 2. setAnswer must come
 * first, because inserts and removals adjust the answer's comment total. A comment added with
 * addComment sits at the front, flagged as new, until setCommentId confirms it or removeNewComment
 * withdraws it. removeComment parks the deleted comment so that commitPendingComment can restore
 * it at its old index or clearPendingComment can drop it.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.lvxing.domain.entity.AnswerCommentEntity;
import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.haowan.ui.adapter.viewholder.part.AnswerCommentViewHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.part.AnswerDetailViewHolder;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.ViewHolder> {

    private final int TYPE_COMMENT = 2;
    private final int TYPE_DETAIL = 1;
    private final int TYPE_TITLE = 0;
    private RecommendEntity recommend;
    private AnswerEntity answer;
    private AnswerListener listener;
    /**
     * Index the parked comment was removed from; -1 means nothing is parked.
     */
    private int selectedPosition = -1;
    private AnswerCommentEntity pendingComment;
    private List<AnswerCommentEntity> comments;
    private Context context;
    private final LayoutInflater inflater;

    public AnswerAdapter(Context context) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        comments = new ArrayList<>();
    }

    /**
     * Holders read the listener in their constructor, so set it before any rows are created;
     * holders built earlier keep the old value.
     */
    public void setListener(AnswerListener l) {

        listener = l;
    }

    /**
     * Drops the previous title and all loaded comments, then rebinds every row.
     */
    public void setAnswer(AnswerEntity answer) {

        this.answer = answer;
        recommend = null;
        comments.clear();
        notifyDataSetChanged();
    }

    public void setRecommend(RecommendEntity recommend) {

        this.recommend = recommend;
        notifyItemChanged(0);
    }

    /**
     * tailPosition is read before appending: with an answer and 3 comments the count is 5, so the
     * new comments are announced from position 5 on.
     */
    public void addComments(List<AnswerCommentEntity> comments) {

        int tailPosition = getItemCount();
        this.comments.addAll(comments);
        notifyItemRangeInserted(tailPosition, comments.size());
    }

    public void addComment(AnswerCommentEntity comment) {

        insertComment(comment, 0);
    }

    /**
     * position is a comment index, so the row appears at adapter position position + 2. The
     * comment is flagged as new and the answer's comment total goes up by one.
     */
    public void insertComment(AnswerCommentEntity comment, int position) {

        comment.setAddNew(true);
        comments.add(position, comment);
        notifyItemInserted(position + 2);
        // Only row 2 is bound with the first-comment flag, so the row that just lost that place
        // has to be rebound.
        if (position + 2 == 2 && comments.size() > 1) {
            notifyItemChanged(3); // the former first comment is now at position 3
        }
        answer.getComment().setTotal(answer.getComment().getTotal() + 1);
    }

    /**
     * Confirms the comment at index 0 with the given id and clears its new flag. It throws on an
     * empty list and rebinds nothing.
     */
    public void setCommentId(int commentId) {

        comments.get(0).setId(commentId);
        comments.get(0).setAddNew(false);
    }

    /**
     * Matches the first comment with this id; an unknown id changes nothing. A match replaces
     * whatever an earlier removal had parked.
     */
    public void removeComment(int commentId) {

        int index = -1;
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getId() == commentId) {
                index = i;
                break;
            }
        }

        if (index > -1) {
            selectedPosition = index;
            pendingComment = comments.get(selectedPosition);
            comments.remove(selectedPosition);
            answer.getComment().setTotal(answer.getComment().getTotal() - 1);
            notifyItemRemoved(selectedPosition + 2);
            if (selectedPosition == 0) {
                notifyItemChanged(2); // after removing the first comment, the new first comment is rebound
            }
        }
    }

    /**
     * Goes through insertComment, so the restored comment is flagged as new and counted again;
     * removing index 1 and then committing puts it back at row 3. Clearing afterwards makes a
     * second call do nothing.
     */
    public void commitPendingComment() {

        if (pendingComment != null && selectedPosition > -1) {
            insertComment(pendingComment, selectedPosition);
            clearPendingComment();
        }
    }

    public void clearPendingComment() {

        selectedPosition = -1;
        pendingComment = null;
    }

    /**
     * Acts only while the first comment still has the new flag, that is, before setCommentId has
     * confirmed it.
     */
    public void removeNewComment() {
        if (comments.size() > 0) {
            AnswerCommentEntity comment = comments.get(0);
            if (comment.isAddNew()) {
                comments.remove(comment);
                notifyItemRemoved(2);
                answer.getComment().setTotal(answer.getComment().getTotal() - 1);
            }
        }
    }

    @Override
    public int getItemCount() {

        return answer == null ? 1 : comments.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {

        return position == 0 ? TYPE_TITLE : (1 == position ? TYPE_DETAIL : TYPE_COMMENT);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        bindItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createItem(parent, viewType);
    }

    /**
     * Comment rows read index position - 2, and only row 2 gets the first-comment flag.
     */
    public void bindItem(ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        if (viewType == TYPE_TITLE) {

            holder.bindRecommend(recommend);
        } else if (viewType == TYPE_DETAIL) {

            holder.bindAnswer(answer);
        } else if (viewType == TYPE_COMMENT) {

            holder.bindComment(comments.get(position - 2), position == 2);// first comment
        }
    }

    public ViewHolder createItem(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            return new ViewHolder(inflater.inflate(R.layout.adapter_answer_question_title, parent, false), viewType);
        } else if (viewType == 1) {
            return new ViewHolder(inflater.inflate(R.layout.viewholder_answer_detail, parent, false), viewType);
        } else {//2
            return new ViewHolder(inflater.inflate(R.layout.viewholder_answer_comment_item, parent, false), viewType);
        }
    }

    /**
     * Lets one listener serve both the detail holder and the comment holder.
     */
    public interface AnswerListener extends AnswerCommentViewHolder.Callback, AnswerDetailViewHolder.AnswerDetailListener {}

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv1)
        TextView mQuestionTitle;
        private AnswerCommentViewHolder commentHolder;
        private AnswerDetailViewHolder detailHolder;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            // Type 0 injects the title view, type 1 wraps the row in an AnswerDetailViewHolder,
            // and any other type wraps it in an AnswerCommentViewHolder. The bind methods skip the
            // parts this holder lacks.
            if (viewType == 0 && mQuestionTitle == null) {
                ButterKnife.inject(this, itemView);
            } else if (viewType == 1 && detailHolder == null) {
                detailHolder = new AnswerDetailViewHolder(inflater.getContext(), itemView, listener);
            } else {
                if (commentHolder == null) {
                    commentHolder = new AnswerCommentViewHolder(inflater.getContext(), itemView, listener);
                }
            }
        }

        public void bindRecommend(RecommendEntity recommend) {

            // Clears a reused title row when no recommend is set, so it does not keep an earlier
            // title.
            if (recommend == null) {
                mQuestionTitle.setText("");
            } else {
                mQuestionTitle.setText(recommend.getTitle());
            }


        }

        public void bindAnswer(AnswerEntity answer) {

            if (detailHolder != null) {
                detailHolder.bind(answer);
            }
        }

        public void bindComment(AnswerCommentEntity comment, boolean isCommiter) {

            if (commentHolder != null) {
                commentHolder.bind(comment, isCommiter);
            }
        }
    }

}
