// Stand-in for the TuSDK image SDK's camera. There is no camera device: start reports the camera
// started, and captureImage hands the listener a picture, read from the image file named by the
// setting stubs.camera.image, else a 480x640 test picture (a colour gradient). Listener calls come on
// the main thread.
package org.lasque.tusdk.core.utils.hardware;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import org.lasque.tusdk.core.TuSdkResult;

public class TuSdkCamera {
    public enum CameraState {
        StateStarted,
        StateCapturing,
        StateCaptured
    }

    public interface TuSdkCameraListener {
        void onCameraStateChanged(TuSdkCamera camera, CameraState state);

        void onCameraTakedPicture(TuSdkCamera camera, TuSdkResult result);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int cameraPosition;
    private String flashMode;
    private int focusTouchViewId;
    private boolean autoReleaseAfterCaptured;
    private boolean started;
    private TuSdkCameraListener listener;

    public TuSdkCamera(Activity activity, int cameraPosition, RelativeLayout holderView) {
        this.cameraPosition = cameraPosition;
    }

    public void setFocusTouchView(int layoutId) {
        focusTouchViewId = layoutId;
    }

    public void setFlashMode(String flashMode) {
        this.flashMode = flashMode;
    }

    public void setCameraListener(TuSdkCameraListener listener) {
        this.listener = listener;
    }

    public void setEnableCaptureSound(boolean enable) {
    }

    public void setEnableFocusBeep(boolean enable) {
    }

    public void setAutoReleaseAfterCaptured(boolean autoRelease) {
        autoReleaseAfterCaptured = autoRelease;
    }

    public void cancelAutoFocus() {
    }

    public void setEnableContinueFoucs(boolean enable) {
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        state(CameraState.StateStarted);
    }

    public void release() {
        started = false;
    }

    @Override
    public void finalize() {
        release();
    }

    public void rotateCamera() {
        cameraPosition = cameraPosition == 0 ? 1 : 0;
        if (started) {
            started = false;
            start();
        }
    }

    public void captureImage() {
        if (!started) {
            return;
        }
        state(CameraState.StateCapturing);
        final TuSdkResult result = new TuSdkResult();
        result.image = picture();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCameraTakedPicture(TuSdkCamera.this, result);
                }
            }
        });
        state(CameraState.StateCaptured);
        if (autoReleaseAfterCaptured) {
            release();
        }
    }

    private void state(final CameraState state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCameraStateChanged(TuSdkCamera.this, state);
                }
            }
        });
    }

    private static Bitmap picture() {
        String path = System.getProperty("stubs.camera.image");
        if (path != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                return bitmap;
            }
        }
        int w = 480, h = 640;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = 0xff000000 | (x * 255 / w) << 16 | (y * 255 / h) << 8 | 0x80;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
