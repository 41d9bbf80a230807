/*
 * Two-page pager adapter: page 0 builds a RequireRecommendFragment with "recent" and page 1 one
 * with "hot". Each page takes its title from the titles array.
 */
package fm.lvxing.haowan.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import fm.lvxing.haowan.ui.recommend.RequireRecommendFragment;

public class RequireRecommendPagerAdapter extends FragmentPagerAdapter {

    private String[] titles = new String[]{"最新", "热门"};
    /**
     * Filled by getItem, so getFragment returns null for a page until getItem has built it, and
     * after that returns the fragment most recently built for that index.
     */
    private RequireRecommendFragment[] fragments = new RequireRecommendFragment[2];

    public RequireRecommendPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (position > titles.length ? null : titles[position]);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int i) {
        fragments[i] = RequireRecommendFragment.newInstance(
                i == 0 ? "recent" : "hot");
        return fragments[i];
    }

    public RequireRecommendFragment getFragment(int index){
        return fragments[index];
    }
}
