package fm.lvxing.tejia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
