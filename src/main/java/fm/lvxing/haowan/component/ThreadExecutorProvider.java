/*
 * Hands the application component's ThreadExecutor to ActivityComponentImpl as a Dagger Factory.
 * Each get() repeats the lookup on the builder's applicationComponent.
 */
package fm.lvxing.haowan.component;

import dagger.internal.Factory;
import fm.lvxing.domain.schedule.ThreadExecutor;

class ThreadExecutorProvider implements Factory<ThreadExecutor> {
  final ActivityComponentImpl component;
  final ActivityComponentImpl.Builder holder;

  ThreadExecutorProvider(ActivityComponentImpl activityComponentImpl,
      ActivityComponentImpl.Builder builder) {
    this.component = activityComponentImpl;
    this.holder = builder;
  }

  @Override
  public ThreadExecutor get() {
    return getThreadExecutor();
  }

  public ThreadExecutor getThreadExecutor() {
    ThreadExecutor executor = holder.applicationComponent.getThreadExecutor();
    // The null check makes sure no consumer of this factory ever receives a null executor.
    if (executor == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return executor;
  }
}
