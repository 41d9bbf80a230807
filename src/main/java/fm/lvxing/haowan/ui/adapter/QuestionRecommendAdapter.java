/*
 * Flattens a list of recommends into RecyclerView rows. Each recommend gives an entry row (type
 * 0), one row per answer it carries (type 1), and a closing button row, type 3 when it has been
 * answered and type 2 otherwise. The rows are RecommendItem descriptors held in items; they point
 * back into recommends by index, and bindItem uses them to decide what to bind. Both lists only
 * grow by appending or are cleared together, which keeps those indices valid.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.haowan.ui.adapter.viewholder.part.AnswerItemViewHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.part.QuestionEntryViewHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.part.QuestionOperViewHolder;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionRecommendAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    /**
     * Runs parallel to items: every groupIndex stored in items is a position in this list.
     */
    private ArrayList<RecommendEntity> recommends;
    private ArrayList<RecommendItem> items;
    private QuestionRecommendListener listener;

    public QuestionRecommendAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        recommends = new ArrayList<>();
        items = new ArrayList<>();
    }

    public void setListener(QuestionRecommendListener listener) {
        this.listener = listener;
    }

    /**
     * add recommends; each one becomes an entry row, its answer rows and a button row
     *
     * @param list  recommends to append
     * @param reset clear the current items first
     */
    public void addRecommends(List<RecommendEntity> list, boolean reset) {
        if (reset) {
            recommends.clear();
            items.clear();
            // After a reset both sizes read below are 0, so the new rows are also reported as
            // inserted from position 0.
            notifyDataSetChanged();
        }

        int rSize = recommends.size();
        int iSize = items.size();

        recommends.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            // Example: appending to one recommend that has 3 rows, a new answered recommend with 2
            // answers adds an entry row, two answer rows with child indices 0 and 1, and a type 3
            // row, all with group index 1, at positions 3 to 6.
            items.add(new RecommendItem(0, rSize + i, -1));
            // getAnswer() and its answer list are read without checks, so every recommend must
            // carry them.
            if (list.get(i).getAnswer().getAnswers().size() > 0) {
                for (int j = 0; j < list.get(i).getAnswer().getAnswers().size(); j++) {
                    items.add(new RecommendItem(1, rSize + i, j));
                }
            }

            if (list.get(i).isAnswered()) {
                items.add(new RecommendItem(3, rSize + i, -1));
            } else {
                items.add(new RecommendItem(2, rSize + i, -1));
            }

        }

        notifyItemRangeInserted(iSize, items.size() - iSize);
    }


    /**
     * get item count
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    /**
     * bind viewHolder
     */
    public void bindItem(QuestionRecommendHolder holder, int position) {
        RecommendItem item = items.get(position);
        int viewType = item.viewType;
        if (viewType == 0) {
            holder.bindEntry(recommends.get(item.groupIndex));
        } else if (viewType == 1) {
            // Only the first answer under a recommend, child index 0, is flagged as first.
            holder.bindAnswer(recommends.get(item.groupIndex), recommends.get(item.groupIndex).getAnswer().getAnswers().get(item.childIndex),item.childIndex == 0);
        } else {
            // Types 2 and 3 share the same bind, which passes the whole recommend to the button
            // row.
            if (viewType == 3 || viewType == 2) {
                holder.bindOper(recommends.get(item.groupIndex));
            }

        }
    }

    /**
     * create holder
     */
    public QuestionRecommendHolder createItemHolder(ViewGroup viewGroup, int viewType) {

        QuestionRecommendHolder holder = null;
        if (viewType == 0) {
            holder = new QuestionRecommendHolder(inflater.inflate(R.layout.adapter_require_recommend_item, viewGroup, false),viewType);
        } else {
            if (viewType == 1) {
                holder = new QuestionRecommendHolder(inflater.inflate(R.layout.adapter_answer, viewGroup, false),viewType);
            } else {
                // Any type other than 0 and 1, which here means 2 or 3, gets the button layout.
                holder = new QuestionRecommendHolder(inflater.inflate(R.layout.adapter_button, viewGroup, false),viewType);
            }

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((QuestionRecommendHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    /**
     * row descriptor: view type, index of the recommend and index of the answer (-1 if none)
     */
    class RecommendItem {
        private int groupIndex;
        private int childIndex;
        private int viewType;

        /**
         * The argument order is viewType, groupIndex, childIndex, while the fields are assigned in
         * a different order.
         */
        public RecommendItem(int viewType, int groupIndex, int childIndex) {
            this.childIndex = childIndex;
            this.groupIndex = groupIndex;
            this.viewType = viewType;
        }
    }


    /**
     * Each holder builds only the part holder that matches its view type and leaves the other two
     * null. Its bind methods call their part without a check, so bindItem must call only the
     * matching one; it does, because it reads the same view type.
     */
    class QuestionRecommendHolder extends RecyclerView.ViewHolder {

        private QuestionEntryViewHolder entryHolder;
        private AnswerItemViewHolder answerHolder;
        private QuestionOperViewHolder operHolder;

        public QuestionRecommendHolder(View view,int viewType) {
            super(view);

            if (viewType == 0 && entryHolder == null) {
                // The listener is captured here, so setListener must come before rows are created
                // if they are to use it.
                entryHolder = new QuestionEntryViewHolder(view, listener);
            } else {
                if (viewType == 1 && answerHolder == null) {
                    answerHolder = new AnswerItemViewHolder(inflater.getContext(), view, listener);
                } else {
                    if (operHolder == null) {
                        operHolder = new QuestionOperViewHolder(view, listener);
                    }
                }


            }

        }


        public void bindEntry(RecommendEntity entry) {
            entryHolder.bind(entry);
        }


        public void bindAnswer(RecommendEntity recommend, AnswerEntity answer,boolean isFirst) {
            answerHolder.bind(recommend, answer,isFirst);
        }

        public void bindOper(RecommendEntity entry) {
            operHolder.bind(entry);
        }


    }

    /**
     * A single object receives the actions of all three row kinds.
     */
    public interface QuestionRecommendListener extends AnswerItemViewHolder.AnswerItemListener,
            QuestionEntryViewHolder.EntryActionListener, QuestionOperViewHolder.AnswerActionListener {

    }

}
