package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Each get() call yields a separate LikeSubscriber instance.
 */
public final class LikeSubscriberFactory implements a.a.a_2 {
  private final a.a_2<LikeSubscriber> membersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  public LikeSubscriberFactory(
      a.a_2<LikeSubscriber> membersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    // Checked only when assertions are enabled. Otherwise null is stored silently.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public LikeSubscriber get() {
    // The use case is passed in first, then membersInjector.a runs on the instance before it is
    // returned.
    LikeSubscriber instance = new LikeSubscriber(useCaseProvider.a());
    membersInjector.a(instance);
    return instance;
  }

  public static a.a.a_2<LikeSubscriber> create(
      a.a_2<LikeSubscriber> membersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    return new LikeSubscriberFactory(membersInjector, useCaseProvider);
  }
}
