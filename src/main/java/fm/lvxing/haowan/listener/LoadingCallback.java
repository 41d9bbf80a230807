/*
 * Adds one setLoading toggle to ErrorCodeCallback's showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

public interface LoadingCallback extends ErrorCodeCallback {

    void setLoading(boolean active);
}
