/*
 * Exposes the application component's SchedulerProvider as a Dagger Factory for the activity
 * component. Nothing is cached, so each get() asks the builder's applicationComponent again.
 */
package fm.lvxing.haowan.component;

import dagger.internal.Factory;
import fm.lvxing.domain.schedule.SchedulerProvider;

class ActivitySchedulerProviderProvider implements Factory<SchedulerProvider> {
  final ActivityComponent component;
  final ActivityComponent.Builder holder;

  ActivitySchedulerProviderProvider(ActivityComponent activityComponent,
      ActivityComponent.Builder builder) {
    this.component = activityComponent;
    this.holder = builder;
  }

  @Override
  public SchedulerProvider get() {
    return getSchedulerProvider();
  }

  public SchedulerProvider getSchedulerProvider() {
    SchedulerProvider schedulerProvider = holder.applicationComponent.getSchedulerProvider();
    // A null result fails here with a NullPointerException. A builder whose applicationComponent
    // was never set fails one step earlier, when the getter is called on null.
    if (schedulerProvider == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return schedulerProvider;
  }
}
