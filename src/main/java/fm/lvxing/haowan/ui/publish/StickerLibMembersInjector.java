/*
 * Dagger members injector for the sticker library activity. The base activity's members are
 * injected first, then the subscriber field is filled from its provider. A null instance throws
 * NullPointerException, while the constructor's null checks are assertions and run only when
 * assertions are enabled.
 */
package fm.lvxing.haowan.ui.publish;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.StickerSubscriber;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class StickerLibMembersInjector implements
    MembersInjector<StickerLibActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<StickerSubscriber> subscriberProvider;

  public StickerLibMembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<StickerSubscriber> subscriberProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert subscriberProvider != null;
    this.subscriberProvider = subscriberProvider;
  }

  @Override
  public void injectMembers(StickerLibActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseActivity members are handled first, then subscriber is taken from subscriberProvider
    // on each call.
    supertypeInjector.injectMembers(instance);
    instance.subscriber = subscriberProvider.get();
  }

  /**
   * Static factory taking the same arguments as the constructor; each call builds a new injector.
   */
  public static MembersInjector<StickerLibActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<StickerSubscriber> subscriberProvider) {
    return new StickerLibMembersInjector(supertypeInjector, subscriberProvider);
  }
}
