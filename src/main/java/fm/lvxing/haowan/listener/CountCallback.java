/*
 * Reports a new integer count or a failure, plus showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

public interface CountCallback extends ErrorCodeCallback {

    void onCountChanged(int newCount);

    void onCountFailed();
}
