package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Creates a new LoczoneSubscriber on every get() call.
 */
public final class LoczoneSubscriberFactory implements a.a.a_2 {
  private final a.a_2<LoczoneSubscriber> membersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  public LoczoneSubscriberFactory(
      a.a_2<LoczoneSubscriber> membersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    // The assert only runs with assertions enabled. Without it, null providers pass through.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public LoczoneSubscriber get() {
    // The use case goes into the constructor. membersInjector.a is then applied to the instance
    // before it is returned.
    LoczoneSubscriber instance = new LoczoneSubscriber(useCaseProvider.a());
    membersInjector.a(instance);
    return instance;
  }

  public static a.a.a_2<LoczoneSubscriber> create(
      a.a_2<LoczoneSubscriber> membersInjector,
      b.a.a_2<RequestBase> useCaseProvider) {
    return new LoczoneSubscriberFactory(membersInjector, useCaseProvider);
  }
}
