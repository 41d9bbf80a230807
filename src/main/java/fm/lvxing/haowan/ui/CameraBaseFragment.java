/*
 * Runs a full-screen camera on the TuSdk camera: it opens the lens and flash state kept in
 * UserPrefs, captures a photo, saves it as a JPEG with time, pose and, when stored, location data
 * in its EXIF block, and opens a preview screen. Arguments from newInstance or saved state supply
 * the action, page, tag and request type that are passed on to the screens it starts. A seek bar
 * snaps to three stops that show nothing, the tip images, or the preview image of a pose picked in
 * another screen. The camera is created after the view loads, started again in onResume and
 * released in onPause and onDestroyView. Every activity it starts uses request code 200, and
 * results are dispatched by result code.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PoseEntity;
import fm.lvxing.domain.image.CoordTransform;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.ExifCustomInfo;
import fm.lvxing.haowan.ui.publish.PhotoChooseActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.ImageUtils;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.util.cache.AudioCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.lasque.tusdk.core.TuSdk;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.hardware.TuSdkCamera;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.components.camera.TuFocusTouchView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CameraBaseFragment extends TuFragment implements SeekBar.OnSeekBarChangeListener, TuSdkCamera.TuSdkCameraListener {

    @InjectView(R.id.cameraView) RelativeLayout mCameraView;
    @InjectView(R.id.img2)ImageView mFlash;
    @InjectView(R.id.img8)ImageView mPose;
    @InjectView(R.id.pose_new)ImageView mPoseNew;
    @InjectView(R.id.vs_func_guide_camera)ViewStub mVSCamera;
    @InjectView(R.id.vs_func_guide_pose_effect)ViewStub mVSPose;
    @InjectView(R.id.pose_tips)RelativeLayout mPoseTips;
    @InjectView(R.id.tips_1)ImageView mTips1;
    @InjectView(R.id.tips_2)ImageView mTips2;
    @InjectView(R.id.pose_effect)RelativeLayout mPoseEffect;
    @InjectView(R.id.pose_effect_image)ImageView mEffectImage;
    @InjectView(R.id.seekbar) SeekBar mSeekBar;
    @InjectView(R.id.menu)RelativeLayout mMenu;

    /**
     * Disk cache named pose for pose images; it is null when it could not be opened, and
     * loadImageInto then loads straight from the URL.
     */
    AudioCache poseCache;

    private boolean flashOn;
    boolean frontCamera;
    private TuSdkCamera mCamera;
    /**
     * Camera.Parameters flash string derived from flashOn by updateFlashMode; startCamera and
     * flashMode() both pass it to the camera.
     */
    private String flashMode;
    /**
     * Last progress seen by onProgressChanged, read when the finger lifts to pick the nearest
     * stop.
     */
    private int seekProgress;
    /**
     * Pose picked through result 1032; until then it is null, and loadTipImages, loadEffectImage
     * and writeExifInfo skip it or use a default.
     */
    private PoseEntity pose;
    private UiAction action;
    private int requestType;
    private PageType page;
    private String tag;

    public CameraBaseFragment() {
        // Hands the layout to the TuFragment base, which builds the root view that loadView later
        // injects.
        setRootViewLayoutId(R.layout.fragment_camera_base);
    }

    /**
     * A null action or page and an empty tag are left out of the bundle, so restoreArguments reads
     * them back as null; requestType is always stored.
     */
    public static CameraBaseFragment newInstance(UiAction action, PageType page, String tag, int requestType) {
        CameraBaseFragment fragment = new CameraBaseFragment();
        Bundle args = new Bundle();
        if (action != null) {
            args.putSerializable("ACTION", action);
        }
        args.putInt("INT", requestType);
        if (page != null) {
            args.putSerializable("PAGE", page);
        }
        if (!TextUtils.isEmpty(tag)) {
            args.putString("TAG", tag);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the same four keys that newInstance and onSaveInstanceState write, so either bundle
     * can be passed here; the bundle itself must not be null.
     */
    private void restoreArguments(Bundle savedInstanceState) {
        action = (UiAction) savedInstanceState.getSerializable("ACTION");
        requestType = savedInstanceState.getInt("INT");
        page = (PageType) savedInstanceState.getSerializable("PAGE");
        tag = savedInstanceState.getString("TAG");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current values under the argument keys, so after recreation onCreate restores
        // them through the same restoreArguments path.
        outState.putSerializable("ACTION", action);
        outState.putSerializable("PAGE", page);
        outState.putInt("INT", requestType);
        outState.putString("TAG", tag);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the original arguments because it holds the same keys and is
        // rewritten on every save.
        if (savedInstanceState != null) {
            restoreArguments(savedInstanceState);
        } else {
            restoreArguments(getArguments());
        }
    }

    @Override
    protected void loadView(ViewGroup rootView) {
        // Injection must come first: every following call touches an injected view, such as mFlash
        // in updateFlashMode or mSeekBar in bindSeekBar.
        ButterKnife.inject(this, getRootView());
        frontCamera = UserPrefs.getFrontCamera(getActivity());
        flashOn = UserPrefs.getFlash(getActivity());
        // Computes flashMode from the stored preference; startCamera hands that string to the
        // camera, so it has to be set before the camera starts.
        updateFlashMode();
        updatePoseNewBadge();
        setupCameraGuide();
        bindSeekBar();
        // A failed cache opening is not fatal; poseCache stays null and loadImageInto falls back
        // to direct loads.
        try {
            poseCache = new AudioCache(getActivity(), "pose");
        } catch (IOException e) {
            poseCache = null;
        }
    }

    @Override
    protected void viewDidLoad(ViewGroup rootView) {
        // Any exception from startCamera is printed and shown as a toast; mCamera may then be set
        // but not started, or still null.
        try {
            startCamera();
        } catch (Exception e) {
            e.printStackTrace();
            showError();
        }
    }

    private void showError() {
        Toast.makeText(getActivity(), "我可能出错了，如无法使用，请尝试重新打开", Toast.LENGTH_SHORT).show();
    }

    private void startCamera() {
        // 1 selects the front camera, 0 the back camera
        mCamera = TuSdk.camera(getActivity(), frontCamera ? 1 : 0, mCameraView);
        mCamera.setFocusTouchView(TuFocusTouchView.getLayoutId());
        mCamera.setFlashMode(flashMode);
        mCamera.setCameraListener(this);
        mCamera.setEnableCaptureSound(false);
        mCamera.setEnableFocusBeep(false);
        // With auto release the camera is freed once a picture is taken; when the screen returns
        // from the preview, onResume calls start on it again.
        mCamera.setAutoReleaseAfterCaptured(true);
        mCamera.cancelAutoFocus();
        mCamera.setEnableContinueFoucs(false);
        mCamera.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Skipped until viewDidLoad has created mCamera and while the base reports the
            // fragment paused; exceptions only raise the toast.
            if (mCamera != null && !isFragmentPause()) {
                mCamera.start();
            }
        } catch (Exception e) {
            showError();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mCamera != null) {
                // Frees the camera while the screen is hidden but keeps the object so onResume can
                // start it again.
                mCamera.release();
            }
        } catch (Exception e) {
            showError();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCamera != null) {
            // Unlike onPause this drops the reference, so a later onResume finds mCamera null and
            // starts no camera without a view.
            mCamera.release();
            mCamera = null;
        }
    }

    @OnClick(R.id.img1) void back() {
        if (mCamera != null) {
            // Releases and finalizes the camera itself, then finishes the hosting activity;
            // album() also ends here for the avatar and add-image actions.
            mCamera.release();
            mCamera.finalize();
        }
        getActivity().finish();
    }

    @OnClick(R.id.img3) void switchCamera() {
        if (mCamera != null) {
            // The new lens choice is saved before rotating, so the next startCamera opens the same
            // lens.
            frontCamera = !frontCamera;
            UserPrefs.setFrontCamera(getActivity(), frontCamera);
            try {
                mCamera.rotateCamera();
            } catch (Exception e) {
                showError();
            }
        }
    }

    @OnClick(R.id.img2) void flashMode() {
        if (mCamera != null) {
            // Flips, saves, then recomputes flashMode and the icon before applying it, so the
            // button, the stored preference and the camera agree.
            flashOn = !flashOn;
            UserPrefs.setFlash(getActivity(), flashOn);
            updateFlashMode();
            try {
                mCamera.setFlashMode(flashMode);
            } catch (Exception e) {
                showError();
            }
        }
    }

    @OnClick(R.id.img6) void album() {
        // EDIT_AVATAR and CONTINUE_ADD_IMAGE close this screen through back(). Every other action
        // opens PhotoChooseActivity with the same INT, ACTION and TAG extras and waits for its
        // result code in onActivityResult.
        switch (action) {
            case EDIT_AVATAR:
            case CONTINUE_ADD_IMAGE:
                back();
                break;

            default:
                Intent zoneListIntent = new Intent(getActivity(), PhotoChooseActivity.class);
                zoneListIntent.putExtra("INT", requestType);
                zoneListIntent.putExtra("ACTION", action);
                zoneListIntent.putExtra("TAG", tag);
                startActivityForResult(zoneListIntent, 200);
                break;
        }
    }

    @OnClick(R.id.img7) void captureImage() {
        if (mCamera != null) {
            try {
                mCamera.captureImage();
            } catch (Exception e) {
                showError();
            }
        }
    }

    @OnClick(R.id.img8) void poseAll() {
        // Like every launch here it uses request 200; onActivityResult ignores the request code
        // and acts on the result code alone.
        startActivityForResult(new Intent(getActivity(), PoseAllActivity.class), 200);
    }

    @OnClick(R.id.slide_left) void toSlideLeft() {
        // 0, 32 and 65 are the three stops that onStopTrackingTouch snaps to; the index passed to
        // showSlide picks which panel appears.
        setSeekProgress(0);
        showSlide(0);
    }

    @OnClick(R.id.slide_center) void toSlideCenter() {
        setSeekProgress(32);
        showSlide(1);
    }

    @OnClick(R.id.slide_right) void toSlideRight() {
        setSeekProgress(65);
        showSlide(2);
    }

    private void bindSeekBar() {
        mSeekBar.setOnSeekBarChangeListener(this);
    }

    private void updateFlashMode() {
        // ON when enabled, otherwise OFF; the on state uses the btn_cam_flash_auto drawable as its
        // icon.
        flashMode = flashOn ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
        if (flashOn) {
            mFlash.setBackgroundResource(R.drawable.btn_cam_flash_auto);
        } else {
            mFlash.setBackgroundResource(R.drawable.btn_cam_flash);
        }
    }

    private void updatePoseNewBadge() {
        // The badge shows while UserPrefs still reports a new pose.
        if (UserPrefs.getHasNewPose(getActivity())) {
            mPoseNew.setVisibility(View.VISIBLE);
        } else {
            mPoseNew.setVisibility(View.GONE);
        }
    }

    private void setupCameraGuide() {
        // Shows the camera guide once: the stub is inflated only while the flag is unset, and the
        // flag is stored right away so later visits skip it; tapping the guide hides it.
        if (!UserPrefs.getPoseTips(getActivity())) {
            final View guide = mVSCamera.inflate();
            guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guide.setVisibility(View.GONE);
                }
            });
            UserPrefs.setPoseTipsShown(getActivity());
        }
    }

    private void setupPoseGuide() {
        // Same one-time pattern for the pose guide, reached when a pose arrives in
        // onActivityResult. A ViewStub can be inflated only once, so the stored flag also keeps a
        // second pose pick in the same view from inflating it again.
        if (!UserPrefs.getSlideMenuTips(getActivity())) {
            final View guide = mVSPose.inflate();
            guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guide.setVisibility(View.GONE);
                }
            });
            UserPrefs.setSlideMenuTipsShown(getActivity());
        }
    }

    private void setSeekProgress(int progress) {
        // setProgress reports the change to onProgressChanged, which keeps seekProgress in step
        // with stops set by the slide buttons.
        mSeekBar.setProgress(progress);
    }

    private void showSlide(int idx) {
        // Both panels are hidden first so at most one is visible; index 0 leaves both hidden, and
        // any other index outside 1 and 2 does the same.
        hidePoseTips();
        hidePoseEffect();
        switch (idx) {
            case 0:
                break;
            case 1:
                showPoseTips();
                break;
            case 2:
                showPoseEffect();
                break;
        }
    }

    private void hidePoseTips() {
        mPoseTips.setVisibility(View.GONE);
    }

    private void hidePoseEffect() {
        mPoseEffect.setVisibility(View.GONE);
    }

    private void showPoseTips() {
        mPoseTips.setVisibility(View.VISIBLE);
        // Images load each time the panel opens, not when the pose is picked.
        loadTipImages();
    }

    private void showPoseEffect() {
        mPoseEffect.setVisibility(View.VISIBLE);
        loadEffectImage();
    }

    @Override
    public void onCameraStateChanged(TuSdkCamera camera, TuSdkCamera.CameraState state) {}

    @Override
    public void onCameraTakedPicture(TuSdkCamera camera, TuSdkResult result) {
        // The save runs on a background thread, so the preview activity below is started before
        // the file and its EXIF data are written.
        saveCapturedImage(result.image);
        Intent intent = new Intent(getActivity(), CameraPreviewActivity.class);
        intent.putExtra("ACTION", action);
        intent.putExtra("TAG", tag);
        startActivityForResult(intent, 200);
    }

    // writes the picture in the background, then stores the exif info and hands the path to the
    // preview on the main thread
    private void saveCapturedImage(final Bitmap bitmap) {
        // The path is chosen on the calling thread so the writer and the success callback use the
        // same file.
        final String path = ImageUtils.newImagePath();
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(path);
                    // Quality 100 is the highest JPEG quality setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    subscriber.onNext(path);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    // Only an IOException while writing is routed to onError; the stream is closed
                    // in every case.
                    subscriber.onError(e);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    // Runs on the main thread; s is the same path, which first gets its EXIF data
                    // and then goes to GenerationImageAction.
                    @Override
                    public void call(String s) {
                        writeExifInfo(path);
                        new GenerationImageAction(CameraBaseFragment.this, path).call(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the toast shows and the error is handed to
                        // GenerationErrorAction.
                        showError();
                        new GenerationErrorAction(CameraBaseFragment.this).call(throwable);
                    }
                });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Stores the value for onStopTrackingTouch; setting the same progress again leaves the bar
        // unchanged.
        seekProgress = progress;
        mSeekBar.setProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Snaps to the nearest stop: below 16 goes to 0, 16 to 47 goes to 32, and 48 or more goes
        // to 65. For example, a release at 40 lands on 32 and opens the tips panel (index 1).
        int idx = 0;
        // 三等分，每区间一个值
        if (seekProgress < 16) {
            setSeekProgress(0);
            idx = 0;
        } else if (seekProgress < 48) {
            setSeekProgress(32);
            idx = 1;
        } else {
            setSeekProgress(65);
            idx = 2;
        }
        showSlide(idx);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the result code alone, since every launch here uses request 200; codes not
        // listed are ignored.
        switch (resultCode) {
            // 1020 is passed up to the host activity without data, which then finishes.
            case 1020:
                getActivity().setResult(resultCode);
                getActivity().finish();
                break;
            // These four codes are passed up together with their data intent.
            case 1021:
            case 1024:
            case 1037:
            case 1038:
                getActivity().setResult(resultCode, data);
                getActivity().finish();
                break;
            // For 1022 and 1023 the returned data is itself the intent to launch next, again with
            // request 200; it must not be null.
            case 1022:
            case 1023:
                startActivityForResult(data, 200);
                break;
            // A new pose arrives in the ENTRY extra. The old tip and effect images are cleared
            // first so the previous pose never shows, then the menu appears and toSlideCenter
            // opens the tips for the new pose.
            case 1032:
                if (data != null) {
                    setupPoseGuide();
                    mTips1.setImageBitmap(null);
                    mTips2.setImageBitmap(null);
                    mEffectImage.setImageBitmap(null);
                    pose = data.getParcelableExtra("ENTRY");
                    mMenu.setVisibility(View.VISIBLE);
                    toSlideCenter();
                }
                break;
        }
    }

    public void writeExifInfo(String filePath) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            //set location info
            if (UserPrefs.getGeoLastLat(getActivity()) > 0) {
                double[] gcjPos = CoordTransform.Bd09Converter.bd09ToGcj(UserPrefs.getGeoLastLat(getActivity()), UserPrefs.getGeoLastLng(getActivity()));
                double[] wgs84 = CoordTransform.GcjOffsetCalc.wgsFromGcj(gcjPos[0], gcjPos[1]);
                // EXIF keeps magnitude and hemisphere apart, so the absolute value goes into the
                // value tag and the sign picks N/S and E/W; exactly zero maps to S or W.
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, CommonUtils.toExifGpsString(Math.abs(wgs84[0])));
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, CommonUtils.toExifGpsString(Math.abs(wgs84[1])));
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, wgs84[0] > 0 ? "N" : "S");
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, wgs84[1] > 0 ? "E" : "W");
            }
            //set time info
            exif.setAttribute(ExifInterface.TAG_DATETIME, new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").format(new Date()));
            // Without a pose the id stays 0, and 0 leaves the id unset in the custom info.
            int poseId = 0;
            if (pose != null) {
                poseId = pose.getId();
            }
            //set pose id info;
            Gson gson = new Gson();
            // The user comment holds ExifCustomInfo as Base64-encoded JSON; an empty tag leaves
            // initTags unset, otherwise initTags holds the tag as a one-element array.
            ExifCustomInfo customInfo = new ExifCustomInfo();
            if (poseId > 0) {
                customInfo.setPoseId(poseId);
            }
            if (!TextUtils.isEmpty(tag)) {
                customInfo.setInitTags(new String[]{tag});
            }
            exif.setAttribute(ExifInterface.TAG_USER_COMMENT, StringUtils.base64Encode(gson.toJson(customInfo, new TypeToken<ExifCustomInfo>() {}.getType())));
            // saveAttributes rewrites the file with the new tags; an IOException anywhere above is
            // swallowed, leaving the JPEG without the new metadata.
            exif.saveAttributes();
        } catch (IOException e) {
        }
    }

    //加载模板提示图片
    private void loadTipImages() {
        // Nothing loads until a pose is picked; its tip and pose images go into the two tip views.
        if (pose != null) {
            loadImageInto(pose.getTipsImage(), mTips1);
            loadImageInto(pose.getPoseImage(), mTips2);
        }
    }

    //加载模板预览效果
    private void loadEffectImage() {
        if (pose != null) {
            ViewGroup.LayoutParams params = mEffectImage.getLayoutParams();
            // Makes the effect view a square as wide as the screen.
            params.height = params.width = App.getInstance().getScreenWidth();

            loadImageInto(pose.getPreview(), mEffectImage);

            // Orientation 0 is shown rotated 90 degrees and 90 is shown upright; any other value
            // keeps the rotation from the previous call.
            switch (pose.getPoseOrientation()) {
                case 0:
                    mEffectImage.setRotation(90);
                    break;

                case 90:
                    mEffectImage.setRotation(0);
                    break;
            }
        }
    }

    private void loadImageInto(String url, ImageView target) {
        // With a cache, a stored file for the URL is loaded from disk; otherwise the URL is
        // fetched as a bitmap with the package-level GlideBitmapLoadListener, which gets this
        // fragment and the URL. Without a cache the URL is loaded directly.
        if (poseCache != null) {
            String path = poseCache.getFilePath(url);

            if (!StringUtils.isEmpty(path)) {
                Glide.with(this).load(new File(path)).into(target);
            } else {
                Glide.with(this).load(url).asBitmap().listener(new fm.lvxing.haowan.ui.GlideBitmapLoadListener(this, url)).into(target);
            }
        } else {
            Glide.with(this).load(url).into(target);
        }
    }

    /**
     * Listener that holds only a URL; returning false from both callbacks lets Glide go on with
     * its default image and error handling. loadImageInto names a different, package-level class
     * of the same name.
     */
    class GlideBitmapLoadListener implements RequestListener<String, GlideBitmapDrawable> {
        String url;

        public GlideBitmapLoadListener(String url) {
            this.url = url;
        }

        @Override
        public boolean onException(Exception e, String model, Target<GlideBitmapDrawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(GlideBitmapDrawable resource, String model, Target<GlideBitmapDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            return false;
        }
    }

}
