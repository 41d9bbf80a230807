package fm.lvxing.haowan.listener;

/**
 * Besides onToggle, implementers provide showMessage and showPage from ErrorCodeCallback.
 */
public interface SwitchCallback extends ErrorCodeCallback {

    void onToggle(boolean isTurnedOn);
}
