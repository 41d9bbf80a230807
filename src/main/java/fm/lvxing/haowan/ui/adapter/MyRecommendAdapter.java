/*
 * Shows the user's questions or answers as a flat list of typed beans with divider rows between
 * them. The PageType given at construction chooses how addRecommends flattens entities: ask pages
 * give question rows (0) separated by lines, and answer pages give a title row (1) plus answer
 * rows (2) framed by three kinds of line (3 to 5). getItemViewType returns the bean's type. Each
 * holder builds only the sub-holder for that type and later binds through it. clearItems empties
 * the list without redrawing it.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.domain.entity.AnswerList;
import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.model.MyRecommendBean;
import fm.lvxing.haowan.ui.adapter.viewholder.item.LineHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.item.MyAnswerContentHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.item.MyAnswerTitleHolder;
import fm.lvxing.haowan.ui.adapter.viewholder.item.MyAskHolder;
import fm.lvxing.haowan.ui.callback.IdCallback;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.List;

public class MyRecommendAdapter extends RecyclerView.Adapter<MyRecommendAdapter.RecommendViewHolder> {
    private List<MyRecommendBean> recommends = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Fixed at construction; decides which flattening addRecommends uses.
     */
    private PageType type;
    private int largePadding;
    private int smallPadding;
    private IdCallback actionListener;

    public MyRecommendAdapter(Context context, PageType type, IdCallback actionListener) {
        inflater = LayoutInflater.from(context);
        this.type = type;
        this.actionListener = actionListener;

        largePadding = context.getResources().getDimensionPixelOffset(R.dimen.d_12);
        smallPadding = context.getResources().getDimensionPixelOffset(R.dimen.d_1);
    }

    /**
     * Any other page type adds nothing, but the list is still redrawn.
     */
    public void addRecommends(List<RecommendEntity> items) {
        switch (type) {
            case MY_ASK:
            case MY_FOLLOW_ASK:
                addAsks(items);
                break;
            case MY_COLLECT_ANSWER:
            case MY_ANSWER:
                addAnswers(items);
                break;
        }

        notifyDataSetChanged();
    }

    /**
     * Each item gives a 3 line and its title. If it has answers, that is followed by a 4 line and
     * then each answer with a 5 line after it. One 3 line closes the batch. For 1 item with 2
     * answers: 3,1,4,2,5,2,5,3, which is 8 beans.
     */
    private void addAnswers(List<RecommendEntity> items) {
        for (RecommendEntity item : items) {
            recommends.add(new MyRecommendBean(3));
            recommends.add(new MyRecommendBean(1, item.getId(), item.getTitle()));
            AnswerList answerList = item.getAnswer();
            // A total of zero or less skips the answers even if a list is present.
            if (answerList == null || answerList.getTotal() <= 0) {
                continue;
            }
            List<AnswerEntity> answers = answerList.getAnswers();
            if (answers == null || (answers != null && answers.size() == 0)) {
                continue;
            }

            recommends.add(new MyRecommendBean(4));
            for (AnswerEntity answer : answers) {
                recommends.add(new MyRecommendBean(2, item.getId(), answer));
                recommends.add(new MyRecommendBean(5));
            }
        }

        recommends.add(new MyRecommendBean(3));

    }

    /**
     * Each question is preceded by a 4 line, and one more closes the batch. For 2 items:
     * 4,0,4,0,4.
     */
    private void addAsks(List<RecommendEntity> items) {
        for (RecommendEntity item : items) {
            recommends.add(new MyRecommendBean(4));
            recommends.add(new MyRecommendBean(0, item));
        }
        recommends.add(new MyRecommendBean(4));
    }

    /**
     * Nothing is notified here, so the screen changes only on the next addRecommends or another
     * notify call.
     */
    public void clearItems() {
        recommends.clear();
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder holder, int position) {
        bindItem(holder, position);

    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MyRecommendBean getItem(int position) {
        return recommends.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    // 0: ask, 1: answer title, 2: answer content, 3-5: divider lines
    public RecommendViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The add methods produce only types 0 to 5, so one of these cases always sets view.
        View view = null;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_my_recommend_ask, parent, false);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_my_recommend_answer_title, parent, false);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_my_recommend_answer_content, parent, false);
                break;
            case 3:
            case 4:
            case 5:
                view = inflater.inflate(R.layout.item_line, parent, false);
                break;
        }
        return new RecommendViewHolder(view, viewType);
    }

    public void bindItem(RecommendViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        return recommends.size();
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {

        MyAskHolder askHolder;
        MyAnswerTitleHolder titleHolder;
        MyAnswerContentHolder contentHolder;
        LineHolder topLineHolder;
        LineHolder middleLineHolder;
        LineHolder bottomLineHolder;
        int viewType;

        /**
         * Only the sub-holder matching viewType is created. RecyclerView reuses holders by type,
         * so the same one serves every bind.
         */
        public RecommendViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            switch (viewType) {
                case 0:
                    askHolder = new MyAskHolder(itemView, actionListener);
                    break;
                case 1:
                    titleHolder = new MyAnswerTitleHolder(itemView, actionListener);
                    break;
                case 2:
                    contentHolder = new MyAnswerContentHolder(itemView, actionListener);
                    break;
                // The three line types differ only in the value passed to LineHolder: the d_12
                // offset, the d_1 offset, or 1.
                case 3:
                    topLineHolder = new LineHolder(itemView, largePadding);
                    break;
                case 4:
                    middleLineHolder = new LineHolder(itemView, smallPadding);
                    break;
                case 5:
                    bottomLineHolder = new LineHolder(itemView, 1);
                    break;
            }

        }

        /**
         * Line types 3 to 5 have nothing to bind.
         */
        void bind(MyRecommendBean bean) {
            switch (viewType) {
                case 0:
                    askHolder.bind(bean);
                    break;
                case 1:
                    titleHolder.bind(bean);
                    break;
                case 2:
                    contentHolder.bind(bean);
                    break;
            }
        }

    }


}
