/*
 * Holds just the RecyclerViewPager that its injector fills from the list_viewpager view.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import butterknife.InjectView;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.recyclerviewpager.RecyclerViewPager;

public class HaowanListAdHolderItem {
    @InjectView(R.id.list_viewpager) RecyclerViewPager mRViewPager;
}
