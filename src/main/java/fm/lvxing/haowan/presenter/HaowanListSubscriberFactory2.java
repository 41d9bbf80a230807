package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.RequestBase;

/**
 * Each get() builds a new HaowanListSubscriber2. Nothing is cached between calls.
 */
public final class HaowanListSubscriberFactory2 implements a.a.a_2 {
  private final a.a_2<HaowanListSubscriber2> membersInjector;
  private final b.a.a_2<RequestBase> useCaseProvider;

  public HaowanListSubscriberFactory2(
      a.a_2<HaowanListSubscriber2> membersInjector, b.a.a_2<RequestBase> useCaseProvider) {
    // These asserts only run with assertions enabled. Otherwise null arguments are stored without
    // a check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public HaowanListSubscriber2 get() {
    // The use case is passed to the constructor first. membersInjector.a then runs on the built
    // instance, before it is returned.
    HaowanListSubscriber2 instance = new HaowanListSubscriber2(useCaseProvider.a());
    membersInjector.a(instance);
    return instance;
  }

  public static a.a.a_2<HaowanListSubscriber2> create(
      a.a_2<HaowanListSubscriber2> membersInjector,
      b.a.a_2<RequestBase> useCaseProvider) {
    return new HaowanListSubscriberFactory2(membersInjector, useCaseProvider);
  }
}
