/*
 * Feeds a ViewPager one guide fragment per drawable in a fixed three-entry array; both the page
 * count and each page's image come from that array, so adding a drawable adds a page.
 */
package fm.lvxing.haowan.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import fm.lvxing.haowan.ui.GuideFragment;
import fm.lvxing.tejia.R;

public class GuidePagerAdapter extends FragmentPagerAdapter {
    private int[] guideImageIds = new int[]{R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    public GuidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment receives its index, the page total and its image; e.g. position 2 gets (2,
        // 3, guide_3).
        return GuideFragment.newInstance(position, guideImageIds.length, guideImageIds[position]);
    }

    @Override
    public int getCount() {
        return guideImageIds.length;
    }
}
