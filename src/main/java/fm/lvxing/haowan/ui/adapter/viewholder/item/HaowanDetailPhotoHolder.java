/*
 * Shows an item's photos as a horizontal pager of screen-width boxes, with a thumbnail strip under
 * it when there is more than one photo. The constructor sets the layout managers and the
 * decoration once. bind sizes the pager, computes each photo's fitted size and installs fresh
 * adapters for the given module. Thumbnail taps come back through onPositionSelected and scroll
 * the pager. The pager's scroll listener is removed on each bind before a new one may be added, so
 * listeners from earlier binds do not pile up.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.model.HwModuleBean;
import fm.lvxing.haowan.ui.HaowanDetailActivity;
import fm.lvxing.haowan.ui.adapter.HaowanDetailPhotoAdapter;
import fm.lvxing.haowan.ui.adapter.HaowanDetailThumbnailAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.LayoutUtils;
import fm.lvxing.widget.recyclerviewpager.RecyclerViewPager;

import java.util.List;

public class HaowanDetailPhotoHolder implements HaowanDetailThumbnailAdapter.OnThumbnailClickListener {

    @InjectView(R.id.list_viewpager) RecyclerViewPager mRecyclerViewPager;
    @InjectView(R.id.list) RecyclerView mList;

    private HaowanDetailActivity activity;
    private List<HaowanPhoto> photos;
    private HaowanDetailPhotoAdapter photoAdapter;
    private HaowanDetailThumbnailAdapter thumbnailAdapter;
    private RecyclerView.OnScrollListener thumbnailScrollListener;
    /**
     * Side of the square box that each photo is fitted into, taken once from the screen width at
     * construction.
     */
    private int boxSize;

    public HaowanDetailPhotoHolder(HaowanDetailActivity activity, View inflate) {
        ButterKnife.inject(this, inflate);
        this.activity = activity;
        boxSize = App.getInstance().getScreenWidth();

        mRecyclerViewPager.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        // The decoration is added only here, not in bind, so it is applied once however often the
        // holder is rebound.
        mList.addItemDecoration(new PhotoItemSpacingDecoration(this, activity));
        mList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Both lists opt out of nested scrolling, so their scrolls are not shared with a scrolling
        // parent.
        mRecyclerViewPager.setNestedScrollingEnabled(false);
        mList.setNestedScrollingEnabled(false);
    }

    public void bind(HwModuleBean haowanModule, int lastPhotoIndex) {
        this.photos = haowanModule.photos;
        // 1. 通过只有一张图时的宽高, 求出ViewPager的高度
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(boxSize, boxSize);
        // Only a single photo changes the pager height, to the height from
        // LayoutUtils.createCropParams for that photo's size; with several photos the pager stays
        // a boxSize square.
        if (photos.size() == 1) {
            params.height = LayoutUtils.createCropParams(720, boxSize, photos.get(0).getImage().getWidth(), photos.get(0).getImage().getHeight()).getHeight();
        }
        mRecyclerViewPager.setLayoutParams(params);

        // 2. 通过图片的宽高, 求出适应指定boxSize的放大后图片宽度zoomedWidth和放大后图片高度zoomedHeight
        int zoomedWidth;
        int zoomedHeight;

        for (HaowanPhoto photo : photos) {
            int w = photo.getImage().getWidth();
            int h = photo.getImage().getHeight();

            // Fits the photo inside the square by its longer side. With boxSize 1080, a 2000x1000
            // photo gives 1080x540, a 1000x2000 photo gives 540x1080, and a square photo takes the
            // else branch and fills 1080x1080.
            if (w > h) {
                zoomedWidth = boxSize;
                zoomedHeight = (int) ((float) boxSize / w * h);
            } else {
                // The float cast keeps boxSize / h from truncating: in int math 1080 / 2000 would
                // be 0.
                zoomedWidth = (int) (w * ((float) boxSize / h));
                zoomedHeight = boxSize;
            }
            photo.setZoomedWidth(zoomedWidth);
            photo.setZoomedHeight(zoomedHeight);
            photo.setPhotoBoxWidth(boxSize);
            photo.setPhotoBoxHeight(boxSize);
        }


        // A new adapter is made on each bind, so the pager always shows the current module's
        // photos.
        photoAdapter = new HaowanDetailPhotoAdapter(activity, photos, haowanModule.hwid, boxSize);
        mRecyclerViewPager.setAdapter(photoAdapter);
        // Drops the listener left by a previous bind; with one photo or none, no new one is added.
        if (thumbnailScrollListener != null) {
            mRecyclerViewPager.removeOnScrollListener(thumbnailScrollListener);
            thumbnailScrollListener = null;
        }
        // An empty or single-photo list hides the strip and skips the scroll to lastPhotoIndex;
        // only a multi-photo list returns to the last position.
        if (photos.size() > 1) {
            thumbnailScrollListener = new PhotoThumbnailScrollListener(this);
            mRecyclerViewPager.addOnScrollListener(thumbnailScrollListener);
            thumbnailAdapter = new HaowanDetailThumbnailAdapter(activity, photos);
            thumbnailAdapter.setListener(this);
            mList.setAdapter(thumbnailAdapter);

            mList.setVisibility(View.VISIBLE);
            // Smooth scrolling animates the pager to the last viewed photo instead of jumping
            // there.
            mRecyclerViewPager.smoothScrollToPosition(lastPhotoIndex);
        } else {
            mList.setVisibility(View.GONE);
        }
    }


    // 滚动到指定位置
    @Override
    public void onPositionSelected(int position) {
        // Reached through the listener set on the thumbnail adapter, so the pager follows the
        // thumbnail that was picked.
        mRecyclerViewPager.smoothScrollToPosition(position);
    }
}
