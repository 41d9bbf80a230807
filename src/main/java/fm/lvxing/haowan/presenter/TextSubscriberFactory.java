package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Builds a new TextSubscriber for every get() call.
 */
public final class TextSubscriberFactory implements a.a.a_2 {
  private final a.a_2<TextSubscriber> membersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  public TextSubscriberFactory(
      a.a_2<TextSubscriber> membersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    // Only checked with assertions enabled. Otherwise null providers are stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public TextSubscriber get() {
    // The use case is passed to the constructor. membersInjector.a then runs on the instance
    // before it is returned.
    TextSubscriber instance = new TextSubscriber(useCaseProvider.a());
    membersInjector.a(instance);
    return instance;
  }

  public static a.a.a_2<TextSubscriber> create(
      a.a_2<TextSubscriber> membersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    return new TextSubscriberFactory(membersInjector, useCaseProvider);
  }
}
