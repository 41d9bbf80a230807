package fm.lvxing.haowan.listener;

/**
 * Has no success method: only showMessage, ensureProfileCompleted and onFailure.
 */
public interface ActionResultCallback extends MessageCallback {

    void ensureProfileCompleted();

    void onFailure();
}
