/*
 * Declares UiUtils as a public class with no fields or methods.
 */
package fm.lvxing.utils;

public class UiUtils {


}
