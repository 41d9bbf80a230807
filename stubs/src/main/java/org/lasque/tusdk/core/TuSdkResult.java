// Stand-in for the TuSDK image SDK: what a capture gives, the picture.
package org.lasque.tusdk.core;

import android.graphics.Bitmap;

public class TuSdkResult {
    public Bitmap image;
}
