package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Produces AnswerSubscriber instances, a new one for every get() call.
 */
public final class GroupSubscriberFactory implements a.a.a_2 {
  private final a.a_2<AnswerSubscriber> membersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  public GroupSubscriberFactory(
      a.a_2<AnswerSubscriber> membersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    // These checks only run when assertions are enabled. Otherwise null is stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public AnswerSubscriber get() {
    // The constructor receives the use case, then membersInjector.a is applied before the instance
    // is returned.
    AnswerSubscriber instance = new AnswerSubscriber(useCaseProvider.a());
    membersInjector.a(instance);
    return instance;
  }

  public static a.a.a_2<AnswerSubscriber> create(
      a.a_2<AnswerSubscriber> membersInjector,
      b.a.a_2<RequestBase> useCaseProvider) {
    return new GroupSubscriberFactory(membersInjector, useCaseProvider);
  }
}
