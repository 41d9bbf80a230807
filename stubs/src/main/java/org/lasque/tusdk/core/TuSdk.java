// Stand-in for the TuSDK image SDK: initialisation and the camera factory.
package org.lasque.tusdk.core;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import org.lasque.tusdk.core.utils.hardware.TuSdkCamera;

public class TuSdk {
    private TuSdk() {
    }

    public static void init(Context context, String appKey) {
    }

    /** cameraPosition: 0 back, 1 front. */
    public static TuSdkCamera camera(Activity activity, int cameraPosition, RelativeLayout holderView) {
        return new TuSdkCamera(activity, cameraPosition, holderView);
    }
}
