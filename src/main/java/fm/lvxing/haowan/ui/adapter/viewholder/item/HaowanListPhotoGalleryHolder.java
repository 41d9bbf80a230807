/*
 * Sizes a list row's photo gallery and gives it a pager adapter for the entry's photos. The
 * constructor fixes the target width once, from the app's screen width. Each bind() then picks the
 * pager height from the photo count, builds a new HaowanPhotoPagerAdapter and opens the gallery at
 * the entry's saved photo position.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.content.Context;
import android.view.View;

import fm.lvxing.haowan.App;
import fm.lvxing.haowan.model.HaowanPartBean;
import fm.lvxing.haowan.ui.adapter.HaowanPhotoPagerAdapter;
import fm.lvxing.haowan.ui.callback.ExploreCallback;
import fm.lvxing.util.LayoutUtils;
import fm.lvxing.widget.GalleryView;

public class HaowanListPhotoGalleryHolder {
    private GalleryView gallery;
    private int photoSize;

    private Context context;
    private ExploreCallback itemListener;
    private ExploreCallback callback;

    public HaowanListPhotoGalleryHolder(Context context, ExploreCallback callback, View itemView) {
        this.context = context;
        this.callback = callback;
        // Read once here, so a later change in screen width is not seen by this holder until it is
        // rebuilt.
        photoSize = App.getInstance().getScreenWidth();
        // The row view itself must be a GalleryView; any other view type throws ClassCastException
        // here.
        gallery = (GalleryView) itemView;
        itemListener = callback;
    }

    public void bind(HaowanPartBean bean) {
        // Only two or more photos take the fixed-size branch; one photo, or an empty list, falls
        // to the crop branch, which reads getPhoto()'s image size.
        if (bean.getHaowanEntity().getPhotos().size() > 1) {
            gallery.setPagerHeight(photoSize, false);
        } else {
            // The pager height comes from LayoutUtils.createCropParams, given 720, the screen
            // width and the single photo's own width and height.
            LayoutUtils.CropParams cropParams = LayoutUtils.createCropParams(720,
                    photoSize,
                    bean.getHaowanEntity().getPhoto().getImage().getWidth(),
                    bean.getHaowanEntity().getPhoto().getImage().getHeight());
            gallery.setPagerHeight(cropParams.getHeight(), true);

        }
        // A new adapter is built on every bind, so a reused row never shows the previous entry's
        // photos.
        HaowanPhotoPagerAdapter adapter = new HaowanPhotoPagerAdapter(bean.getHaowanEntity(), context, itemListener);
        gallery.setAdapter(adapter, bean.getHaowanEntity().getPhotoPosition());
    }

}
