/*
 * Declares one argument-free onAction, and inherits nothing else to implement.
 */
package fm.lvxing.haowan.listener;

public interface SimpleCallback extends BaseCallback {

    void onAction();
}
