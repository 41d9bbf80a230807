/*
 * Lays out one feed entry's photos as a horizontal pager. When there are several photos, a row of
 * thumbnails below it drives the pager. The constructor binds the views and sets both layout
 * managers once. bind, called for each entry, sizes the pager, stores per-photo crop values on the
 * photos, and swaps in fresh adapters and a scroll listener. A thumbnail tap comes back through
 * onPositionSelected and scrolls the pager.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.model.HaowanPartBean;
import fm.lvxing.haowan.ui.adapter.HaowanListPhotoAdapter;
import fm.lvxing.haowan.ui.adapter.HaowanListThumbnailAdapter;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.tejia.R;
import fm.lvxing.util.LayoutUtils;
import fm.lvxing.widget.recyclerviewpager.RecyclerViewPager;

import java.util.List;

public class HaowanListPhotoHolderItem implements HaowanListThumbnailAdapter.OnThumbnailClickListener {
    private ExploreCallback listener;
    /**
     * Read once from the app instance at construction; every box size set in bind is derived from
     * it.
     */
    private int screenWidth;

    private List<HaowanPhoto> photos;
    @InjectView(R.id.list_viewpager)
    RecyclerViewPager mRecyclerViewPager;
    @InjectView(R.id.list)
    RecyclerView mList;

    private Context context;
    private HaowanListPhotoAdapter photoAdapter;
    private HaowanListThumbnailAdapter thumbnailAdapter;
    private RecyclerView.OnScrollListener scrollListener;

    public HaowanListPhotoHolderItem(Context context, ExploreCallback listener, View view) {
        ButterKnife.inject(this, view);
        this.context = context;
        this.listener = listener;
        this.screenWidth = App.getInstance().getScreenWidth();
        mRecyclerViewPager.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mList.addItemDecoration(new PhotoItemDecoration(this, context));
        mList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Both lists have nested scrolling turned off, so drags on them are not passed on as
        // nested scrolls to an enclosing scrolling parent.
        mRecyclerViewPager.setNestedScrollingEnabled(false);
        mList.setNestedScrollingEnabled(false);
    }

    /**
     * Expects at least one photo. With a single photo the else branch calls get(0), so an empty
     * list throws IndexOutOfBoundsException there.
     */
    public void bind(final HaowanPartBean data) {
        photos = data.getPhotos();
        if (photos.size() > 1) {
            // With several photos the pager is a fixed square of screenWidth by screenWidth, for
            // example 1080 by 1080. Every photo is then cropped to fit that same box.
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(screenWidth, screenWidth);
            mRecyclerViewPager.setLayoutParams(layoutParams);
            for (HaowanPhoto photo : photos) {
                int x = photo.getImage().getWidth();
                int y = photo.getImage().getHeight();
                int zoomedHeight;
                if (x > y) {
                    zoomedHeight = 720 * y / x;
                } else {
                    zoomedHeight = 720 * x / y;
                }
                LayoutUtils.CropParams offset = LayoutUtils.createFixedCropParams(
                        720, screenWidth,
                        screenWidth, x, y);
                // The crop offsets from the layout helper go into the zoomed width and height
                // fields, and the box size is stored too. These values travel with the photos
                // handed to the adapter below, so this loop must run before the adapter is built.
                photo.setZoomedWidth(offset.getOffsetX());
                photo.setZoomedHeight(offset.getOffsetY());
                photo.setPhotoBoxWidth(screenWidth);
                photo.setPhotoBoxHeight(screenWidth);
            }
        } else {
            // A single photo keeps its own proportions. The pager is screenWidth wide and as tall
            // as the height the helper computes from the image size, and that height is also
            // stored as the photo's box height.
            HaowanPhoto photo = photos.get(0);
            LayoutUtils.CropParams offset = LayoutUtils.createCropParams(
                    720, screenWidth,
                    photo.getImage().getWidth(), photo.getImage().getHeight());
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(screenWidth, offset.getHeight());
            mRecyclerViewPager.setLayoutParams(layoutParams);
            photo.setZoomedWidth(offset.getOffsetX());
            photo.setZoomedHeight(offset.getOffsetY());
            photo.setPhotoBoxWidth(screenWidth);
            photo.setPhotoBoxHeight(offset.getHeight());
        }
        // A recycled holder still carries the previous entry's listener. Removing it first stops
        // listeners from piling up and stops an old listener, tied to old data, from reacting to
        // this entry's scrolls.
        if (scrollListener != null) {
            mRecyclerViewPager.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
        // A new adapter is built on every bind from this entry's photos, the callback and the
        // entry id.
        photoAdapter = new HaowanListPhotoAdapter(context, photos, listener, data.getId());
        mRecyclerViewPager.setAdapter(photoAdapter);
        if (photos.size() > 1) {
            scrollListener = new PhotoScrollListener(this, data);
            mRecyclerViewPager.addOnScrollListener(scrollListener);
            thumbnailAdapter = new HaowanListThumbnailAdapter(context, photos);
            thumbnailAdapter.setListener(this);
            mList.setAdapter(thumbnailAdapter);
            mList.setVisibility(View.VISIBLE);
            // A saved position above zero restores the page. The pager and the thumbnails both
            // jump there, and the thumbnail adapter marks that position as selected; position 0
            // needs no jump.
            if (data.getPosition() > 0) {
                mRecyclerViewPager.scrollToPosition(data.getPosition());
                mList.scrollToPosition(data.getPosition());
                HaowanListThumbnailAdapter adapter = (HaowanListThumbnailAdapter) mList.getAdapter();
                adapter.setSelectedPosition(data.getPosition());
                // Item 0 and the chosen item are both redrawn, for example items 0 and 3, so both
                // refresh their selection state.
                adapter.notifyItemChanged(0);
                adapter.notifyItemChanged(data.getPosition());
            }
        } else {
            // With one photo the thumbnail row is hidden, and no thumbnail adapter or scroll
            // listener is set.
            mList.setVisibility(View.GONE);
        }
    }

    /**
     * Called with the tapped index by the thumbnail adapter, which bind registers this holder
     * with; the pager then animates to that page.
     */
    @Override public void onPositionSelected(int position) {
        mRecyclerViewPager.smoothScrollToPosition(position);
    }
}
