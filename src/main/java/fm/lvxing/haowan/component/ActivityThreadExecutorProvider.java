/*
 * Wraps the application component's ThreadExecutor in a Dagger Factory. get() and
 * getThreadExecutor run the same lookup against the builder's applicationComponent on each call.
 */
package fm.lvxing.haowan.component;

import dagger.internal.Factory;
import fm.lvxing.domain.schedule.ThreadExecutor;

class ActivityThreadExecutorProvider implements Factory<ThreadExecutor> {
  final ActivityComponent component;
  final ActivityComponent.Builder holder;

  ActivityThreadExecutorProvider(ActivityComponent activityComponent,
      ActivityComponent.Builder builder) {
    this.component = activityComponent;
    this.holder = builder;
  }

  @Override
  public ThreadExecutor get() {
    return getThreadExecutor();
  }

  public ThreadExecutor getThreadExecutor() {
    ThreadExecutor executor = holder.applicationComponent.getThreadExecutor();
    // A null executor is turned into a NullPointerException, so no consumer of this factory ever
    // receives null.
    if (executor == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return executor;
  }
}
