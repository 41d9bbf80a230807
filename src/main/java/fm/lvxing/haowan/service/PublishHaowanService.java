/*
 * Android service that publishes queued posts in the background as a chain of asynchronous steps.
 * It requests a photo upload token and uploads each photo. When any tag is visible, it requests an
 * audio token and uploads each visible tag's audio file, and it then sends the publish request.
 * PublishEvent objects arrive through EventBus and feed a first-in, first-out queue. Only the head
 * entry is worked on, and each success callback starts the next step, so step, the indexes and the
 * tokens are shared state that callbacks and retries resume from. Every request rebuilds the
 * Dagger component with a parameter map and re-injects the presenters. Progress is shown in a
 * foreground notification that has retry and close buttons.
 */
package fm.lvxing.haowan.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import fm.lvxing.domain.entity.AudioUploadEntity;
import fm.lvxing.domain.entity.HaowanTag;
import fm.lvxing.domain.entity.PhotoUploadEntity;
import fm.lvxing.domain.entity.TokenUploadEntity;
import fm.lvxing.domain.image.ImageUrlBuilder;
import fm.lvxing.entity.PublishEntity;
import fm.lvxing.entity.PublishImageEntity;
import fm.lvxing.entity.PublishPhotoEntity;
import fm.lvxing.entity.PublishTagEntity;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.component.AppComponentImpl;
import fm.lvxing.haowan.di.ServiceModule;
import fm.lvxing.haowan.listener.AudioUploadCallback;
import fm.lvxing.haowan.listener.PhotoUploadCallback;
import fm.lvxing.haowan.listener.PublishCallback;
import fm.lvxing.haowan.listener.UploadCallback;
import fm.lvxing.haowan.model.PublishDataEntity;
import fm.lvxing.haowan.presenter.AudioUploadPresenter;
import fm.lvxing.haowan.presenter.PhotoUploadPresenter;
import fm.lvxing.haowan.presenter.PublishPresenter;
import fm.lvxing.haowan.presenter.TokenUploadSubscriber;
import fm.lvxing.haowan.tool.publish.PasteItem;
import fm.lvxing.haowan.tool.publish.PhotoBuilder;
import fm.lvxing.haowan.tool.publish.PhotoTag;
import fm.lvxing.haowan.ui.MainActivity;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishHaowanService extends Service implements PublishCallback, UploadCallback, AudioUploadCallback, PhotoUploadCallback {

    /**
     * Index 0 is always the publish in progress. It is removed on success in onPublished or by a
     * CLOSE event.
     */
    private List<PublishDataEntity> pendingPublishes = new ArrayList<>();

    private PublishDataEntity publishData;
    private Gson gson = new Gson();
    /**
     * Prints one decimal, e.g. 37.5. Values below 1 lose the leading zero, so 0.5 prints as .5.
     */
    private DecimalFormat progressFormat = new DecimalFormat("#.0");
    private List<PhotoBuilder> photoBuilders;
    private int photoCount;
    /**
     * The step that a 开始 state runs or resumes. Callbacks move it forward, so a retry repeats only
     * the step that failed.
     */
    private UiAction step;
    /**
     * In the photo stage, photoIndex counts uploaded photos. In the audio stage it restarts at 0
     * and, together with audioIndex, points at the tag being uploaded.
     */
    private int photoIndex;
    private int audioIndex;
    /**
     * True when any photo has a visible tag. It decides whether an audio token is requested after
     * the photos.
     */
    private boolean hasAudio;
    private String photoToken;
    private String audioToken;
    private String thumbnailUrl;
    /**
     * These four fields are replaced by every sendRequest call, so each caller must attach the
     * view to the new instance before starting it.
     */
    @Inject
    PhotoUploadPresenter photoUploader;
    @Inject
    AudioUploadPresenter audioUploader;
    @Inject
    TokenUploadSubscriber tokenLoader;
    @Inject
    PublishPresenter publisher;
    /**
     * progressMax is the step total computed in startNextPublish. progress counts updateProgress
     * calls.
     */
    private int progressMax;
    private int progress;
    private RemoteViews remoteViews;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private String state;
    private String publishTitleHint;
    /**
     * The %s receives publishTitleHint from the latest PUBLISH_START event that carried data.
     */
    private String shareHintFormat = "你的分享在小编推荐后，\n就会出现在 %s 啦";

    @Override
    public void onPhotoUploaded(PhotoUploadEntity entity) {
        logMessage("renderUploadPhoto:" + gson.toJson(entity));
        updateProgress(false);
        // Only the first uploaded photo sets the thumbnail. With several photos it is a 120x120
        // square. With one photo it keeps the aspect ratio at 640 wide, e.g. 1000x750 gives h =
        // 0.75 * 640 = 480, truncated to an int.
        if (TextUtils.isEmpty(thumbnailUrl)) {
            if (photoCount > 1) {
                thumbnailUrl = ImageUrlBuilder.buildUrl(entity.getUrl(), 120, 120);
            } else {
                int h = (int) ((float) entity.getHeight() / ((float) entity.getWidth()) * 640);
                thumbnailUrl = ImageUrlBuilder.buildUrl(entity.getUrl(), 640, h);
            }
        }
        // The result is stored on the builder so that buildPublishEntity can read its id, URL and
        // size. The index then advances and the next photo, or the next stage, starts.
        photoBuilders.get(photoIndex).setUploadEntity(entity);
        photoIndex++;
        uploadNextPhoto();
    }


    @Override
    public void onPublished(fm.lvxing.domain.entity.PublishEntity entity) {
        logMessage("renderPublish:" + gson.toJson(entity));
        // The temporary files are removed now that the publish has succeeded. The publish image
        // stays: it was exported to the gallery.
        for (PhotoBuilder builder : photoBuilders) {
            new File(builder.getCropPath()).delete();
            new File(builder.getFilterIconPath()).delete();
            new File(builder.getFilterPath()).delete();
            ArrayList<PasteItem> pasteItems = builder.getPasteItems();
            for (PasteItem item : pasteItems) {
                new File(item.getPath()).delete();
            }
            ArrayList<PhotoTag> tags = builder.getTags();
            for (PhotoTag tag : tags) {
                // Visible tags hold a local audio file path in their text, which sendAudioUpload
                // uploads, so that file is deleted as well.
                if (tag.isVisible()) {
                    new File(tag.getText()).delete();
                }
            }
        }
        updateProgress(true);
        // Removing the head finishes this publish. If another publish is queued it starts at once
        // and keeps the foreground notification. Otherwise the final notification and dialog are
        // shown and the service leaves the foreground.
        pendingPublishes.remove(0);
        if (pendingPublishes.size() > 0) {
            publishData = pendingPublishes.get(0);
            startNextPublish();
        } else {
            final int id = entity.getId();
            String shareHint = "照片已经发布，点击可查看";
            // With a non-empty title hint, the dialog text comes from shareHintFormat; otherwise
            // the fixed message is used.
            if (!TextUtils.isEmpty(publishTitleHint))
                shareHint = String.format(shareHintFormat, publishTitleHint);

            showSeeNotification(id);
            BaseActivity activity = BaseActivity.getCurrent();
            if (activity != null)
                activity.showPromptDialog(id, shareHint);
            stopForeground(true);
        }
    }

    /**
     * Posts a separate notification, id 3949, apart from the progress id 3939. Tapping it or its
     * 查看 action broadcasts SEE with the published id, and the 忽略 action broadcasts IGNORE. Request
     * codes 112 and 111 keep the two PendingIntents apart, and FLAG_CANCEL_CURRENT makes the
     * newest id the one that is delivered.
     */
    private void showSeeNotification(int id) {
        Intent intent = new Intent("fm.lvxing.tejia.SEE").setPackage(getPackageName());
        intent.putExtra("INT", id);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 112, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);

        builder
                .setContentTitle("照片已经发布")
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_MAX)
                .setSmallIcon(R.drawable.btn_checked)
                .setAutoCancel(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setCategory(Notification.CATEGORY_ALARM)
                .setVibrate(new long[]{0})
                .addAction(R.drawable.eye_close, "忽略", PendingIntent.getBroadcast(this, 111, new Intent("fm.lvxing.tejia.IGNORE").setPackage(getPackageName()), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .addAction(R.drawable.eye_open, "查看", pendingIntent);

        notificationManager.notify(3949, builder.build());
    }

    @Override
    public void onPublishFailed() {
        // step is still PUBLISH, set by requestPublish, so a later 开始 state resends the publish
        // request.
        logMessage("errorPublish");

        updateNotificationState("重试");
    }

    @Override
    public void onTokenReceived(TokenUploadEntity entity, UiAction type) {
        logMessage("get token:" + type + ":" + entity.getToken());
        updateProgress(false);
        switch (type) {
            case IMAGE:
                // The step moves to the upload stage, so a failed upload can be retried without a
                // new token. An empty token shows the retry state for the token request.
                step = UiAction.UPLOAD_PHOTO;
                photoToken = entity.getToken();
                if (!TextUtils.isEmpty(photoToken)) {
                    uploadNextPhoto();
                } else {
                    step = UiAction.TOKEN_PHOTO;
                    updateNotificationState("重试");
                }
                break;
            case AUDIO:
                step = UiAction.UPLOAD_AUDIO;
                audioToken = entity.getToken();
                // The audio stage walks the photos again from the first one, so both indexes
                // restart at zero.
                audioIndex = 0;
                photoIndex = 0;
                if (!TextUtils.isEmpty(audioToken)) {
                    uploadNextAudio();
                } else {
                    step = UiAction.TOKEN_AUDIO;
                    updateNotificationState("重试");
                }
                break;
        }
    }

    @Override
    public void onAudioUploaded(AudioUploadEntity entity) {
        logMessage("renderUploadAudio:" + gson.toJson(entity));
        updateProgress(false);
        // This is the tag that sendAudioUpload sent. Its setters are reused to hold the audio
        // metadata: sequence is the audio id, angle is the duration and name is the URL, and
        // buildPublishEntity reads them back.
        PhotoTag tag = photoBuilders.get(photoIndex).getTags().get(audioIndex);
        tag.setSequence(entity.getId());
        tag.setFormat(entity.getFormat());
        tag.setSpacing(entity.getSize());
        tag.setAngle(entity.getDuration());
        tag.setPadding(entity.getSampleRate());
        tag.setMargin(entity.getBitRate());
        tag.setName(entity.getUrl());
        // The next call moves to the following tag of the same photo. uploadAudiosOfPhoto skips
        // tags that are not visible and moves to the next photo at the end of the list.
        audioIndex++;
        uploadNextAudio();
    }

    @Override
    public void onAudioUploadFailed() {
        logMessage("errorUploadAudio");

        updateNotificationState("重试");
    }

    @Override
    public void onUploadStart() {
        // step still holds the token step that requestToken set, so a retry requests that token
        // again.
        logMessage("errorToken");
        updateNotificationState("重试");
    }

    @Override
    public void onPhotoUploadFailed() {
        // photoIndex was not advanced, so a retry uploads the same photo again with the stored
        // token.
        logMessage("errorUploadPhoto");
        updateNotificationState("重试");
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops further events from starting work. The presenters are then
        // stopped, and the null checks cover a service destroyed before any request injected them.
        EventBus.getDefault().unregister(this);
        logMessage("publish service onDestory");
        if (tokenLoader != null)
            tokenLoader.cancelRequest();
        if (photoUploader != null)
            photoUploader.destroy();
        if (audioUploader != null)
            audioUploader.destroy();
        if (publisher != null)
            publisher.stopLoading();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void sendRequest(Map<String, String> map) {
        // Each call builds a new component whose ServiceModule carries the given parameter map,
        // then injects it into this service. This replaces all four @Inject fields.
        AppComponentImpl.builder()
                .serviceModule(new ServiceModule((App) getApplication(), map)).build()
                .inject(this);
    }

    // logging is disabled
    private void logMessage(String s) {
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration must happen here, before any PublishEvent can be delivered to onEvent.
        EventBus.getDefault().register(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * Each call adds one step, and maxProgress jumps straight to the total. An ordinary step that
     * reaches 100% is not shown, so only onPublished displays the full value. Example: two photos
     * and no audio give progressMax 2 + 4 + 2 = 8, and the third call shows 3/8 = 37.5%. This
     * needs showForegroundNotification to have run, because remoteViews and notificationBuilder
     * are used without a null check.
     */
    private void updateProgress(boolean maxProgress) {
        progress++;
        if (maxProgress) {
            progress = progressMax;
        }
        float p = (float) progress / progressMax * 100;

        if (p >= 100f && !maxProgress) return;

        remoteViews.setTextViewText(R.id.content, progressFormat.format(p) + "%");
        notificationManager.notify(3939, notificationBuilder.build());
    }

    /**
     * greenrobot EventBus delivers PublishEvent posts to this method by its onEvent name and its
     * parameter type.
     */
    public void onEvent(PublishEvent event) {
        switch (event.type) {
            case PUBLISH_START:
                if (event.data != null) {
                    publishTitleHint = event.message;
                    pendingPublishes.add(event.data);
                    // Only the first queued entry creates the foreground notification and starts
                    // work. Later entries wait until the current one succeeds or is closed.
                    if (pendingPublishes.size() == 1) {
                        publishData = pendingPublishes.get(0);
                        showForegroundNotification();
                        startNextPublish();
                    }
                }
                break;
            case CLOSE:
                // Abandons the current publish without deleting its files. It continues with the
                // next queued publish, or leaves the foreground when none remain.
                pendingPublishes.remove(0);
                if (pendingPublishes.size() > 0) {
                    publishData = pendingPublishes.get(0);
                    startNextPublish();
                } else {
                    stopForeground(true);
                }
                break;
            case OPERATE_STATE:
                // Resumes the saved step only while the network is connected; otherwise the retry
                // state stays as it is.
                if (CommonUtils.isNetworkConnected(this))
                    updateNotificationState("开始");
        }
    }

    /**
     * Builds the custom progress layout with the operate and close buttons hidden. These buttons
     * broadcast RETRY and CLOSE and become visible only in the 重试 state. Foreground id 3939 is
     * reused by every later progress and state update.
     */
    private void showForegroundNotification() {
        notificationBuilder = new NotificationCompat.Builder(this);
        remoteViews = new RemoteViews(this.getPackageName(),
                R.layout.notification_publish_haowan);

        remoteViews.setTextViewText(com.baidu.lib.R.id.title,
                "正在发布好玩……");
        remoteViews.setTextViewText(R.id.content, progress + "%");

        remoteViews.setViewVisibility(R.id.operate, View.GONE);
        PendingIntent retry = PendingIntent.getBroadcast(this, 3939,
                new Intent("fm.lvxing.tejia.RETRY").setPackage(getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.operate, retry);

        remoteViews.setViewVisibility(R.id.close, View.GONE);
        remoteViews.setOnClickPendingIntent(R.id.close, PendingIntent.getBroadcast(this, 3939, new Intent("fm.lvxing.tejia.CLOSE").setPackage(getPackageName()), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        notificationBuilder.setContent(remoteViews)
                .setContentIntent(PendingIntent.getActivity(this, 3939, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setSmallIcon(R.drawable.upload_03)
                .setAutoCancel(true)
                .setOngoing(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setCategory(Notification.CATEGORY_MESSAGE);
        startForeground(3939, notificationBuilder.build());
    }

    /**
     * The total gives two units to each request, since updateProgress runs once when it is sent
     * and once in its callback. That means 2 for the photo token, 2 per photo, 2 per visible tag,
     * 2 for the audio token when any tag is visible, and 2 for the publish. Example: one photo
     * with two visible tags gives 2 + 2 + 4 + 2 + 2 = 12.
     */
    private void startNextPublish() {
        photoBuilders = publishData.getBuilders();
        photoCount = photoBuilders.size();
        progressMax = 0;
        progress = 0;
        photoIndex = 0;
        hasAudio = false;
        //get thumbnail/token
        progressMax += 2;
        //upload photos
        for (PhotoBuilder builder : photoBuilders) {
            progressMax += 2;
            ArrayList<PhotoTag> tags = builder.getTags();
            for (PhotoTag tag : tags) {
                if (tag.isVisible()) {
                    //get audio token +upload audio
                    progressMax += 2;
                    if (!hasAudio) {
                        //get audio token
                        progressMax += 2;
                        hasAudio = true;
                    }
                }
            }

        }
        //publish request
        progressMax += 2;

        // The 开始 state then runs TOKEN_PHOTO through the step switch in updateNotificationState.
        step = UiAction.TOKEN_PHOTO;
        updateNotificationState("开始");
    }

    /**
     * 开始 hides the buttons and runs the saved step, and 重试 shows them. The method returns early
     * until showForegroundNotification and onCreate have set up the views and the manager.
     */
    private void updateNotificationState(String state) {
        if (remoteViews == null || notificationManager == null) return;

        this.state = state;
        switch (this.state) {

            case "开始":
                remoteViews.setViewVisibility(R.id.operate, View.GONE);

                remoteViews.setViewVisibility(R.id.close, View.GONE);

                switch (step) {
                    case TOKEN_PHOTO:
                        requestToken(UiAction.IMAGE);
                        break;
                    case UPLOAD_PHOTO:
                        uploadNextPhoto();
                        break;
                    case TOKEN_AUDIO:
                        requestToken(UiAction.AUDIO);
                        break;
                    case UPLOAD_AUDIO:
                        uploadNextAudio();
                        break;
                    case PUBLISH:
                        requestPublish();
                        break;
                }
                break;
            case "重试":
                remoteViews.setViewVisibility(R.id.operate, View.VISIBLE);
                remoteViews.setTextViewText(R.id.operate, "重试");

                remoteViews.setViewVisibility(R.id.close, View.VISIBLE);
                break;
        }

        // Both branches end here, so the operate button text always equals the state that was
        // passed in.
        remoteViews.setTextViewText(R.id.operate, state);
        notificationManager.notify(3939, notificationBuilder.build());

    }


    /**
     * step is set before sending, so a failure before the token arrives makes the retry repeat
     * this request. The scope parameter selects photo or audio.
     */
    private void requestToken(UiAction type) {
        logMessage("requestToken" + type.name());
        updateProgress(false);
        Map<String, String> parameters = new HashMap<>();
        switch (type) {
            case IMAGE:
                parameters.put("scope", "photo");
                step = UiAction.TOKEN_PHOTO;
                break;
            case AUDIO:
                parameters.put("scope", "audio");
                step = UiAction.TOKEN_AUDIO;
                break;
        }
        // sendRequest must come first, because it replaces tokenLoader with a new instance built
        // from these parameters.
        sendRequest(parameters);
        tokenLoader.attachView(this);
        tokenLoader.startUpload(type);
    }

    private void uploadNextPhoto() {
        logMessage("requestUploadPhoto");

        // Once photoIndex passes the last photo, the flow goes to the audio token when any visible
        // tag exists, or straight to publishing.
        if (photoIndex >= photoCount) {
            //get audio token or publish
            if (hasAudio) {
                requestToken(UiAction.AUDIO);
            } else {
                requestPublish();
            }
        } else {
            updateProgress(false);
            PhotoBuilder builder = photoBuilders.get(photoIndex);
            Map<String, String> parameters = new HashMap<>();
            parameters.put("url", ApiConfig.fileUpload);
            parameters.put("filePath", builder.getPublishPath());
            // photoToken comes from the last IMAGE onTokenReceived call and is reused for every
            // photo.
            parameters.put("token", photoToken);
            parameters.put("contentType", "image/jpeg");
            sendRequest(parameters);
            photoUploader.setView(this);
            photoUploader.execute();
        }
    }


    private void uploadNextAudio() {
        logMessage("requestUploadAudio");

        // In the audio stage photoIndex is the photo cursor. After the last photo, the publish
        // request is sent.
        if (photoIndex >= photoCount) {
            requestPublish();
        } else {
            uploadAudiosOfPhoto(photoBuilders.get(photoIndex).getTags());
        }
    }

    /**
     * Recurses through one photo's tags, skipping those where isVisible is false. At the end it
     * resets audioIndex and moves to the next photo. Example: tags [not visible, visible] skip
     * index 0 and upload index 1.
     */
    private void uploadAudiosOfPhoto(ArrayList<PhotoTag> tags) {
        logMessage("filterAudioLabel");
        if (audioIndex >= tags.size()) {
            photoIndex++;
            audioIndex = 0;
            uploadNextAudio();
        } else {
            PhotoTag tag = tags.get(audioIndex);
            if (tag.isVisible()) {
                //send request
                sendAudioUpload(tag);
            } else {
                audioIndex++;
                uploadAudiosOfPhoto(tags);
            }
        }
    }

    /**
     * The tag's text is the local audio file path. audioIndex is not advanced here, so
     * onAudioUploaded finds this same tag when it stores the result.
     */
    private void sendAudioUpload(PhotoTag tag) {
        logMessage("sendUploadAudioRequest");
        updateProgress(false);
        Map<String, String> parameters = new HashMap<>();
        parameters.put("url", ApiConfig.fileUpload);
        parameters.put("filePath", tag.getText());
        parameters.put("token", audioToken);
        parameters.put("contentType", "audio/mpeg");
        sendRequest(parameters);
        audioUploader.setView(this);
        audioUploader.execute();
    }

    private void requestPublish() {
        logMessage("requestPublish");
        // step is set first, so a failed publish is retried as a publish.
        step = UiAction.PUBLISH;
        updateProgress(false);
        PublishEntity entity = buildPublishEntity();
        String result = gson.toJson(entity);
        Map<String, String> pm = new HashMap<>();
        pm.put("str", result);
        sendRequest(pm);
        publisher.attachView(this);
        publisher.load();
    }

    /**
     * Needs every builder to carry an upload entity from onPhotoUploaded. Tags where isHidden is
     * true become custom text tags. All other tags are sent as voice tags built from the audio
     * fields that onAudioUploaded stored, with the duration rounded and followed by a double
     * quote, e.g. 7.6 gives 8".
     */
    private PublishEntity buildPublishEntity() {
        ArrayList<PublishPhotoEntity> photoEntities = new ArrayList<>();
        for (PhotoBuilder builder : photoBuilders) {
            PhotoUploadEntity uploadEntity = builder.getUploadEntity();
            PublishImageEntity image = new PublishImageEntity(uploadEntity.getId(), uploadEntity.getUrl(), uploadEntity.getWidth(), uploadEntity.getHeight());
            ArrayList<PhotoTag> tags = builder.getTags();
            ArrayList<PublishTagEntity> tes = new ArrayList<>();
            for (PhotoTag tag : tags) {
                if (tag.isHidden()) {
                    //custom
                    tes.add(new PublishTagEntity("custom", tag.getText(), 0, "", tag.getWidth(), tag.getHeight(), tag.getDirection()));
                } else {
                    //audio
                    tes.add(new PublishTagEntity("voice", Math.round(tag.getAngle()) + "\"", tag.getSequence(), tag.getName(), tag.getWidth(), tag.getHeight(), HaowanTag.Direction.POSITIVE));
                }
            }

            PublishPhotoEntity entity = new PublishPhotoEntity(image, builder.getPageIndex(), builder.getOrder(), tes, builder.getExifDate(), builder.getPoseId());
            photoEntities.add(entity);
        }

        PackageInfo info = App.getInstance().getPackageInfo();
        // The creator string is built from the app's versionName and versionCode, in the form
        // Android name(code).
        String creator = String.format("Android %s(%d)", info.versionName, info.versionCode);
        // The location is sent as latitude and longitude joined by a comma.
        return new PublishEntity(publishData.getTitle(), publishData.getDesc(), publishData.getInfo().getName(), publishData.getInfo().getAddress(), publishData.getInfo().getLatitude() + "," + publishData.getInfo().getLongitude(), publishData.getGeoType(), photoEntities, creator);
    }


    /**
     * Event posted on EventBus to drive this service. type selects the onEvent branch, and data
     * and message are read only for PUBLISH_START. The one-argument constructor leaves both of
     * them null.
     */
    public static class PublishEvent {
        UiAction type;
        PublishDataEntity data;
        String message;

        public PublishEvent(UiAction type, PublishDataEntity data, String message) {
            this.type = type;
            this.data = data;
            this.message = message;
        }

        public PublishEvent(UiAction type) {
            this.type = type;
        }
    }
}
