/*
 * Shows a paging image viewer above a horizontal strip of selectable thumbnails. setAdapter
 * installs the pager adapter, and when that adapter also implements GalleryAdapter it builds one
 * thumbnail per title and asks the adapter to load each image. A thumbnail click moves the pager.
 * A page selection highlights the matching thumbnail, notifies the adapter and scrolls the strip
 * so that thumbnail is in view. currentThumb tracks the one highlighted thumbnail across these
 * paths.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import fm.lvxing.util.CommonUtils;

public class GalleryView extends LinearLayout implements View.OnClickListener, CoverViewPager.OnPageChangeListener {
    private CoverViewPager viewPager;
    private HorizontalScrollView scrollView;
    private LinearLayout thumbContainer;
    private Context context;
    private GalleryAdapter adapter;
    private SelectableImageView currentThumb;
    /**
     * Both spacing and thumbSize are replaced in init by dp-converted values.
     */
    private int spacing = 12;
    private int thumbSize = 84;

    public interface GalleryAdapter {
        public List<String> getTitles();
        public void onPageChanged(int position);
        public void loadImage(ImageView view, String title);
    }

    public GalleryView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);

        viewPager = new CoverViewPager(context);
        // The thumbnails are 56dp and the spacing is 8dp, converted to pixels for this screen.
        thumbSize = CommonUtils.dipToPxInt(context, 56.0F);
        spacing = CommonUtils.dipToPxInt(context, 8.0F);
        // The pager starts 600 px tall until setPagerHeight replaces its params.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 600);
        viewPager.setLayoutParams(params);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setOnPageChangeListener(this);
        addView(viewPager);

        scrollView = new HorizontalScrollView(context);
        // The strip is exactly one thumbnail tall, with spacing on all sides.
        params = new LayoutParams(LayoutParams.MATCH_PARENT, thumbSize);
        params.setMargins(spacing, spacing, spacing, spacing);
        scrollView.setLayoutParams(params);
        thumbContainer = new LinearLayout(context);
        thumbContainer.setOrientation(HORIZONTAL);
        thumbContainer.setHorizontalScrollBarEnabled(false);
        thumbContainer.setVerticalScrollBarEnabled(false);
        scrollView.addView(thumbContainer);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setVerticalScrollBarEnabled(false);
        addView(scrollView);

        requestLayout();
    }

    public void setImageHeight(int height, boolean hideThumb) {
        setPagerHeight(height, hideThumb);
    }

    /**
     * hideThumb removes the strip from layout entirely (GONE), not just from view.
     */
    public void setPagerHeight(int height, boolean hideThumb) {
        thumbSize = thumbSize;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        viewPager.setLayoutParams(params);
        scrollView.setVisibility(hideThumb ? GONE : VISIBLE);
    }

    public void setAdapter(PagerAdapter adapter, int currentPosition) {
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
        if (adapter instanceof GalleryAdapter) {
            this.adapter = (GalleryAdapter)adapter;
            List<String> titles = this.adapter.getTitles();
            // An empty title list leaves the strip as it is.
            if (titles.size() == 0) return;

            thumbContainer.removeAllViews();

            // Only thumbnails after the first use these params with a left gap, so thumbnail i
            // starts at i * (thumbSize + spacing).
            LayoutParams params = new LayoutParams(thumbSize, thumbSize);
            params.setMargins(spacing, 0, 0, 0);
            SelectableImageView currentView;
            for (int i = 0; i < titles.size(); i ++) {
                currentView = new SelectableImageView(context);
                if (currentPosition == i) {
                    currentView.setCurrent(true);
                    currentThumb = currentView;
                    // These compare the strip's visible range with the selected thumbnail's span.
                    // For example, with a thumbnail of 100, spacing of 20 and i 3, the thumbnail
                    // spans 360 to 460. With scroll 0 and width 400, 460 > 400, so the strip
                    // scrolls to 60.
                    int thumbL = scrollView.getScrollX(), thumbR = thumbL + scrollView.getWidth();
                    int left = currentPosition * (thumbSize + spacing), right = left + thumbSize;

                    if (right > thumbR) {
                        // Scrolls so that the thumbnail's right edge meets the strip's right edge.
                        int dis = right - scrollView.getWidth();
                        scrollView.smoothScrollTo(dis, 0);
                    }
                    if (left < thumbL) {
                        scrollView.smoothScrollTo(left, 0);
                    }
                }
                currentView.setAdjustViewBounds(true);
                currentView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (i > 0)
                    currentView.setLayoutParams(params);
                else
                    currentView.setLayoutParams(new LayoutParams(thumbSize, thumbSize));
                // The index links the thumbnail back to its pager page in onClick.
                currentView.setIndex(i);
                this.adapter.loadImage(currentView, titles.get(i));
                currentView.setOnClickListener(this);
                thumbContainer.addView(currentView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only thumbnails get this listener, so the view can be cast to SelectableImageView.
        if (currentThumb != null)
            currentThumb.setCurrent(false);
        ((SelectableImageView)v).setCurrent(true);
        currentThumb = (SelectableImageView)v;
        viewPager.setCurrentItem(((SelectableImageView)v).getIndex());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Moves the highlight to thumbnail i and scrolls the strip with the same arithmetic used in
     * setAdapter.
     */
    @Override
    public void onPageSelected(int i) {
        if (currentThumb != null)
            currentThumb.setCurrent(false);
        if (this.adapter != null) this.adapter.onPageChanged(i);
        // Any exception while highlighting is dropped silently, leaving no thumbnail highlighted.
        try {
            SelectableImageView view = (SelectableImageView) thumbContainer.getChildAt(i);
            // getChildAt returns null when there are more pages than thumbnails.
            if (view != null) {
                view.setCurrent(true);
                currentThumb = view;

                int thumbL = scrollView.getScrollX(), thumbR = thumbL + scrollView.getWidth();
                int left = i * (thumbSize + spacing), right = left + thumbSize;

                if (right > thumbR) {
                    int dis = right - scrollView.getWidth();
                    scrollView.smoothScrollTo(dis, 0);
                }
                if (left < thumbL) {
                    scrollView.smoothScrollTo(left, 0);
                }
            }
        } catch (Exception ex) {
        }
    }
}
