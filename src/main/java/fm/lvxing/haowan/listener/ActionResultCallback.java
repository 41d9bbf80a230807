package fm.lvxing.haowan.listener;

/**
 * Has only showMessage, onSuccess and onFailure; onSuccess gets no result.
 */
public interface ActionResultCallback extends MessageCallback {

    void onSuccess();

    void onFailure();
}
