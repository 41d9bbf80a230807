/*
 * Reports a new integer index and an argument-free done signal.
 */
package fm.lvxing.haowan.listener;

public interface IndexCallback extends ErrorCodeCallback {

    void onIndexChanged(int newIndex);
    void onIndexDone();
}
