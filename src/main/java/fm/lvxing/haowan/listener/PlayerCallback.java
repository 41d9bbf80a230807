package fm.lvxing.haowan.listener;

/**
 * BaseCallback declares nothing, so onPlay and onPause2 are the whole contract.
 */
public interface PlayerCallback extends BaseCallback {

    void onPlay();

    void onPause2();
}
