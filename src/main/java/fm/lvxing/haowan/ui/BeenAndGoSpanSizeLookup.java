package fm.lvxing.haowan.ui;

import android.support.v7.widget.GridLayoutManager;

class BeenAndGoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final BeenAndGoActivity activity;

    BeenAndGoSpanSizeLookup(BeenAndGoActivity activity) {
        this.activity = activity;
    }

    // Grid items take one column, every other item spans the whole row.
    @Override
    public int getSpanSize(int position) {
        if(this.activity.adapter.isCityItem(position)) {
            return 1;
        } else {
            // 4 must equal the layout manager's span count, or full-row items will not fill the
            // row exactly.
            return 4;
        }
    }
}
