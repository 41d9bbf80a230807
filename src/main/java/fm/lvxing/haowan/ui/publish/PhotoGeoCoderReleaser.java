/*
 * Cleanup callback that releases one Baidu GeoCoder by calling its destroy() when onCleanup runs.
 * The activity reference is kept, but cleanup touches only the GeoCoder.
 */
package fm.lvxing.haowan.ui.publish;

import com.baidu.mapapi.search.geocode.GeoCoder;

import fm.lvxing.haowan.BaseActivity;

class PhotoGeoCoderReleaser implements BaseActivity.DestroyCallback {
    final PhotoProcessingActivity activity;
    final GeoCoder geoCoder;

    PhotoGeoCoderReleaser(PhotoProcessingActivity activity, GeoCoder geoCoder) {
        this.activity = activity;
        this.geoCoder = geoCoder;
    }

    @Override public void onCleanup() {
        geoCoder.destroy();
    }
}
