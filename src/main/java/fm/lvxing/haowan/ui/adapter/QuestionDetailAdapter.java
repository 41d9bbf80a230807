/*
 * Lays out a question's detail page in a RecyclerView: row 0 shows the RecommendEntity, and the
 * rows from 1 on show its answers in order. Once answers are loaded and there are none, row 1
 * becomes an empty row with a fixed message. setRecommend starts a new page and clears the
 * answers, and addAnswers fills or extends them. removeAnswer takes one answer out and lowers the
 * answer total on the recommend to match. Nothing shows until a recommend is set.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.haowan.ui.adapter.viewholder.part.AnswerViewHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.part.QuestionDetailViewHolder;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private RecommendEntity recommend;
    private ArrayList<AnswerEntity> answers;
    /**
     * Stays false until the first addAnswers after a setRecommend. Only while it is true can an
     * empty answer list show the empty row.
     */
    private boolean answersLoaded;
    private QuestionDetailListener listener;

    public QuestionDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        answers = new ArrayList<>();
    }

    public void setListener(QuestionDetailListener listener) {
        this.listener = listener;
    }

    /**
     * set recommend entity
     *
     * @param recommend {@link RecommendEntity}
     */
    public void setRecommend(RecommendEntity recommend) {
        answersLoaded = false;
        this.recommend = recommend;
        answers.clear();
        notifyDataSetChanged();
    }


    /**
     * add answers
     *
     * @param list  answers to append
     * @param reset clear the current answers first
     */
    public void addAnswers(List<AnswerEntity> list, boolean reset) {
        // Example: with three answers shown and reset true there are 4 rows, so rows 1 to 3 are
        // removed. With no answers and the flag still false there is only the header row, so the
        // range is empty.
        if (reset || answers.size() == 0) {
            // The row count is read before clearing, so the removal covers every row currently
            // shown below the header, the empty row too when no answers are shown.
            notifyItemRangeRemoved(1, getItemCount() - 1);
            answers.clear();
        }
        answersLoaded = true;

        // Counts from the header row. With 2 answers kept and 3 added, start is 3 and rows 3 to 5
        // are inserted. If nothing is added to an empty list, the count becomes 2, so the empty
        // row at position 1 is inserted.
        int start = answers.size() + 1;
        answers.addAll(list);
        notifyItemRangeInserted(start, getItemCount() - start);
    }

    /**
     * remove answer and decrease the answer total
     *
     * @param answerId id of the answer to remove
     */
    public void removeAnswer(int answerId) {
        // A linear search by id that stops at the first match. An unknown id changes nothing, not
        // even the total.
        int index = -1;
        for (int i = 0; i < answers.size(); i++) {
            if (answers.get(i).getId() == answerId) {
                index = i;
                break;
            }
        }

        if (index > -1) {
            answers.remove(index);

            // A recommend must already be set, since it is read here without a check.
            recommend.getAnswer().setTotal(recommend.getAnswer().getTotal() - 1);
            // The +1 is the header row ahead of the answers. The last answer's row stays, as the
            // empty row, so it is reported changed rather than removed.
            if (answers.size() == 0) {
                notifyItemChanged(1);
            } else {
                notifyItemRemoved(index + 1);
            }
        }
    }


    /**
     * get item size: question header plus answers, or an empty row when no answers were loaded
     */
    @Override
    public int getItemCount() {

        // Examples: no recommend gives 0; a recommend with 3 answers gives 4; loaded with no
        // answers gives 2, the header and the empty row; not yet loaded gives 1, the header alone.
        return recommend != null ? (answersLoaded && answers.size() == 0 ? 2 : answers.size() + 1) : 0;
    }

    /**
     * get view type: 0 = question, 1 = answer, 2 = empty
     */
    @Override
    public int getItemViewType(int position) {

        int viewType = 1;
        if (position == 0) {
            viewType = 0;
        } else {
            // Rows past 0 default to answers. Position 1 is the empty row only under the same
            // condition that makes getItemCount return 2.
            if (answersLoaded && position == 1 && answers.size() == 0) {
                viewType = 2;
            }
        }

        return viewType;
    }

    /**
     * bind item
     */
    public void bindItem(QuestionDetailItemHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            holder.bindRecommend(recommend);
        } else if (viewType != 2) {
            // Row n shows answer n - 1, and only row 1 is flagged as the first answer. Empty rows
            // are not bound; their text is set when the holder is made.
            holder.bindAnswer(answers.get(position - 1), (position == 1));
        }
    }

    /**
     * create viewHolder
     */
    public QuestionDetailItemHolder createItemHolder(ViewGroup viewGroup, int viewType) {

        QuestionDetailItemHolder holder = null;
        // holder kind: 1 = question detail, 2 = answer
        if (viewType == 0) {
            holder = new QuestionDetailItemHolder(inflater.inflate(R.layout.adapter_question_detail, viewGroup, false), inflater.getContext(), listener, 1);
        } else {
            if (viewType == 2) {
                // The empty row gets the shared empty layout and no part holder, so any bind on it
                // does nothing.
                holder = new QuestionDetailItemHolder(inflater.inflate(R.layout.public_default_empty, viewGroup, false), inflater.getContext());
            } else {
                holder = new QuestionDetailItemHolder(inflater.inflate(R.layout.adapter_question_answer, viewGroup, false), inflater.getContext(), listener, 2);
            }

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((QuestionDetailItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    /**
     * Wraps a row view together with either a QuestionDetailViewHolder or an AnswerViewHolder,
     * which do the binding, or with neither for the empty row. The bind methods check for null, so
     * a call meant for the other kind of row is ignored.
     */
    static class QuestionDetailItemHolder extends RecyclerView.ViewHolder {

        private AnswerViewHolder answerHolder;
        private QuestionDetailViewHolder detailHolder;
        private QuestionDetailListener listener;
        private TextView emptyText;

        public QuestionDetailItemHolder(View view, Context context, QuestionDetailListener listener, int viewType) {
            super(view);

            if (this.listener == null) {
                this.listener = listener;
            }

            // Kind 1 builds the detail part and kind 2 the answer part. Any other kind leaves both
            // null.
            if (detailHolder == null && viewType == 1) {
                detailHolder = new QuestionDetailViewHolder(context, view, listener);
            } else {
                if (answerHolder == null && viewType == 2) {
                    answerHolder = new AnswerViewHolder(context, view, listener);
                }
            }
        }

        public QuestionDetailItemHolder(View view, Context context) {
            super(view);
            emptyText = (TextView) view.findViewById(R.id.public_default_empty_txt);
            // Pushes the message 40dp down from the top of its view, converted to pixels for this
            // device.
            emptyText.setPadding(0, CommonUtils.dipToPxInt(context, 40.0F), 0, 0);
            emptyText.setText("还没有人回答过这个问题");
        }

        public void bindRecommend(RecommendEntity recommend) {
            if (detailHolder != null) {
                detailHolder.bind(recommend);
            }
        }

        public void bindAnswer(AnswerEntity answer, boolean isFirst) {
            if (answerHolder != null) {
                answerHolder.bind(answer, isFirst);
            }
        }
    }

    /**
     * A single callback object serves both the header row and the answer rows, since it is handed
     * to both part holders.
     */
    public interface QuestionDetailListener extends AnswerViewHolder.AnswerListener,
            QuestionDetailViewHolder.DetailActionListener {
    }

}
