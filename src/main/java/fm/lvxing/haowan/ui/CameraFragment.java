/*
 * Camera screen built on CameraBaseFragment. onCreate sets full-screen preview options with a
 * CaptureCallback and a scale gesture detector using ZoomGestureListener. onCreateView places the
 * base class's preview inside this fragment's layout, and a FocusTouchListener is then set on that
 * preview. While started, the fragment is registered on the default EventBus, and CameraEvent
 * messages take pictures, toggle the flash flag or show toasts.
 */
package fm.lvxing.haowan.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.R;
import fm.lvxing.haowan.ui.camera.CameraBaseFragment;
import fm.lvxing.haowan.ui.camera.CameraOptionsBuilder;
import fm.lvxing.haowan.ui.camera.CameraPreviewView;
import fm.lvxing.haowan.ui.camera.CaptureSession;
import fm.lvxing.haowan.ui.camera.PhotoCaptureTask;

public class CameraFragment extends CameraBaseFragment {
    boolean initialFlag = false;
    private boolean flashEnabled = false;
    private CameraPreviewView previewView;

    @InjectView(R.id.rl_camera)
    FrameLayout mCameraLayout;
    @InjectView(R.id.iv_camera_focus)
    ImageView mFocus;
    @InjectView(R.id.rl_zoom)
    LinearLayout mZoom;
    @InjectView(R.id.pb_camera_zoom)
    ProgressBar mProgressBar1;
    @InjectView(R.id.pb_camera_zoomflag)
    ProgressBar mProgressBar2;

    //焦点的大小
    private int focusHalfSize;
    long upTime, downTime;
    float zoomScale;
    int quality, zoom;
    String photoName;
    ScaleGestureDetector scaleDetector;


    /**
     * Stores the flag under the key BOOL, which onCreateView reads into initialFlag. getArguments
     * is only sure to be non-null when the fragment was made here.
     */
    public static CameraFragment newInstance(boolean left) {
        CameraFragment cameraFragment = new CameraFragment();
        Bundle args = new Bundle();
        args.putBoolean("BOOL", left);
        cameraFragment.setArguments(args);
        return cameraFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraOptionsBuilder cameraBuilder = new CameraOptionsBuilder(new CaptureCallback
                (this, getActivity())).setFullScreenPreview(true);
        setOptions(cameraBuilder.build());

        scaleDetector = new ScaleGestureDetector(getActivity(), new ZoomGestureListener(this));
        // Half the dimension's pixel size, subtracted from the touch point to place the focus
        // indicator. For example, 80 px gives 40, and a tap at x = 300 puts the indicator at 260.
        focusHalfSize = getResources().getDimensionPixelSize(R.dimen.downloading_half_padding) / 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the preview view. It can only be added after injection has
        // filled mCameraLayout, which would otherwise be null.
        previewView = (CameraPreviewView) super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_camera, container, false);
        ButterKnife.inject(this, rootView);
        mCameraLayout.addView(previewView);
        initialFlag = getArguments().getBoolean("BOOL");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        previewView.setOnTouchListener(new FocusTouchListener(this));
    }

    /**
     * Cancels any running indicator animation, moves the indicator to the offset position in 1 ms,
     * then rotates it from 0 to 90 degrees over 500 ms.
     */
    private void showFocusAt(float x, float y) {
        mFocus.clearAnimation();
        mFocus.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mFocus, "x", x - focusHalfSize);
        animator1.setDuration(1);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mFocus, "y", y - focusHalfSize);
        animator2.setDuration(1);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(mFocus, "rotation", 0, 90);
        animator3.setDuration(500);
        set.play(animator1).with(animator2).before(animator3);
        set.start();
        set.addListener(new FocusAnimatorListener(this));
    }

    public void onEvent(CameraEvent event) {
        CaptureSession session;

        switch (event.type) {
            case TAKE_PICTURE:
                // The session is built from the event's data and is also given that data. The
                // flash is forced on only when the last FLASH_MODE_SWITCH event enabled it;
                // otherwise the task's own flash mode is left as it is.
                session = getCaptureSession(event.data);
                session.setData(event.data);
                PhotoCaptureTask photoCaptureTask = new PhotoCaptureTask(session);
                if (flashEnabled) {
                    photoCaptureTask.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                }
                takePicture(photoCaptureTask);
                break;
            case FLASH_MODE_SWITCH:
                flashEnabled = event.flag;
                break;
            case TOAST:
                showToast(event.message);
                break;
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limit event delivery to the time the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
