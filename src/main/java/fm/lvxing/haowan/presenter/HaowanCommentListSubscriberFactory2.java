/*
 * Supplies HaowanCommentListSubscriber2 objects to dependency injection. get asks the provider for
 * a RequestBase, builds the subscriber around it and then runs the members injector on that
 * object, so each call returns a new, separately wired instance. create is a static shortcut to
 * the constructor.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class HaowanCommentListSubscriberFactory2 implements Factory<HaowanCommentListSubscriber2> {
  private final MembersInjector<HaowanCommentListSubscriber2> haowanCommentListSubscriberMembersInjector2;
  private final Provider<RequestBase> useCaseProvider;

  public HaowanCommentListSubscriberFactory2(
      MembersInjector<HaowanCommentListSubscriber2> haowanCommentListSubscriberMembersInjector2,
      Provider<RequestBase> useCaseProvider) {
    // Both asserts check only when the JVM runs with assertions on; a null argument otherwise
    // surfaces later, when get dereferences it.
    assert haowanCommentListSubscriberMembersInjector2 != null;
    this.haowanCommentListSubscriberMembersInjector2 = haowanCommentListSubscriberMembersInjector2;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public HaowanCommentListSubscriber2 get() {
    HaowanCommentListSubscriber2 instance = new HaowanCommentListSubscriber2(useCaseProvider.get());
    haowanCommentListSubscriberMembersInjector2.injectMembers(instance);
    return instance;
  }

  public static Factory<HaowanCommentListSubscriber2> create(
      MembersInjector<HaowanCommentListSubscriber2> haowanCommentListSubscriberMembersInjector2,
      Provider<RequestBase> useCaseProvider) {
    return new HaowanCommentListSubscriberFactory2(haowanCommentListSubscriberMembersInjector2, useCaseProvider);
  }
}
