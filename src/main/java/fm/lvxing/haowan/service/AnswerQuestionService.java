/*
 * Background service that publishes an answer or topic, along with its images, once it gets a
 * PublishRequestEvent over EventBus. The event's action picks which id field is stored and which
 * submit method runs last. If any image still needs uploading, the service first gets an upload
 * token, hands the images to an async subscriber, then uploads the type-1 images one at a time
 * through uploadNextPhoto. Each server id is written back into the image before the final request
 * sends the ids as a comma list. Every presenter comes from sendRequest right before use, and all
 * outcomes end in finishAndBroadcast or failUpload, which drop the foreground notification and
 * stop the service.
 */
package fm.lvxing.haowan.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.AnswerId;
import fm.lvxing.domain.entity.EditTopicBean;
import fm.lvxing.domain.entity.PhotoUploadEntity;
import fm.lvxing.domain.entity.TokenUploadEntity;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.component.AppComponentImpl;
import fm.lvxing.haowan.di.ServiceModule;
import fm.lvxing.haowan.listener.AnswerCallback;
import fm.lvxing.haowan.listener.AnswerDeleteCallback;
import fm.lvxing.haowan.listener.PhotoUploadCallback;
import fm.lvxing.haowan.listener.TopicEditCallback;
import fm.lvxing.haowan.listener.TopicSaveCallback;
import fm.lvxing.haowan.listener.UploadCallback;
import fm.lvxing.haowan.model.AnswerImage;
import fm.lvxing.haowan.presenter.AnswerIdPresenter;
import fm.lvxing.haowan.presenter.AnswerSubscriber;
import fm.lvxing.haowan.presenter.EditTopicSubscriber;
import fm.lvxing.haowan.presenter.EditTopicSubscriber2;
import fm.lvxing.haowan.presenter.PhotoUploadPresenter;
import fm.lvxing.haowan.presenter.TokenUploadSubscriber;
import fm.lvxing.haowan.ui.EditTopicActivity;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.tejia.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnswerQuestionService extends Service implements AnswerCallback, AnswerDeleteCallback, TopicEditCallback, UploadCallback, PhotoUploadCallback, TopicSaveCallback {
    /**
     * Kept for the foreground notification shown for the whole publish run.
     */
    private NotificationCompat.Builder notificationBuilder;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The meaning of id depends on action: question id, answer id, group id or topic id.
     */
    public static class PublishRequestEvent{
        UiAction action;
        int id;
        String content;
        List<AnswerImage> images ;
        public PublishRequestEvent(UiAction action, int id, String content, List<AnswerImage> images) {
            this.action = action;
            this.id = id;
            this.content = content;
            this.images = images;
        }
    }
    /**
     * These fields are filled by sendRequest's injection; they hold nothing usable before the
     * first sendRequest call.
     */
    TokenUploadSubscriber tokenUploader;
    PhotoUploadPresenter photoUploader;
    AnswerSubscriber addAnswerPresenter;
    AnswerIdPresenter editAnswerPresenter;
    EditTopicSubscriber2 addTopicPresenter;
    EditTopicSubscriber editTopicPresenter;

    private UiAction action;
    private int questionId;
    private int answerId;
    private int groupId;
    private int topicId;
    private String content;
    /**
     * type 1 images get uploaded, and a list made only of type 2 needs no upload; id is set for
     * each uploaded image.
     */
    List<AnswerImage> images;
    private int imageCount;
    private String token;
    /**
     * Starts at -1 so the first uploadNextPhoto call moves to index 0.
     */
    private int imageIndex=-1;

    // injects the presenters with a module carrying the request parameters
    private void sendRequest(Map<String, String> params){
        // Builds a new component on every call, so each request gets presenters bound to its own
        // params map.
        AppComponentImpl.builder().serviceModule(new ServiceModule((App)getApplication(), params)).build().inject(this);
    }

    private void log(String msg){
    }
@Override
    public  void onCreate(){
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered by EventBus because of its onEvent name. Any exception on this path shows a toast
     * and ends the run through failUpload.
     */
    public void onEvent(PublishRequestEvent event){
        try{
            action = event.action;
            // Only these four actions store an id. A null action makes the switch throw, which
            // lands in the catch below.
            switch (action){
                case Add_ANSWER:
                    log("add answer");
                    questionId = event.id;
                    break;
                case EDIT_ANSWER:
                    log("edit answer");
                    answerId = event.id;
                    break;
                case ADD_TOPIC:
                    log("add topic");
                    groupId = event.id;
                    break;
                case EDIT_TOPIC:
                    log("edit topic");
                    topicId = event.id;
                    break;

            }
            images = event.images;
            content = event.content;
            // The notification goes up before submitting, so the service is already in foreground
            // while the chain runs.
            showNotification();
            submitIfReady();
        }catch (Exception e){
            showMessage("发送失败，请重试");
            failUpload();
        }
    }

    private void showNotification(){
        // Ongoing notification that stays until hideNotification calls stopForeground.
        notificationBuilder = new NotificationCompat.Builder(this)
                .setContentTitle("正在发送……").setSmallIcon(R.drawable.upload_03)
                .setAutoCancel(true)
                .setOngoing(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCategory("msg");
        startForeground(2222, notificationBuilder.build());
    }

    private void hideNotification(){
        stopForeground(true);
    }

    /**
     * Package-private and final, so classes in this package can end the run. It posts an ERROR
     * ActionEvent, removes the notification and stops the service.
     */
    final void failUpload(){
        EventBus.getDefault().post(new EditTopicActivity.ActionEvent(UiAction.ERROR));
        hideNotification();
        stopSelf();
    }
    /**
     * Uploads are needed when any image type differs from 2. For example, types [2,1,3] need an
     * upload (the backward scan hits 3 first), while [2,2] or an empty list go straight to the
     * submit switch.
     */
    private void submitIfReady(){
        boolean needUpload = false;
        if(images!=null && images.size()>0){
            for(int i=images.size()-1; i>=0;i--){
                if(images.get(i).type != 2){
                    needUpload = true;
                    break;
                }
            }
        }
        if(needUpload){
            // Set to the full list size, not the number of uploads, because uploadNextPhoto walks
            // every index and skips non-type-1 entries.
            imageCount = images.size();
            requestToken();
        }else{
            switch (action){
                case ADD_TOPIC:
                    submitAddTopic();
                    break;
                case EDIT_TOPIC:
                    submitEditTopic();
                    break;
                case Add_ANSWER:
                    submitAddAnswer();
                    break;
                case EDIT_ANSWER:
                    submitEditAnswer();
                    break;
            }
        }

    }

    @Override
    public void onUploadStart() {
        failUpload();
    }

    /**
     * Asks for a token with scope "photo". The answer comes back through onTokenReceived.
     */
    private void requestToken(){
        log("request token");
        Map<String,String> params = new HashMap<>();
        params.put("scope", "photo");
        sendRequest(params);
        tokenUploader.attachView(this);
        tokenUploader.startUpload(null);
    }

    @Override
    public void onTokenReceived(TokenUploadEntity entity, UiAction action) {
        token = entity.getToken();
        if(!TextUtils.isEmpty(token)){
            compressImages();
        }else{
            failUpload();
        }
    }

    private void compressImages(){
        // The subscribe work runs on a new thread and its results come back on the main thread;
        // this AnswerSubscriber is the one in the service package, not the presenter.
        Observable.create(new AnswerImageUploadOnSubscribe(this))
            .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new fm.lvxing.haowan.service.AnswerSubscriber(this));
    }

    /**
     * Moves one index at a time and recurses past images whose type is not 1. For [2,1,3]: index 0
     * is skipped, index 1 is uploaded, then onPhotoUploaded moves on, index 2 is skipped, and
     * index 3 reaches imageCount and submits.
     */
    final void uploadNextPhoto(){
        imageIndex++;
        if(imageIndex < imageCount){
            AnswerImage image = images.get(imageIndex);
            if(image.type!=1){
                uploadNextPhoto();
                return;
            }else{
                log("upload photo");
                Map<String, String> params = new HashMap<>();
                // The upload request sends the file at image.path as image/jpeg together with the
                // token from onTokenReceived.
                params.put("url", ApiConfig.fileUpload);
                params.put("filePath", image.path);
                params.put("token", token);
                params.put("contentType", "image/jpeg");
                sendRequest(params);
                photoUploader.setView(this);
                // The result comes back through onPhotoUploaded or onPhotoUploadFailed, which
                // continue or end the chain.
                photoUploader.execute();
                return;
            }
        }else{
            // All images handled, so the same action dispatch as in submitIfReady runs now.
            switch (action){
                case ADD_TOPIC:
                    submitAddTopic();
                    break;
                case EDIT_TOPIC:
                    submitEditTopic();
                    break;
                case Add_ANSWER:
                    submitAddAnswer();
                    break;
                case EDIT_ANSWER:
                    submitEditAnswer();
                    break;
            }
        }
    }

    @Override
    public void onPhotoUploaded(PhotoUploadEntity entity) {
        // Stores the server id on the just-uploaded image so joinImageIds sends it, then moves to
        // the next index.
        if(imageIndex < images.size()){
            images.get(imageIndex).id = entity.getId();
        }
        uploadNextPhoto();
    }

    @Override
    public void onPhotoUploadFailed() {
        failUpload();
    }

    /**
     * Appends every image id with a trailing comma, e.g. ids 5 and 9 give "5,9,"; a null or empty
     * list gives "".
     */
    private String joinImageIds(){
        StringBuilder stringBuilder = new StringBuilder();
        if(images!=null && images.size()>0){
            for(AnswerImage image : images){
                stringBuilder.append(image.id).append(",");
            }
        }
        return stringBuilder.toString();
    }

    private void finishAndBroadcast(){
        if(images!=null){
            for(AnswerImage image : images){
                // deleteOnExit only marks each image path for removal when the JVM exits, not
                // right away.
                File f = new File(image.path);
                f.deleteOnExit();
            }
        }
        hideNotification();
        // Success is announced as a broadcast with action "EDIT_TOPIC_SUCC", while failure goes
        // out as an EventBus ActionEvent.
        sendBroadcast(new Intent("EDIT_TOPIC_SUCC"));
        stopSelf();
    }

    /**
     * Sends question_id, content and the joined image ids; onAnswer or onCancel finishes the run.
     */
    private void submitAddAnswer(){
        log("request add answer");
        Map<String, String> params = new HashMap<>();
        params.put("question_id", Integer.toString(questionId));
        params.put("content", content);
        params.put("images", joinImageIds());
        sendRequest(params);
        addAnswerPresenter.attachView(this);
        addAnswerPresenter.execute();
    }

    @Override
    public void onAnswer(AnswerId answerId) {
        showMessage("回答成功");
        finishAndBroadcast();
    }

    @Override
    public void onCancel() {
        failUpload();
    }

    /**
     * Sends answer_id with the new content and images. onAnswerDeleted is the success path here
     * and onDismiss the failure path.
     */
    private void submitEditAnswer(){
        log("request edit answer");
        Map<String,String> params = new HashMap<>();
        params.put("answer_id", Integer.toString(answerId));
        params.put("content", content);
        params.put("images", joinImageIds());
        sendRequest(params);
        editAnswerPresenter.attachView(this);
        editAnswerPresenter.execute();
    }

    @Override
    public void onAnswerDeleted(AnswerId answerId) {
        showMessage("修改成功");
        finishAndBroadcast();
    }

    @Override
    public void onDismiss() {
        failUpload();
    }

    /**
     * This presenter uses setView and start, not attachView and execute. onTopicSaved or
     * onTopicSaveFailed finishes the run.
     */
    private void submitAddTopic(){
        log("request add topic");
        Map<String,String> params = new HashMap<>();
        params.put("group_id", Integer.toString(groupId));
        params.put("content", content);
        params.put("images", joinImageIds());
        sendRequest(params);
        addTopicPresenter.setView(this);
        addTopicPresenter.start();
    }

    @Override
    public void onTopicSaveFailed() {
        failUpload();
    }

    @Override
    public void onTopicSaved(EditTopicBean editTopicBean) {
        showMessage("添加成功");
        finishAndBroadcast();
    }

    /**
     * onTopicLoaded is the success path for an edit, and onTopicEditFinish ends the run through
     * failUpload.
     */
    private void submitEditTopic(){
        log("request edit topic");
        Map<String,String> params = new HashMap<>();
        params.put("topic_id", Integer.toString(topicId));
        params.put("content", content);
        params.put("images", joinImageIds());
        sendRequest(params);
        editTopicPresenter.attachView(this);
        editTopicPresenter.execute();
    }

    @Override
    public void onTopicEditFinish() {
        failUpload();
    }

    @Override
    public void onTopicLoaded(EditTopicBean data) {
        showMessage("修改成功");
        finishAndBroadcast();
    }

    @Override
    public void showMessage(String msg) {
        // Also serves as the callback message hook, shown as a short toast.
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Unregisters so EventBus no longer delivers events to a destroyed service.
        EventBus.getDefault().unregister(this);
    }
}
