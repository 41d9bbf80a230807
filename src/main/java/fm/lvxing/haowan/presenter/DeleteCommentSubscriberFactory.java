/*
 * Produces DeleteCommentSubscriber objects for Dagger. get defers to createInstance, which
 * constructs the subscriber with the provider's RequestBase and then runs the members injector on
 * it before returning. The static create method is how the two dependencies are bound into a
 * factory.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class DeleteCommentSubscriberFactory implements Factory<DeleteCommentSubscriber> {
  private final MembersInjector<DeleteCommentSubscriber> membersInjector;

  private final Provider<RequestBase> useCaseProvider;

  public DeleteCommentSubscriberFactory(
      MembersInjector<DeleteCommentSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    // The asserts take effect only with assertions enabled; otherwise a null provider or injector
    // is stored and first fails when get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DeleteCommentSubscriber get() {
    return createInstance();
  }

  // 创建实例
  public DeleteCommentSubscriber createInstance() {
    DeleteCommentSubscriber instance = new DeleteCommentSubscriber(useCaseProvider.get());
    // Injection has to come after construction, since injectMembers fills fields on an existing
    // instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DeleteCommentSubscriber> create(
      MembersInjector<DeleteCommentSubscriber> membersInjector,
      Provider<RequestBase> useCaseProvider) {
    return new DeleteCommentSubscriberFactory(membersInjector, useCaseProvider);
  }
}
