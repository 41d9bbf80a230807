package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * A new NearbyListSubscriber is built for every get() call.
 */
public final class NearbyListSubscriberFactory implements a.a.a_2 {
  private final a.a_2<NearbyListSubscriber> membersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  public NearbyListSubscriberFactory(
      a.a_2<NearbyListSubscriber> membersInjector,
      b.a.a_2<RequestBase> useCaseProvider) {
    // Checked only with assertions enabled. Otherwise nulls are kept.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public NearbyListSubscriber get() {
    // The use case is passed in first. membersInjector.a then runs on the instance before it is
    // returned.
    NearbyListSubscriber instance = new NearbyListSubscriber(useCaseProvider.a());
    membersInjector.a(instance);
    return instance;
  }

  public static a.a.a_2<NearbyListSubscriber> create(
      a.a_2<NearbyListSubscriber> membersInjector,
      b.a.a_2<RequestBase> useCaseProvider) {
    return new NearbyListSubscriberFactory(membersInjector, useCaseProvider);
  }
}
