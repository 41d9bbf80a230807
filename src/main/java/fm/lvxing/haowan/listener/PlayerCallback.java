package fm.lvxing.haowan.listener;

/**
 * BaseCallback declares nothing, so onRequestDone and onRequestFailed are the whole contract.
 */
public interface PlayerCallback extends BaseCallback {

    void onRequestDone();

    void onRequestFailed();
}
