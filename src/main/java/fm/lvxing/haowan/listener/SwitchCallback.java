package fm.lvxing.haowan.listener;

/**
 * Besides onToggle, implementers provide showMessage and openFollowPage from ErrorCodeCallback.
 */
public interface SwitchCallback extends ErrorCodeCallback {

    void onToggle(boolean isTurnedOn);
}
