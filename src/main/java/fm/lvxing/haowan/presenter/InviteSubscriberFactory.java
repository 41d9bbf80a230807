package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Every get() produces a new InviteSubscriber. No instance is reused.
 */
public final class InviteSubscriberFactory implements a.a.a_2 {
  private final a.a_2<InviteSubscriber> membersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  public InviteSubscriberFactory(
      a.a_2<InviteSubscriber> membersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    // These asserts take effect only with assertions enabled. Otherwise nulls are accepted.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public InviteSubscriber get() {
    // The constructor receives the use case. membersInjector.a runs on the instance before it is
    // returned.
    InviteSubscriber instance = new InviteSubscriber(useCaseProvider.a());
    membersInjector.a(instance);
    return instance;
  }

  public static a.a.a_2<InviteSubscriber> create(
      a.a_2<InviteSubscriber> membersInjector,
      b.a.a_2<RequestBase> useCaseProvider) {
    return new InviteSubscriberFactory(membersInjector, useCaseProvider);
  }
}
