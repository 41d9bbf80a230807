/*
 * Delivers an error as a plain String, and it has no showMessage.
 */
package fm.lvxing.haowan.listener;

public interface ErrorMessageCallback extends BaseCallback {

    void onError(String errorMessage);
}
