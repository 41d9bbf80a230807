/*
 * Puts a 1-pixel top offset on every RecyclerView item except the first.
 */
package fm.lvxing.haowan.ui.recommend;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class QuestionDetailItemDecoration extends RecyclerView.ItemDecoration {
    final QuestionDetailActivity activity;

    QuestionDetailItemDecoration(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position 0 gets no gap, and so does NO_POSITION (-1, for a view not yet laid out);
        // position 3 gets top = 1.
        if (parent.getChildLayoutPosition(view) > 0) {
            outRect.top = 1;
        }
    }
}
