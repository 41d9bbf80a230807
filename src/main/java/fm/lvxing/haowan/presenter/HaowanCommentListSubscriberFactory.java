/*
 * Creates HaowanCommentListSubscriber instances for Dagger. get calls createInstance, which builds
 * the subscriber around the RequestBase supplied by the provider and then applies member injection
 * before handing it back. The static create method binds the injector and the provider into a new
 * factory.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class HaowanCommentListSubscriberFactory implements Factory<HaowanCommentListSubscriber> {
  private final MembersInjector<HaowanCommentListSubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public HaowanCommentListSubscriberFactory(
      MembersInjector<HaowanCommentListSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // These checks run only with assertions enabled; otherwise a null dependency is kept and fails
    // with a NullPointerException once get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public HaowanCommentListSubscriber get() {
    return createInstance();
  }

  // 创建实例
  public HaowanCommentListSubscriber createInstance() {
    HaowanCommentListSubscriber instance = new HaowanCommentListSubscriber(useCaseProvider.get());
    // injectMembers fills fields on an existing object, so it must follow the constructor call.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HaowanCommentListSubscriber> create(
      MembersInjector<HaowanCommentListSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new HaowanCommentListSubscriberFactory(membersInjector, useCaseProvider);
  }
}
