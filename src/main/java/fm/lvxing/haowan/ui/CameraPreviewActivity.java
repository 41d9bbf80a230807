/*
 * Shows a full-screen preview of a captured photo and returns it to the caller as a one-item
 * ImageItem list. The image path arrives through a sticky EventBus CameraResultEvent, received
 * only between onStart and onStop; GENERATION_IMAGE stores the path and loads the preview, ERROR
 * shows a toast. On confirm, the UiAction read from the launching intent picks the result code and
 * extras, then the activity finishes; the img2 click just finishes.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.ImageItem;
import fm.lvxing.haowan.ui.publish.PhotoProcessingActivity;
import fm.lvxing.tejia.R;

import java.io.File;
import java.util.ArrayList;

public class CameraPreviewActivity extends BaseActivity {

    @InjectView(R.id.viewflipper)
    ViewFlipper mFlipper;

    @InjectView(R.id.img1)
    ImageView mPreview;

    @InjectView(R.id.img2)
    ImageView mReShot;

    @InjectView(R.id.img3)
    ImageView mConfirm;

    private Intent intent;
    private UiAction action;
    private String imagePath;
    private String tag;


    /**
     * The one-argument constructor leaves path null; only the two-argument form carries the saved
     * image path.
     */
    public static class CameraResultEvent {
        UiAction action;
        String path;// 图片路径

        public CameraResultEvent(UiAction action) {
            this.action = action;
        }

        public CameraResultEvent(UiAction action, String path) {
            this.action = action;
            this.path = path;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_preview);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.inject(this);
        intent = getIntent();
        // ACTION decides the result code in confirm, and TAG is passed back only for ADD_IMAGE.
        action = (UiAction) intent.getSerializableExtra("ACTION");
        tag = intent.getStringExtra("TAG");
    }

    @OnClick(R.id.img2)
    void reshot() {
        finish();
    }

    @OnClick(R.id.img3)
    void confirm() {
        // imagePath stays null until a GENERATION_IMAGE event arrives, so confirming before then,
        // or after only an ERROR event, shows a toast and keeps the activity open.
        if (imagePath == null) {
            showToast("图片保存失败，请返回重试");
            return;
        }
        final ArrayList<ImageItem> resultList = new ArrayList<ImageItem>();
        resultList.add(new ImageItem("", imagePath, imagePath));
        // Result codes per action: CONTINUE_ADD_IMAGE 1021, ADD_IMAGE 1022, EDIT_COVER 1037,
        // Add_ANSWER 1038, EDIT_AVATAR 1024; any other action sets no result and leaves the
        // activity open.
        switch (action) {
            case CONTINUE_ADD_IMAGE: {
                intent = new Intent(this, PhotoProcessingActivity.class);
                intent.putParcelableArrayListExtra("IMAGE", resultList);
                intent.putExtra("ACTION", action.PHOTOGRAPH);
                setResult(1021, intent);
                finish();
                break;
            }
            case ADD_IMAGE: {
                intent = new Intent(this, PhotoProcessingActivity.class);
                intent.putParcelableArrayListExtra("IMAGE", resultList);
                intent.putExtra("ACTION", action.PHOTOGRAPH);
                intent.putExtra("TAG", tag);
                setResult(1022, intent);
                finish();
                break;
            }
            // EDIT_COVER and EDIT_AVATAR pass the original action on, which CutPhotoActivity reads
            // to choose its title and which profile field to update.
            case EDIT_COVER: {
                intent = new Intent(this, CutPhotoActivity.class);
                intent.putParcelableArrayListExtra("IMAGE", resultList);
                intent.putExtra("ACTION", action);
                setResult(1037, intent);
                finish();
                break;
            }
            case Add_ANSWER: {
                intent = new Intent();
                intent.putParcelableArrayListExtra("IMAGE", resultList);
                setResult(1038, intent);
                finish();
                break;
            }
            case EDIT_AVATAR: {
                intent = new Intent(this, CutPhotoActivity.class);
                intent.putParcelableArrayListExtra("IMAGE", resultList);
                intent.putExtra("ACTION", action);
                setResult(1024, intent);
                finish();
                break;
            }
        }
    }

    private void loadPreview() {
        // Decodes the file as a bitmap sized to 500 by 500 pixels before showing it in mPreview.
        Glide.with(this).load(new File(imagePath)).asBitmap().override(500, 500).listener(new CameraImageLoadListener(this)).into(mPreview);
    }

    public void onEvent(CameraResultEvent event) {
        switch (event.action) {
            case GENERATION_IMAGE:
                imagePath = event.path;
                loadPreview();
                break;
            case ERROR:
                showToast("图片保存失败，请返回重试");
                break;
        }
        // Clearing all sticky events after handling keeps the same event from being delivered
        // again when the activity re-registers in a later onStart.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // registerSticky delivers the latest sticky event right away, so a result posted before
        // this screen started still reaches onEvent.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
