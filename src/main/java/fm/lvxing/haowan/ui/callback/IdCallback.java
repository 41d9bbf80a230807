/*
 * Reports an int id either being changed or being selected.
 */
package fm.lvxing.haowan.ui.callback;

public interface IdCallback {

    void onIdChanged(int id);

    void onIdSelected(int id);
}
