package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Each get() returns a newly built LocationSubscriber, never a shared one.
 */
public final class LocationSubscriberFactory implements a.a.a_2 {
  private final a.a_2<LocationSubscriber> membersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  public LocationSubscriberFactory(
      a.a_2<LocationSubscriber> membersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    // These asserts apply only when assertions are enabled. Otherwise null is accepted.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public LocationSubscriber get() {
    // The constructor receives the use case first. membersInjector.a runs on the instance before
    // it is returned.
    LocationSubscriber instance = new LocationSubscriber(useCaseProvider.a());
    membersInjector.a(instance);
    return instance;
  }

  public static a.a.a_2<LocationSubscriber> create(
      a.a_2<LocationSubscriber> membersInjector,
      b.a.a_2<RequestBase> useCaseProvider) {
    return new LocationSubscriberFactory(membersInjector, useCaseProvider);
  }
}
