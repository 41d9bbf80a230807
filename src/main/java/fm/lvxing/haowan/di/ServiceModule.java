/*
 * Adapts app-level objects to the interface types that request code depends on, and builds upload,
 * profile, topic, answer, geo, location-zone and upload-token requests. The three provide methods
 * and getContext return their argument, or the app, unchanged, only widening its static type to
 * ThreadExecutor, SchedulerProvider, RemoteApi or Context. Each create method builds a new request
 * from the module's extras map plus the three collaborators passed in. As a result, every request
 * from one module instance receives the same map reference, and which constructor was used decides
 * whether that map exists at all.
 */
package fm.lvxing.haowan.di;

import android.content.Context;

import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.domain.interactor.AddAnswerRequest;
import fm.lvxing.domain.interactor.UpdateUserProfileRequest;
import fm.lvxing.domain.interactor.UpdateUserGeoRequest;
import fm.lvxing.domain.interactor.EditTopicRequest;
import fm.lvxing.domain.interactor.PublishContentRequest;
import fm.lvxing.domain.interactor.EditAnswerRequest;
import fm.lvxing.domain.interactor.FetchLocZoneRequest;
import fm.lvxing.domain.interactor.AddTopicRequest;
import fm.lvxing.domain.interactor.FetchUploadTokenRequest;
import fm.lvxing.domain.interactor.UpdateLocZoneRequest;
import fm.lvxing.domain.interactor.UploadAudioRequest;
import fm.lvxing.domain.interactor.UploadPhotoRequest;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.MainThreadSchedulerProvider;
import fm.lvxing.model.executor.AndroidTaskExecutor;
import fm.lvxing.model.provider.AppRepositoryImpl;

import java.util.Map;

public class ServiceModule {

    private final App app;
    /**
     * Not final, and set only by the two-argument constructor. After the single-argument
     * constructor it stays null, and every create method then passes null as the first request
     * argument.
     */
    private Map<String, String> extras;
    public ServiceModule(App app) {
        this.app = app;
    }

    /**
     * Stores the caller's map reference itself, so later changes made through that reference are
     * seen by create methods called afterwards.
     */
    public ServiceModule(App context, Map<String, String> extras) {
        this.app = context;
        this.extras = extras;
    }

    /**
     * Returns the given AndroidTaskExecutor unchanged, so it must implement ThreadExecutor; no
     * wrapper or new instance is made.
     */
    ThreadExecutor provideThreadExecutor(AndroidTaskExecutor executor) {
        return executor;
    }

    SchedulerProvider provideSchedulerProvider(MainThreadSchedulerProvider scheduler) {
        return scheduler;
    }

    /**
     * The AppRepositoryImpl instance itself serves as the RemoteApi, so repository and API calls
     * go to the same object.
     */
    RemoteApi provideRemoteApi(AppRepositoryImpl repository) {
        return repository;
    }

    /**
     * Exposes the App as a Context, which compiles only because App is a Context subtype.
     */
    Context getContext() {
        return app;
    }


    /**
     * Each of the twelve create methods makes a new request on every call and keeps no reference
     * to it. All of them pass extras first, then remoteApi, executor and schedulerProvider in that
     * order.
     */
    public RequestBase createUploadPhotoRequest(RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        return new UploadPhotoRequest(extras, remoteApi, executor, schedulerProvider);
    }

    public RequestBase createUpdateUserProfileRequest(RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        return new UpdateUserProfileRequest(extras, remoteApi, executor, schedulerProvider);
    }

    public RequestBase createUploadAudioRequest(RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        return new UploadAudioRequest(extras, remoteApi, executor, schedulerProvider);
    }

    public RequestBase createPublishContentRequest(RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        return new PublishContentRequest(extras, remoteApi, executor, schedulerProvider);
    }

    public RequestBase createAddAnswerRequest(RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        return new AddAnswerRequest(extras, remoteApi, executor, schedulerProvider);
    }

    public RequestBase createEditAnswerRequest(RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        return new EditAnswerRequest(extras, remoteApi, executor, schedulerProvider);
    }

    public RequestBase createAddTopicRequest(RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        return new AddTopicRequest(extras, remoteApi, executor, schedulerProvider);
    }

    public RequestBase createEditTopicRequest(RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        return new EditTopicRequest(extras, remoteApi, executor, schedulerProvider);
    }

    public RequestBase createUpdateUserGeoRequest(RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        return new UpdateUserGeoRequest(extras, remoteApi, executor, schedulerProvider);
    }

    public RequestBase createFetchLocZoneRequest(RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        return new FetchLocZoneRequest(extras, remoteApi, executor, schedulerProvider);
    }

    public RequestBase createUpdateLocZoneRequest(RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        return new UpdateLocZoneRequest(extras, remoteApi, executor, schedulerProvider);
    }

    /**
     * Like the others, it forwards extras unchanged, so this request also receives null when the
     * single-argument constructor was used.
     */
    public RequestBase createFetchUploadTokenRequest(RemoteApi remoteApi, ThreadExecutor executor, SchedulerProvider schedulerProvider) {
        return new FetchUploadTokenRequest(extras, remoteApi, executor, schedulerProvider);
    }
}
