package fm.lvxing.haowan.di;

import android.content.Context;

public final class ContextFactory implements a.a.a_2<Context> {
  private final ServiceModule module;

  public ContextFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Never returns null: a null from getContext throws, and a null module fails here when
   * assertions are off.
   */
  @Override public Context a() {
    Context context = module.getContext();
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return context;
  }

  public static a.a.a_2<Context> create(ServiceModule module) {
    return new ContextFactory(module);
  }
}
