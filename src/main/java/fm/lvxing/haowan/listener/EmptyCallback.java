/*
 * Adds one argument-free onRetry, and the inherited setState forwards to showPage.
 */
package fm.lvxing.haowan.listener;

public interface EmptyCallback extends ErrorCodeCallback {

    void onRetry();
}
