package fm.lvxing.haowan.listener;

/**
 * Adds showPage to showMessage; every subtype must implement both.
 */
public interface ErrorCodeCallback extends MessageCallback {

    void showPage(int page);

    default void setState(int state) {
        showPage(state);
    }
}
