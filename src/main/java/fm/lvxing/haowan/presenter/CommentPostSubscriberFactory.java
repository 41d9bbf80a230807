/*
 * Creates CommentPostSubscriber objects for Dagger. createInstance, reached through get, builds a
 * subscriber around the provider's RequestBase and then applies member injection to it. The static
 * create method packages both dependencies into a new factory instance.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class CommentPostSubscriberFactory implements Factory<CommentPostSubscriber> {
  private final MembersInjector<CommentPostSubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public CommentPostSubscriberFactory(
      MembersInjector<CommentPostSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // Checked only when assertions are enabled; with them off, a null dependency surfaces as a
    // NullPointerException on the first get call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CommentPostSubscriber get() {
    return createInstance();
  }

  // 创建实例
  public CommentPostSubscriber createInstance() {
    CommentPostSubscriber instance = new CommentPostSubscriber(useCaseProvider.get());
    // Member injection needs the already built instance, so it runs after the constructor has
    // stored the use case.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommentPostSubscriber> create(
      MembersInjector<CommentPostSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new CommentPostSubscriberFactory(membersInjector, useCaseProvider);
  }
}
