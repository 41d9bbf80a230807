package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Each get() builds a new NearUserListSubscriber. Nothing is reused.
 */
public final class NearUserListSubscriberFactory implements a.a.a_2 {
  private final a.a_2<NearUserListSubscriber> membersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  public NearUserListSubscriberFactory(
      a.a_2<NearUserListSubscriber> membersInjector,
      b.a.a_2<RequestBase> useCaseProvider) {
    // These asserts only run with assertions enabled. Otherwise null providers are accepted.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public NearUserListSubscriber get() {
    // The constructor gets the use case first. membersInjector.a is applied before the instance is
    // returned.
    NearUserListSubscriber instance = new NearUserListSubscriber(useCaseProvider.a());
    membersInjector.a(instance);
    return instance;
  }

  public static a.a.a_2<NearUserListSubscriber> create(
      a.a_2<NearUserListSubscriber> membersInjector,
      b.a.a_2<RequestBase> useCaseProvider) {
    return new NearUserListSubscriberFactory(membersInjector, useCaseProvider);
  }
}
