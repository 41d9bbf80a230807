package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.UserProfileEntity;

/**
 * Implementers must also provide showMessage and showPage from ErrorCodeCallback.
 */
public interface UserProfileCallback extends ErrorCodeCallback {

    void onProfileLoaded(UserProfileEntity profileEntity);
}
