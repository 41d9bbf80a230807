/*
 * Reports a changed page position and an argument-free refresh signal.
 */
package fm.lvxing.haowan.listener;

public interface PageCallback extends ErrorCodeCallback {

    void onPageChanged(int position);
    void onPageRefresh();
}
