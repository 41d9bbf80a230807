/*
 * Dagger factory that hands out the Activity held by an ActivityTaskFactory module, asking the
 * module again on every get() call.
 */
package fm.lvxing.haowan.di;

import android.app.Activity;
import dagger.internal.Factory;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityTaskFactory module;

  public ActivityFactory(ActivityTaskFactory module) {
    assert module != null;
    this.module = module;
  }

  @Override public Activity get() {
    Activity activity = module.getActivity();
    // get() fails with NullPointerException rather than return a null Activity.
    if (activity == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return activity;
  }

  public static Factory<Activity> create(ActivityTaskFactory module) {
    return new ActivityFactory(module);
  }
}
