/*
 * Forwards a tap on the camera screen's album control to CameraBaseFragment.album(). Butter
 * Knife's DebouncingOnClickListener drops further taps until the current click has been handled,
 * so a quick double tap opens the album once.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CameraBaseAlbumListener extends DebouncingOnClickListener {
    final CameraBaseFragment$$ViewInjector injector;
    final CameraBaseFragment target;

    CameraBaseAlbumListener(CameraBaseFragment$$ViewInjector injector, CameraBaseFragment cameraBaseFragment) {
        this.injector = injector;
        this.target = cameraBaseFragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.target.album();
    }
}
