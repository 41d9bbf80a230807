/*
 * Grid layout manager whose measured size is fixed from the item count and the given item size,
 * letting the grid wrap its content.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 支持GridLayoutManager的WrapContent
 */
public class ScaledGridLayoutManager extends GridLayoutManager {
    private int itemWidth;
    private int itemHeight;

    public ScaledGridLayoutManager(Context context,int spanCount, int itemWidth, int itemHeight) {
        super(context,spanCount);
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        int itemCount = getItemCount();
        // Rows are a ceiling division: 7 items over 3 spans gives 2 full rows plus 1, so the size
        // is 3 * itemWidth by 3 * itemHeight.
        int scale = itemCount / getSpanCount();
        int num = itemCount % getSpanCount() == 0 ? 0 : 1;
        setMeasuredDimension(itemWidth * getSpanCount(), (scale + num) * itemHeight);
    }

}
