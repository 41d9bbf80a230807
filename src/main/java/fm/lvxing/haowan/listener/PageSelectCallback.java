/*
 * Reports a selected integer position, plus inherited showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

public interface PageSelectCallback extends ErrorCodeCallback {

    void onPageSelected(int position);
}
