/*
 * Lets the user crop the photo passed in the IMAGE extra and uploads it as the user's avatar or
 * cover, depending on the ACTION extra. The upload runs as a chain of callbacks:
 * requestUploadToken fetches a token, onTokenReceived uploads the cropped file, onPhotoUploaded
 * sends the returned URL to the profile update, and onSuccess saves it to preferences, broadcasts
 * the change and finishes. Before each stage the component is rebuilt from that stage's parameters
 * and injected into this activity, setting the presenter used next. The failure callbacks only
 * hide the progress dialog.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import fm.lvxing.domain.entity.PhotoUploadEntity;
import fm.lvxing.domain.entity.TokenUploadEntity;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.listener.ActionResultCallback;
import fm.lvxing.haowan.listener.PhotoUploadCallback;
import fm.lvxing.haowan.listener.UploadCallback;
import fm.lvxing.haowan.model.CropInfo;
import fm.lvxing.haowan.model.ImageItem;
import fm.lvxing.haowan.model.UserProfile;
import fm.lvxing.haowan.presenter.PhotoUploadPresenter;
import fm.lvxing.haowan.presenter.ResponseViewSubscriber;
import fm.lvxing.haowan.presenter.TokenUploadSubscriber;
import fm.lvxing.haowan.tool.publish.PhotoBuilder;
import fm.lvxing.haowan.tool.publish.PhotoGroupRegistry;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.ZoomImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CutPhotoActivity extends BaseActivity implements View.OnClickListener, UploadCallback, ActionResultCallback, PhotoUploadCallback {

    /**
     * photoBuilders is the list returned by this activity's own group; onCreate adds the single
     * photo to it.
     */
    private PhotoGroupRegistry.PhotoGroup photoSource = PhotoGroupRegistry.createGroup();
    PhotoBuilder photoBuilder;
    List<PhotoBuilder> photoBuilders = photoSource.getPhotos();
    ResponseViewSubscriber profilePresenter;
    TokenUploadSubscriber tokenPresenter;
    PhotoUploadPresenter uploadPresenter;
    UiAction action;

    private TextView titleView;
    private TextView nextButton;
    private ImageView backButton;
    ZoomImageView cropView;
    private ImageView ratioButton;
    private ImageView rotateButton;
    private Toolbar toolbar;
    private LoadingDialogFragment progressDialog;

    private String uploadedUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_photo_activity_layout);
        toolbar = (Toolbar) findViewById(R.id.app_awesome_toolbar);
        setSupportActionBar(toolbar);
        final ActionBar bar = getSupportActionBar();
        bar.setElevation(0);
        bar.setDisplayHomeAsUpEnabled(false);
        bar.setDisplayUseLogoEnabled(false);
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayShowHomeEnabled(false);
        bar.setDisplayShowCustomEnabled(false);

        titleView = (TextView) findViewById(com.baidu.lib.R.id.title);
        backButton = (ImageView) findViewById(R.id.choose_photo_back);
        nextButton = (TextView) findViewById(R.id.choose_photo_next);
        nextButton.setText("完成");
        backButton.setOnClickListener(new CutPhotoCancelListener(this));
        nextButton.setOnClickListener(new CutPhotoConfirmListener(this));
        Intent intent = getIntent();
        // Without an IMAGE extra the screen closes before the action is read or any cropping view
        // is set up.
        if (!intent.hasExtra("IMAGE")) {
            finish();
            return;
        }
        action = (UiAction) intent.getSerializableExtra("ACTION");
        // Only EDIT_AVATAR and EDIT_COVER set a title; any other action leaves the title text from
        // the layout.
        switch (action) {
            case EDIT_AVATAR: {
                titleView.setText("头像剪辑");
                break;
            }
            case EDIT_COVER: {
                titleView.setText("更换封面");
                break;
            }
        }
        final ArrayList<ImageItem> resultList = intent.getParcelableArrayListExtra("IMAGE");
        // Only the first item of the IMAGE list is used; any further items are ignored.
        photoBuilders.add(new PhotoBuilder(this, resultList.get(0).getImagePath()));
        cropView = (ZoomImageView) findViewById(R.id.crop);
        ratioButton = (ImageView) findViewById(R.id.cutout_1_1);
        rotateButton = (ImageView) findViewById(R.id.cutout_rotation_90);
        ratioButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        cropView.getViewTreeObserver().addOnGlobalLayoutListener(
                new CutPhotoLayoutListener(this)
        );
    }

    /**
     * Each call creates and shows a new dialog and keeps only the newest in progressDialog, which
     * is the one hideProgress dismisses.
     */
    final void showProgress() {
        progressDialog = LoadingDialogFragment.newInstance();
        progressDialog.show(getSupportFragmentManager(), "CutPhotoActivity");
    }

    final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        if (cropView != null) {
            switch (view.getId()) {
                case R.id.cutout_rotation_90:
                    // Rotation errors are caught and reported with a toast so the screen stays
                    // open.
                    try {
                        cropView.rotateBitmap();
                    } catch (Exception e) {
                        showToast("旋转图片出错了");
                    }
                    break;
            }
        }
    }

    final void submitCrop() {
        CropInfo crop = cropView.getCropInfo();
        // With no crop info the toast is shown and any progress dialog already on screen is
        // dismissed; otherwise the task is started with this activity and the crop.
        if (crop == null) {
            showToast("请先裁剪图片！");
            hideProgress();
        } else {
            new CropImageTask(this, crop).execute();
        }
    }

    final void requestUploadToken() {
        Map<String, String> params = new HashMap<>();
        params.put("scope", "photo");
        // Injection comes after the params are built so that tokenPresenter is taken from a
        // component made with the photo scope before attachView and startUpload.
        createAppComponent(params).inject(this);
        tokenPresenter.attachView(this);
        tokenPresenter.startUpload(null);
    }

    @Override
    public void onTokenReceived(TokenUploadEntity entity, UiAction action) {
        uploadPhoto(entity.getToken());
    }

    private void uploadPhoto(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("url", ApiConfig.fileUpload);
        // Reads the crop path from photoBuilder, so that field must be set before a token arrives.
        params.put("filePath", photoBuilder.getCropPath());
        params.put("token", token);
        params.put("contentType", "image/jpeg");
        createAppComponent(params).inject(this);
        uploadPresenter.setView(this);
        uploadPresenter.execute();
    }

    @Override
    public void onPhotoUploaded(PhotoUploadEntity entity) {
        photoBuilder.setUploadEntity(entity);
        updateProfileImage(entity.getUrl());
    }

    private void updateProfileImage(String url) {
        // Kept for onSuccess, which stores it once the profile update succeeds.
        uploadedUrl = url;
        Map<String, String> params = new HashMap<>();
        // EDIT_AVATAR sends the URL as headimg and EDIT_COVER as backgroundimage; any other action
        // sends an empty parameter map.
        switch (action) {
            case EDIT_AVATAR:
                params.put("headimg", url);
                break;
            case EDIT_COVER:
                params.put("backgroundimage", url);
        }
        createAppComponent(params).inject(this);
        profilePresenter.setView(this);
        profilePresenter.execute();
    }

    @Override
    public void onSuccess() {
        hideProgress();
        Toast.makeText(getApplicationContext(), "更新成功！", Toast.LENGTH_SHORT).show();
        // For an avatar the stored address is the URL built by ImageUrlBuilder at 72 by 72 and the
        // head image type becomes custom; for a cover the raw URL is stored. Each case sends its
        // own broadcast action for any registered receivers.
        switch (action) {
            case EDIT_AVATAR:
                UserPrefs.setAvatarAddress(this, ImageUrlBuilder.buildUrl(uploadedUrl, 72, 72));
                UserPrefs.setHeadimgType(this, UserProfile.HeadimgType.CUSTOM);
                sendBroadcast(new Intent("USER_MODIFY_PHOTO"));
                break;
            case EDIT_COVER: {
                UserPrefs.setCoverAddress(this, uploadedUrl);
                sendBroadcast(new Intent("USER_MODIFY_COVER"));
                break;
            }
        }
        // Runs after the toast for every action, including ones that match neither case.
        finish();
    }

    //回调接口
    @Override
    public void onUploadStart() {
        // The dialog is dismissed as soon as the upload presenter reports its start.
        hideProgress();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onPhotoUploadFailed() {
        hideProgress();
    }

    @Override
    public void onFailure() {
        hideProgress();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses any dialog whenever the activity leaves the foreground.
        hideProgress();
    }
}
