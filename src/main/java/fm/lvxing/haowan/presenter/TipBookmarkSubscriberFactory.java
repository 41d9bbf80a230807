package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Creates a new TipBookmarkSubscriber on each get(). Nothing is cached between calls.
 */
public final class TipBookmarkSubscriberFactory implements a.a.a_2 {
  private final a.a_2<TipBookmarkSubscriber> membersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  public TipBookmarkSubscriberFactory(
      a.a_2<TipBookmarkSubscriber> membersInjector,
      b.a.a_2<RequestBase> useCaseProvider) {
    // These asserts only run when assertions are enabled. Without them, nulls pass.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public TipBookmarkSubscriber get() {
    // The constructor takes the use case. membersInjector.a is applied to the built instance
    // before it is returned.
    TipBookmarkSubscriber instance = new TipBookmarkSubscriber(useCaseProvider.a());
    membersInjector.a(instance);
    return instance;
  }

  public static a.a.a_2<TipBookmarkSubscriber> create(
      a.a_2<TipBookmarkSubscriber> membersInjector,
      b.a.a_2<RequestBase> useCaseProvider) {
    return new TipBookmarkSubscriberFactory(membersInjector, useCaseProvider);
  }
}
