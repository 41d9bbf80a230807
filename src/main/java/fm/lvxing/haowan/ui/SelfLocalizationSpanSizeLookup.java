/*
 * Sets how many grid spans each item takes from its adapter view type. Types 1, 2 and 4 take one
 * span. Type 3 and any unlisted type take three, a full row when the grid has three columns.
 */
package fm.lvxing.haowan.ui;

import android.support.v7.widget.GridLayoutManager;

class SelfLocalizationSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final SelfLocalizationActivity activity;

    SelfLocalizationSpanSizeLookup(SelfLocalizationActivity selfLocalizationActivity) {
        this.activity = selfLocalizationActivity;
    }

    @Override // android.support.v7.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int i) {
        // Example: a type-3 item at position 0 spans 3, and a type-1 item after it spans 1.
        switch (this.activity.adapter.getItemViewType(i)) {
            case 1:
            case 2:
            case 4:
                return 1;
            case 3:
            default:
                return 3;
        }
    }
}
