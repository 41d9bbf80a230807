/*
 * Reports a start and stop integer pair, plus showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

public interface RangeCallback extends ErrorCodeCallback {

    void onRangeChanged(int start, int stop);
}
