package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Builds a new InterestGroupSubscriber on every get(). Instances are never shared.
 */
public final class InterestGroupSubscriberFactory implements a.a.a_2 {
  private final a.a_2<InterestGroupSubscriber> membersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  public InterestGroupSubscriberFactory(
      a.a_2<InterestGroupSubscriber> membersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    // The assert only runs with assertions enabled. Without them, null providers pass through
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public InterestGroupSubscriber get() {
    // The constructor gets the use case first. membersInjector.a then runs on the instance before
    // it is returned.
    InterestGroupSubscriber instance = new InterestGroupSubscriber(useCaseProvider.a());
    membersInjector.a(instance);
    return instance;
  }

  public static a.a.a_2<InterestGroupSubscriber> create(
      a.a_2<InterestGroupSubscriber> membersInjector,
      b.a.a_2<RequestBase> useCaseProvider) {
    return new InterestGroupSubscriberFactory(membersInjector, useCaseProvider);
  }
}
