package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Creates a fresh InterestGroupListSubscriber for every get() call.
 */
public final class InterestGroupListSubscriberFactory implements a.a.a_2 {
  private final a.a_2<InterestGroupListSubscriber> membersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  public InterestGroupListSubscriberFactory(
      a.a_2<InterestGroupListSubscriber> membersInjector,
      b.a.a_2<RequestBase> useCaseProvider) {
    // Asserts only run when enabled. Without them, null arguments are kept as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public InterestGroupListSubscriber get() {
    // The use case goes into the constructor first. membersInjector.a is applied to the built
    // instance before it is returned.
    InterestGroupListSubscriber instance = new InterestGroupListSubscriber(useCaseProvider.a());
    membersInjector.a(instance);
    return instance;
  }

  public static a.a.a_2<InterestGroupListSubscriber> create(
      a.a_2<InterestGroupListSubscriber> membersInjector,
      b.a.a_2<RequestBase> useCaseProvider) {
    return new InterestGroupListSubscriberFactory(membersInjector, useCaseProvider);
  }
}
