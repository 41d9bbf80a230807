/*
 * Reports a share with its sns String, or a cancel.
 */
package fm.lvxing.haowan.listener;

public interface ShareCallback extends BaseCallback {

    void onShare(String sns);

    void onShareCancel();
}
