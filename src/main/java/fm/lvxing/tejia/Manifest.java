/*
 * Declares the app's MIPUSH_RECEIVE permission name as a constant string.
 */
package fm.lvxing.tejia;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "fm.lvxing.tejia.permission.MIPUSH_RECEIVE";
  }
}
