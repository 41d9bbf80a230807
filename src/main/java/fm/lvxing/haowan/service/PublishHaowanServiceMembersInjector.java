package fm.lvxing.haowan.service;

import android.app.Service;

import dagger.MembersInjector;
import javax.inject.Provider;

import fm.lvxing.haowan.presenter.AudioUploadPresenter;
import fm.lvxing.haowan.presenter.PhotoUploadPresenter;
import fm.lvxing.haowan.presenter.PublishPresenter;
import fm.lvxing.haowan.presenter.TokenUploadSubscriber;

public final class PublishHaowanServiceMembersInjector implements MembersInjector<PublishHaowanService> {
  private final MembersInjector<Service> supertypeInjector;

  private final Provider<TokenUploadSubscriber> tokenLoaderProvider;

  private final Provider<PhotoUploadPresenter> photoUploaderProvider;

  private final Provider<AudioUploadPresenter> audioUploaderProvider;

  private final Provider<PublishPresenter> publisherProvider;

  public PublishHaowanServiceMembersInjector(
      MembersInjector<Service> supertypeInjector,
      Provider<TokenUploadSubscriber> tokenLoaderProvider,
      Provider<PhotoUploadPresenter> photoUploaderProvider,
      Provider<AudioUploadPresenter> audioUploaderProvider,
      Provider<PublishPresenter> publisherProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert tokenLoaderProvider != null;
    this.tokenLoaderProvider = tokenLoaderProvider;
    assert photoUploaderProvider != null;
    this.photoUploaderProvider = photoUploaderProvider;
    assert audioUploaderProvider != null;
    this.audioUploaderProvider = audioUploaderProvider;
    assert publisherProvider != null;
    this.publisherProvider = publisherProvider;
  }

  @Override
  public void injectMembers(PublishHaowanService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.tokenLoader = tokenLoaderProvider.get();
    instance.photoUploader = photoUploaderProvider.get();
    instance.audioUploader = audioUploaderProvider.get();
    instance.publisher = publisherProvider.get();
  }

  public static MembersInjector<PublishHaowanService> create(
      MembersInjector<Service> supertypeInjector,
      Provider<TokenUploadSubscriber> tokenLoaderProvider,
      Provider<PhotoUploadPresenter> photoUploaderProvider,
      Provider<AudioUploadPresenter> audioUploaderProvider,
      Provider<PublishPresenter> publisherProvider) {
    return new PublishHaowanServiceMembersInjector(
        supertypeInjector, tokenLoaderProvider, photoUploaderProvider, audioUploaderProvider,
        publisherProvider);
  }
}
