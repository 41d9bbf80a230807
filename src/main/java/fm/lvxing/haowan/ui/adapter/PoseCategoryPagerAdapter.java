/*
 * Pager adapter with one page per pose category. Each page is titled with the category's name and
 * is a PoseFragment built for that category.
 */
package fm.lvxing.haowan.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import fm.lvxing.domain.entity.PoseCategoryEntity;
import fm.lvxing.haowan.ui.PoseFragment;

import java.util.ArrayList;
import java.util.List;

public class PoseCategoryPagerAdapter extends FragmentPagerAdapter {

    private List<PoseCategoryEntity> categories = new ArrayList<>();

    public PoseCategoryPagerAdapter(FragmentManager fm, List<PoseCategoryEntity> categories) {
        super(fm);
        // The caller's list is kept, not copied, so changes to it change the pages. The field's
        // empty default is replaced here.
        this.categories = categories;
    }

    public PoseCategoryEntity getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call. The FragmentPagerAdapter base calls this only when
        // its manager holds no fragment for the position.
        return PoseFragment.newInstance(categories.get(position));
    }

    @Override
    public int getCount() {
        return categories.size();
    }
}
