/*
 * Holds a ViewPager and a CirclePageIndicator, both filled by its injector; the class itself sets
 * up neither view.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.CirclePageIndicator;

public class HaowanListAdHolderItem2 {

    @InjectView(R.id.viewPager) ViewPager            mViewPager;
    @InjectView(R.id.indicator) CirclePageIndicator  mCirclePageIndicator;
}
