package fm.lvxing.haowan.listener;

/**
 * BaseCallback declares nothing, so onPlay and onRequestFailed are the whole contract.
 */
public interface PlayerCallback extends BaseCallback {

    void onPlay();

    void onRequestFailed();
}
