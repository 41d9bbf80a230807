/*
 * Shows a swipeable strip of ad images in a RecyclerView row. The holder finds a pager, an
 * indicator and a container, and hooks listener objects onto the pager and container only when a
 * BannerListener is given. bindAds builds a fresh BannerAdapter for each ad list, sizes every page
 * by the width-to-height ratio of the first ad's image, links the indicator and returns to page 0.
 * Each page is an image view loaded by Glide, with a default card picture shown on error.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import fm.lvxing.domain.entity.Ad;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.CirclePageIndicator;
import fm.lvxing.widget.SquareImageView;
import fm.lvxing.widget.WrapHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class BannerViewHolder extends RecyclerView.ViewHolder {

    static class BannerAdapter extends PagerAdapter {
        List<Ad> ads;
        Context context;
        /**
         * Pages currently attached to the pager: instantiateItem adds each one and destroyItem
         * removes it, so the list holds only live pages.
         */
        private List<View> views;
        private LayoutInflater inflater;
        BannerListener listener;
        private final float ratio;

        public BannerAdapter(Context context, List<Ad> ads, BannerListener listener, float ratio) {
            this.ads = ads;
            this.context = context;
            this.views = new ArrayList<>();
            this.inflater = LayoutInflater.from(context);
            this.listener = listener;
            this.ratio = ratio;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the view itself, since isViewFromObject compares by identity, so
            // it can be removed directly.
            container.removeView((View) object);
            views.remove(object);
        }

        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            SquareImageView imageView = new SquareImageView(inflater.getContext());
            imageView.setRatio(ratio);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setAdjustViewBounds(true);
            final Ad.Image adImage = ads.get(position).getImage();
            Glide.with(context)
                    .load(adImage.getUrl())
                    .dontAnimate()
                    .error(R.drawable.card_default_pic)
                    .into(imageView);

            // Pages get a click listener only when a BannerListener exists.
            if (listener != null) {
                imageView.setOnClickListener(new AdClickListener(this, position));
            }

            container.addView(imageView);
            views.add(imageView);
            return imageView;
        }

        @Override
        public int getItemPosition(Object object) {
            // Existing pages are never repositioned on notifyDataSetChanged; new data comes in
            // through a new adapter in bindAds instead.
            return POSITION_UNCHANGED;
        }
    }

    WrapHeightViewPager viewPager;
    private CirclePageIndicator indicator;
    private RelativeLayout container;

    public BannerViewHolder(View itemView, BannerListener listener) {
        super(itemView);

        this.listener = listener;
        context = itemView.getContext();

        viewPager = (WrapHeightViewPager) itemView.findViewById(R.id.wrapHeightViewPager);

        indicator = (CirclePageIndicator) itemView.findViewById(R.id.indicator);
        container = (RelativeLayout) itemView.findViewById(R.id.relativeLayout1);
        if (listener != null) {

            setupPager();

            container.setOnClickListener(createClickListener());
        }
    }

    BannerListener listener;
    private Context context;

    public void bindAds(List<Ad> ads) {

        // The list must hold at least one ad; an empty list throws here.
        final Ad.Image adImage = ads.get(0).getImage();

        // Multiplying by 1.0f makes the division float, so a 750x300 image gives 2.5, not 2. A
        // zero height yields Infinity rather than an exception.
        BannerAdapter adapter = new BannerAdapter(context, ads, listener, 1.0f * adImage.getWidth()
                / adImage.getHeight());
        viewPager.setAdapter(adapter);

        indicator.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    private void setupPager() {
        viewPager.addOnAttachStateChangeListener(new ViewAttachListener(this));
        viewPager.setOnTouchListener(new ViewTouchListener(this));
    }

    private View.OnClickListener createClickListener() {

        return new ViewActionClickListener(this);
    }

    /**
     * Supplied by the host; this class stores it, checks it for null and hands it on, but never
     * calls its methods itself.
     */
    public interface BannerListener {
        void startAutoScroll(View view);

        void stopAutoScroll(View view);

        void onActionClick();

        void openUrl(String adUrl);
    }
}
