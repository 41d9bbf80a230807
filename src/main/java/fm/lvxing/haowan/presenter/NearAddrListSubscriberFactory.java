package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Each get() builds a separate NearAddrListSubscriber.
 */
public final class NearAddrListSubscriberFactory implements a.a.a_2 {
  private final a.a_2<NearAddrListSubscriber> membersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  public NearAddrListSubscriberFactory(
      a.a_2<NearAddrListSubscriber> membersInjector,
      b.a.a_2<RequestBase> useCaseProvider) {
    // Asserts run only when enabled. Otherwise null arguments are stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public NearAddrListSubscriber get() {
    // The constructor receives the use case. membersInjector.a runs on the built instance before
    // it is returned.
    NearAddrListSubscriber instance = new NearAddrListSubscriber(useCaseProvider.a());
    membersInjector.a(instance);
    return instance;
  }

  public static a.a.a_2<NearAddrListSubscriber> create(
      a.a_2<NearAddrListSubscriber> membersInjector,
      b.a.a_2<RequestBase> useCaseProvider) {
    return new NearAddrListSubscriberFactory(membersInjector, useCaseProvider);
  }
}
