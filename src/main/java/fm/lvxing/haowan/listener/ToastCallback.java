/*
 * Delivers one String through onMessage, separate from MessageCallback's showMessage.
 */
package fm.lvxing.haowan.listener;

public interface ToastCallback extends BaseCallback {

    void onMessage(String msg);
}
