/*
 * Tells the GridLayoutManager that view types 2 and 3 take one span each. Every other view type
 * takes the full span count and so fills a whole row.
 */
package fm.lvxing.haowan.ui.coterie;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  final DestinationsActivity activity;
  final GridLayoutManager manager;

  GridSpanSizeLookup(DestinationsActivity activity, GridLayoutManager manager) {    
    super();
    this.activity = activity;
    this.manager = manager;
  }

  @Override
  public int getSpanSize(int position) {
    final int type = activity.adapter.getItemViewType(position);
    return type == 2 || type == 3 ? 1 : manager.getSpanCount();
  }
}
