package fm.lvxing.haowan.di;

import fm.lvxing.domain.api.RemoteApi;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.domain.schedule.SchedulerProvider;
import fm.lvxing.domain.schedule.ThreadExecutor;

public final class ProvideTopicTaskFactory implements a.a.a_2<RequestBase> {
  private final ActivityTaskFactory module;

  private final b.a.a_2<RemoteApi> firstProvider;

  private final b.a.a_2<ThreadExecutor> secondProvider;

  private final b.a.a_2<SchedulerProvider> thirdProvider;

  public ProvideTopicTaskFactory(
      ActivityTaskFactory module,
      b.a.a_2<RemoteApi> firstProvider,
      b.a.a_2<ThreadExecutor> secondProvider,
      b.a.a_2<SchedulerProvider> thirdProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails on the first provideRequest call.
    assert module != null;
    this.module = module;
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert thirdProvider != null;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public RequestBase a() {
    return provideRequest();
  }

  public RequestBase provideRequest() {
    // Every call invokes firstProvider.a(), secondProvider.a() and thirdProvider.a(), left to
    // right, then createTopicTask; nothing is cached.
    RequestBase provided =
        module.createTopicTask(firstProvider.a(), secondProvider.a(), thirdProvider.a());
    // A null from createTopicTask becomes a NullPointerException, so callers never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static a.a.a_2<RequestBase> create(
      ActivityTaskFactory module,
      b.a.a_2<RemoteApi> firstProvider,
      b.a.a_2<ThreadExecutor> secondProvider,
      b.a.a_2<SchedulerProvider> thirdProvider) {
    return new ProvideTopicTaskFactory(module, firstProvider, secondProvider, thirdProvider);
  }
}
