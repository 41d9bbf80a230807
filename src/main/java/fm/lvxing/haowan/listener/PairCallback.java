/*
 * Delivers two Strings, author and uid, and has no showMessage.
 */
package fm.lvxing.haowan.listener;

public interface PairCallback extends BaseCallback {

    void onPairLoaded(String author, String uid);
}
