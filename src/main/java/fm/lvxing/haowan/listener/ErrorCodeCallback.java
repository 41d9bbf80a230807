package fm.lvxing.haowan.listener;

/**
 * Adds openFollowPage to showMessage; every subtype must implement both.
 */
public interface ErrorCodeCallback extends MessageCallback {

    void openFollowPage(int errorCode);

    default void setState(int state) {
        openFollowPage(state);
    }
}
