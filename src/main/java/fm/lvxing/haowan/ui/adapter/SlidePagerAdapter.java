/*
 * Fragment pager that makes one SlideFragment for each HaowanPhoto, passing the photo and its
 * index. The list reference is stored as given, so getCount follows the list's current size and
 * getItem reads whatever photo is at that index when the pager asks for it.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;

import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.haowan.ui.SlideFragment;

import java.util.List;

public class SlidePagerAdapter extends FragmentPagerAdapter {

    private List<HaowanPhoto> photos;
    private LayoutInflater inflater;

    public SlidePagerAdapter(FragmentManager fm, List<HaowanPhoto> haowanPhotos, Context context) {
        super(fm);
        photos = haowanPhotos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Fragment getItem(int position) {
        return SlideFragment.newInstance(photos.get(position), position);
    }

    @Override
    public int getCount() {
        return photos.size();
    }
}
