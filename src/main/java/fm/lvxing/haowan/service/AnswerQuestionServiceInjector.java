/*
 * Dagger members injector for AnswerQuestionService. It holds one Provider for each injected
 * field, plus an injector for the Service base type. injectMembers first runs the base injector
 * and then fills six fields, each with whatever its provider's get() returns at that moment.
 * create is a static factory that forwards to the constructor, so one injector can be built once
 * and applied to each service instance.
 */
package fm.lvxing.haowan.service;

import android.app.Service;

import dagger.MembersInjector;
import javax.inject.Provider;

import fm.lvxing.haowan.presenter.AnswerSubscriber;
import fm.lvxing.haowan.presenter.AnswerIdPresenter;
import fm.lvxing.haowan.presenter.EditTopicSubscriber;
import fm.lvxing.haowan.presenter.EditTopicSubscriber2;
import fm.lvxing.haowan.presenter.PhotoUploadPresenter;
import fm.lvxing.haowan.presenter.TokenUploadSubscriber;

public final class AnswerQuestionServiceInjector implements MembersInjector<AnswerQuestionService> {
  private final MembersInjector<Service> baseInjector;

  private final Provider<TokenUploadSubscriber> tokenUploaderProvider;

  private final Provider<PhotoUploadPresenter> photoUploaderProvider;

  private final Provider<AnswerSubscriber> addAnswerPresenterProvider;

  private final Provider<AnswerIdPresenter> editAnswerPresenterProvider;

  private final Provider<EditTopicSubscriber2> addTopicPresenterProvider;

  private final Provider<EditTopicSubscriber> editTopicPresenterProvider;

  public AnswerQuestionServiceInjector(
      MembersInjector<Service> baseInjector,
      Provider<TokenUploadSubscriber> tokenUploaderProvider,
      Provider<PhotoUploadPresenter> photoUploaderProvider,
      Provider<AnswerSubscriber> addAnswerPresenterProvider,
      Provider<AnswerIdPresenter> editAnswerPresenterProvider,
      Provider<EditTopicSubscriber2> addTopicPresenterProvider,
      Provider<EditTopicSubscriber> editTopicPresenterProvider) {  
    // These checks run only when the JVM has assertions enabled. Without them, a null argument is
    // stored and fails later, when get() or injectMembers is called on it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert tokenUploaderProvider != null;
    this.tokenUploaderProvider = tokenUploaderProvider;
    assert photoUploaderProvider != null;
    this.photoUploaderProvider = photoUploaderProvider;
    assert addAnswerPresenterProvider != null;
    this.addAnswerPresenterProvider = addAnswerPresenterProvider;
    assert editAnswerPresenterProvider != null;
    this.editAnswerPresenterProvider = editAnswerPresenterProvider;
    assert addTopicPresenterProvider != null;
    this.addTopicPresenterProvider = addTopicPresenterProvider;
    assert editTopicPresenterProvider != null;
    this.editTopicPresenterProvider = editTopicPresenterProvider;
  }

  @Override
  public void injectMembers(AnswerQuestionService instance) {
    // A null target is rejected up front with an explicit message, rather than failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass fields, following the class hierarchy
    // from the top down.
    baseInjector.injectMembers(instance);
    // Each provider is paired with one service field by position. get() is called on every
    // injection, so each instance receives what the provider supplies at that call.
    instance.tokenUploader = tokenUploaderProvider.get();
    instance.photoUploader = photoUploaderProvider.get();
    instance.addAnswerPresenter = addAnswerPresenterProvider.get();
    instance.editAnswerPresenter = editAnswerPresenterProvider.get();
    instance.addTopicPresenter = addTopicPresenterProvider.get();
    instance.editTopicPresenter = editTopicPresenterProvider.get();
  }

  /**
   * Takes the same seven arguments as the constructor, in the same order, and returns the injector
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<AnswerQuestionService> create(
      MembersInjector<Service> baseInjector,
      Provider<TokenUploadSubscriber> tokenUploaderProvider,
      Provider<PhotoUploadPresenter> photoUploaderProvider,
      Provider<AnswerSubscriber> addAnswerPresenterProvider,
      Provider<AnswerIdPresenter> editAnswerPresenterProvider,
      Provider<EditTopicSubscriber2> addTopicPresenterProvider,
      Provider<EditTopicSubscriber> editTopicPresenterProvider) {  
    return new AnswerQuestionServiceInjector(
        baseInjector, tokenUploaderProvider, photoUploaderProvider, addAnswerPresenterProvider,
        editAnswerPresenterProvider, addTopicPresenterProvider, editTopicPresenterProvider);
  }
}
