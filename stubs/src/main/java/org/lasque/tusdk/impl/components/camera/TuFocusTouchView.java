// Stand-in for the TuSDK image SDK: the camera's tap-to-focus view. The stand-in camera has no focus
// view layout, so its layout id is 0.
package org.lasque.tusdk.impl.components.camera;

public class TuFocusTouchView {
    private TuFocusTouchView() {
    }

    public static int getLayoutId() {
        return 0;
    }
}
