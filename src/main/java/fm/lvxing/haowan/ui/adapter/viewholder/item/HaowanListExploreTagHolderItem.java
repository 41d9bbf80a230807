/*
 * Holds a ViewPager named mSlideView and a CirclePageIndicator, both filled by its injector; the
 * class adds no behavior.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.CirclePageIndicator;

public class HaowanListExploreTagHolderItem {
    @InjectView(R.id.viewPager) ViewPager mSlideView;
    @InjectView(R.id.indicator)  CirclePageIndicator mIndicator;
}
