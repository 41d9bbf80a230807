/*
 * Shows search results as question rows with a title, a follower count and an answer count. When a
 * question is tapped, its id goes to the SingleIntCallback given at construction. setItems
 * replaces the whole list and refreshes every row. Binding reads the item by position, and the
 * holder keeps only the question id for the click. The two count formats are read once from string
 * resources and filled with each total through String.format.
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
import butterknife.OnClick;

import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.haowan.ui.callback.SingleIntCallback;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

public class SearchQuestionAdapter extends RecyclerView.Adapter<SearchQuestionAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Adapter-owned list; setItems clears and refills it, so the caller's list is never kept.
     */
    private List<RecommendEntity> items = new ArrayList<>();

    /**
     * Format strings from resources, each filled with the matching total in bind.
     */
    private String followSizeFormat;
    private String answerSizeFormat;

    private SingleIntCallback listener;

    public SearchQuestionAdapter(Context context, SingleIntCallback listener) {
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        followSizeFormat = context.getString(R.string.my_follow_question_item_follow_size);
        answerSizeFormat = context.getString(R.string.my_follow_question_item_answer_size);
    }

    /**
     * An empty list empties the adapter; a null list throws in addAll after the old items are
     * already cleared.
     */
    public void setItems(List<RecommendEntity> itemList){
        items.clear();
        items.addAll(itemList);
        notifyDataSetChanged();
    }

    public ViewHolder createHolder(ViewGroup viewGroup, int type) {
        View view = inflater.inflate(R.layout.item_search_question, viewGroup, false);
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(getItem(i));
    }

    private RecommendEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SearchQuestionAdapter.ViewHolder holder, int i) {
        bindHolder(holder, i);
    }

    @Override
    public SearchQuestionAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv1)
        TextView mTitle; // 问题标题
        @InjectView(R.id.tv2)
        TextView mFollowSize; // 关注数
        @InjectView(R.id.tv3)
        TextView mAnswerSize; // 回答数

        /**
         * Id of the last bound question, so a click needs no lookup in items.
         */
        int questionId;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        void bind(RecommendEntity question) {
            questionId = question.getId();
            mTitle.setText(question.getTitle());

            // When watch or answer is null, the matching text is cleared, so a recycled row
            // shows no value from its earlier binding.
            if (question.getWatch() != null) {
                mFollowSize.setText(String.format(followSizeFormat, question.getWatch().getTotal()));
            } else {
                mFollowSize.setText("");
            }
            if (question.getAnswer() != null) {
                mAnswerSize.setText(String.format(answerSizeFormat, question.getAnswer().getTotal()));
            } else {
                mAnswerSize.setText("");
            }
        }

        @OnClick(R.id.relativeLayout1)
        void toQuestionHome(){
            // The id comes from the last bind, so it matches the question this row is showing.
            listener.openQuestion(questionId);
        }
    }



}
