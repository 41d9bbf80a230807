/*
 * Supplies banner pages to a ViewPager. The list given to setBanners sets getCount and is indexed
 * by position in instantiateItem. That method builds a fresh ImageView, loads the banner image
 * into it through the image loader and attaches a BannerClickListener holding that banner. The
 * returned view is also the page key: isViewFromObject compares it by identity, and destroyItem
 * detaches it from the container and drops it from views.
 */
package fm.lvxing.haowan.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import fm.lvxing.domain.entity.BannerEntity;
import fm.lvxing.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private List<BannerEntity> banners;
    private List<View> views;
    private Context context;
    private ImageLoader imageLoader;
    private LayoutParams layoutParams;

    private DisplayImageOptions displayOptions;

    private float aspectRatio = 0.359375f;

    public BannerPagerAdapter(Context context) {
        banners = new ArrayList<BannerEntity>();
        views = new ArrayList<View>();
        this.context = context;
        imageLoader = CommonUtils.getImageLoader(context);
        displayOptions = CommonUtils.defaultImageOptions();
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Copies the entries into the adapter's own list. No change notification is sent, so the pager
     * sees the new count only after notifyDataSetChanged is called.
     */
    public void setBanners(List<BannerEntity> data) {
        banners.clear();
        banners.addAll(data);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the ImageView itself as the key, so identity is the whole test.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page key is the view itself, so it is removed from the container and from views.
        View view = (View) object;
        container.removeView(view);
        views.remove(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A new ImageView is created for every page; destroyed pages are not reused.
        ImageView view = new ImageView(context);
        view.setLayoutParams(layoutParams);
        view.setScaleType(ScaleType.CENTER_CROP);
        final BannerEntity banner = banners.get(position);
        imageLoader.displayImage(banner.getImageUrl(), view, displayOptions);
        // The listener keeps this position's banner, so a tap reports the URL of the page that was
        // shown.
        view.setOnClickListener(new BannerClickListener(this, banner));
        views.add(view);
        container.addView(view);
        return view;
    }
}
