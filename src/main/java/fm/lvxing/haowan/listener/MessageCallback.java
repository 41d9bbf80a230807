/*
 * Declares showMessage(String), and ErrorCodeCallback and many other callbacks extend it.
 */
package fm.lvxing.haowan.listener;

public interface MessageCallback extends BaseCallback {

    void showMessage(String message);
}
