/*
 * Hands out the module's Context on each get() call, asking the module anew every time and
 * throwing rather than returning null.
 */
package fm.lvxing.haowan.di;

import android.content.Context;
import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
  private final ServiceModule module;

  public ContextFactory(ServiceModule module) {
    // Checked only with assertions enabled; otherwise a null module fails at the first get() call.
    assert module != null;
    this.module = module;
  }

  @Override public Context get() {
    Context context = module.getContext();
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return context;
  }

  public static Factory<Context> create(ServiceModule module) {
    return new ContextFactory(module);
  }
}
