package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.NotificationSetBean;

/**
 * MessageCallback only, so no showPage needs implementing.
 */
public interface NotificationSettingCallback extends MessageCallback {

    void onSettingLoaded(NotificationSetBean setting);
}
