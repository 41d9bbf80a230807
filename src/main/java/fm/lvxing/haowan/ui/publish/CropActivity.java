/*
 * Lets the user adjust the crop of one photo carried in a PhotoBuilder. onCreate reads the builder
 * from the intent, then the ratio, original and rotation buttons change the ZoomImageView's crop
 * mode. After each change the view's current crop info is copied into the builder's crop. The
 * confirm button shows a loading dialog and starts the builder's asynchronous crop. Between
 * onStart and onStop the activity listens on the default EventBus for CropEvent, which triggers
 * the same copy of crop info.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.tool.publish.PhotoBuilder;
import fm.lvxing.haowan.ui.LoadingDialogFragment;
import fm.lvxing.tejia.R;
import fm.lvxing.widget.ZoomImageView;

public class CropActivity extends BaseActivity {

    /**
     * Comes from the "ENTRY" parcelable extra. Every crop action writes into its getCrop() object.
     */
    PhotoBuilder photoBuilder;

    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.back) ImageView mCancel;
    @InjectView(com.baidu.lib.R.id.title) TextView mTitle;
    @InjectView(R.id.title_right_image) ImageView mOk;
    @InjectView(R.id.crop) ZoomImageView mCropImage;
    @InjectView(R.id.artwork) TextView mArtWork;
    @InjectView(R.id.ratio1) LinearLayout mRatio1To1;
    @InjectView(R.id.ratio2) LinearLayout mRatio3To4;
    @InjectView(R.id.ratio3) LinearLayout mRatio4To3;
    @InjectView(R.id.ratio4) LinearLayout mRatio16To9;
    @InjectView(R.id.ratio1_image) ImageView mRatio1Image;
    @InjectView(R.id.ratio2_image) ImageView mRatio2Image;
    @InjectView(R.id.ratio3_image) ImageView mRatio3Image;
    @InjectView(R.id.ratio4_image) ImageView mRatio4Image;
    @InjectView(R.id.rotation) ImageView mRotation;
    @InjectView(R.id.progressbar) ProgressBar mProgressBar;

    /**
     * Stays true for the rest of the activity's life, so the window layout callback in onStart is
     * added only once, not on every restart.
     */
    private boolean hasLoaded = false;
    /**
     * Holds whichever of the four ratio images is currently highlighted, or null when none is.
     * resetRatioBackground relies on this to undo the highlight.
     */
    private View selectedRatioView;

    Intent intent;
    /**
     * Read from the "INT" extra and defaults to 0 when the extra is missing.
     */
    private int intExtra;
    private int accentColor;

    LoadingDialogFragment loadingDialog;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        ButterKnife.inject(this);
        getAnalyticsTracker().trackPageView("haowan/add/crop");
        setSupportActionBar(mToolbar);

        accentColor = getResources().getColor(R.color.haowan_menu_red);

        intent = getIntent();
        photoBuilder = intent.getParcelableExtra("ENTRY");
        intExtra = intent.getIntExtra("INT", 0);

        // back() sets result 1026 and calls finish(), but the remaining lines of onCreate still
        // execute.
        if (photoBuilder == null) back();

        // Starts in mode 1, the same mode the artwork button restores.
        mCropImage.setCropScale(1);

        // The listener is added on the crop view's tree observer, which reports once the view has
        // been laid out.
        ViewTreeObserver vto = mCropImage.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new CropImageLayoutListener(this));
    }


    @OnClick(R.id.back) void back() {
        setResult(1026);
        finish();
    }

    /**
     * The dialog is stored in the field before startCrop runs, because startCrop dismisses it on
     * its early-return path.
     */
    @OnClick(R.id.title_right_image) void cropImage() {

        loadingDialog = LoadingDialogFragment.newInstance();
        loadingDialog.show(getSupportFragmentManager(), "loading");
        startCrop();

    }

    /**
     * Returns to mode 1 and leaves no ratio highlighted, so a later reset has nothing to undo.
     */
    @OnClick(R.id.artwork) void artwork(){

        resetRatioBackground();
        mCropImage.setCropScale(1);
        photoBuilder.getCrop().setCropInfo(mCropImage.getCropInfo());
        selectedRatioView = null;

    }

    /**
     * Each ratio handler follows the same order: clear the old highlight, highlight its own image,
     * switch mode, sync the crop info, then remember the image. Here 1:1 uses mode 2.
     */
    @OnClick(R.id.ratio1) void ratio1To1(){

        resetRatioBackground();
        mRatio1Image.setBackgroundResource(R.drawable.btn_trim_square_selected);
        mCropImage.setCropScale(2);
        photoBuilder.getCrop().setCropInfo(mCropImage.getCropInfo());
        selectedRatioView = mRatio1Image;

    }

    /**
     * 3:4 uses mode 3.
     */
    @OnClick(R.id.ratio2) void ratio3To4(){

        resetRatioBackground();
        mRatio2Image.setBackgroundResource(R.drawable.btn_trim_rect_selected);
        mCropImage.setCropScale(3);
        photoBuilder.getCrop().setCropInfo(mCropImage.getCropInfo());
        selectedRatioView = mRatio2Image;

    }

    /**
     * 4:3 uses mode 4.
     */
    @OnClick(R.id.ratio3) void ratio4To3(){

        resetRatioBackground();
        mRatio3Image.setBackgroundResource(R.drawable.btn_trim_rect_cro_selected);
        mCropImage.setCropScale(4);
        photoBuilder.getCrop().setCropInfo(mCropImage.getCropInfo());
        selectedRatioView = mRatio3Image;

    }

    /**
     * 16:9 uses mode 5.
     */
    @OnClick(R.id.ratio4) void ratio16To9(){

        resetRatioBackground();
        mRatio4Image.setBackgroundResource(R.drawable.btn_trim_orig_selected);
        mCropImage.setCropScale(5);
        photoBuilder.getCrop().setCropInfo(mCropImage.getCropInfo());
        selectedRatioView = mRatio4Image;

    }

    /**
     * Rotating keeps the current mode but drops the highlight. Any exception from rotating or
     * syncing shows a toast instead of crashing.
     */
    @OnClick(R.id.rotation) void rotation(){
        try {
            resetRatioBackground();
            mCropImage.rotateBitmap();
            photoBuilder.getCrop().setCropInfo(mCropImage.getCropInfo());
            selectedRatioView = null;
        }catch (Exception e){
            showToast("旋转图片出错了");
        }
    }

    /**
     * Switches on the remembered view's id to restore that image's unselected drawable. Other ids
     * fall through the default and change nothing.
     */
    private void resetRatioBackground(){

        if (selectedRatioView!=null){

            switch (selectedRatioView.getId()){

                case R.id.ratio1_image:
                    mRatio1Image.setBackgroundResource(R.drawable.btn_trim_square);
                    break;

                case R.id.ratio2_image:
                    mRatio2Image.setBackgroundResource(R.drawable.btn_trim_rect);
                    break;

                case R.id.ratio3_image:
                    mRatio3Image.setBackgroundResource(R.drawable.btn_trim_rect_cro);
                    break;

                case R.id.ratio4_image:
                    mRatio4Image.setBackgroundResource(R.drawable.btn_trim_orig);
                    break;

                default:
                    break;

            }

        }

    }



    @Override public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so it stays balanced across
        // repeated start and stop cycles.
        EventBus.getDefault().register(this);
        if (!hasLoaded) {
            hasLoaded = true;

            addWindowLayoutListener(new CropReadyCallback(this));
        }
    }

    @Override public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The null check skips attaching the touch listener when the crop view is not bound.
     */
    final void installTouchListener() {

        if(mCropImage!=null)
        mCropImage.setOnTouchListener(new CropTouchListener(this));

    }

    /**
     * When the builder or crop view is missing, only the dialog is dismissed. This path assumes
     * loadingDialog was already created, as cropImage does.
     */
    public void startCrop() {

        if (photoBuilder == null||mCropImage==null){
            loadingDialog.dismiss();
            return;
        }

        // Copies the latest crop rectangle into the builder first, so the asynchronous crop works
        // on what the user sees now.
        photoBuilder.getCrop().setCropInfo(mCropImage.getCropInfo());
        photoBuilder.autoCropAsync(new CropResultCallback(this));

    }

    /**
     * Called through EventBus for each posted CropEvent while registered. The builder's crop info
     * is refreshed only when the crop view is bound.
     */
    public void onEvent(CropEvent e) {

        if (mCropImage != null) {
            photoBuilder.getCrop().setCropInfo(mCropImage.getCropInfo());
        }

    }

    /**
     * A marker event with no data. Posting it only asks the activity to resync its crop info.
     */
    public static class CropEvent {

        public CropEvent() {
            super();

        }
    }

}
