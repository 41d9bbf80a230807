/*
 * Dagger members injector for CutPhotoActivity. It holds the BaseActivity injector and three
 * providers, and injection fills the base fields first, then the token, upload and profile fields.
 * Field names and provider types do not line up word for word: tokenPresenter takes a
 * TokenUploadSubscriber and profilePresenter a ResponseViewSubscriber. Match them by the
 * assignment lines, not by their names. create builds the injector from the same four arguments.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.PhotoUploadPresenter;
import fm.lvxing.haowan.presenter.ResponseViewSubscriber;
import fm.lvxing.haowan.presenter.TokenUploadSubscriber;

public final class CutPhotoActivityMembersInjector implements MembersInjector<CutPhotoActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<TokenUploadSubscriber> tokenPresenterProvider;
  private final Provider<PhotoUploadPresenter> uploadPresenterProvider;
  private final Provider<ResponseViewSubscriber> profilePresenterProvider;

  public CutPhotoActivityMembersInjector(
      MembersInjector<BaseActivity> baseInjector, 
      Provider<TokenUploadSubscriber> tokenPresenterProvider, 
      Provider<PhotoUploadPresenter> uploadPresenterProvider, 
      Provider<ResponseViewSubscriber> profilePresenterProvider) {
    // These checks run only with assertions enabled; without them, a null provider is stored and
    // fails with a NullPointerException during injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert tokenPresenterProvider != null;
    this.tokenPresenterProvider = tokenPresenterProvider;
    assert uploadPresenterProvider != null;
    this.uploadPresenterProvider = uploadPresenterProvider;
    assert profilePresenterProvider != null;
    this.profilePresenterProvider = profilePresenterProvider;
  }

  @Override
  public void injectMembers(CutPhotoActivity instance) {
    // A null activity is rejected up front, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection runs before any subclass field is assigned, the same order the other activity
    // injectors use.
    baseInjector.injectMembers(instance);
    // Each call to injectMembers reassigns all three fields from their providers, in this order.
    instance.tokenPresenter = tokenPresenterProvider.get();
    instance.uploadPresenter = uploadPresenterProvider.get();
    instance.profilePresenter = profilePresenterProvider.get();
  }

  public static MembersInjector<CutPhotoActivity> create(
      MembersInjector<BaseActivity> baseInjector, 
      Provider<TokenUploadSubscriber> tokenPresenterProvider, 
      Provider<PhotoUploadPresenter> uploadPresenterProvider, 
      Provider<ResponseViewSubscriber> profilePresenterProvider) {  
    return new CutPhotoActivityMembersInjector(
        baseInjector, tokenPresenterProvider, uploadPresenterProvider, profilePresenterProvider);
  }
}
