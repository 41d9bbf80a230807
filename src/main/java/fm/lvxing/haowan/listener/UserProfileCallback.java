package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.UserProfileEntity;

/**
 * Implementers must also provide showMessage and openFollowPage from ErrorCodeCallback.
 */
public interface UserProfileCallback extends ErrorCodeCallback {

    void onProfileLoaded(UserProfileEntity profileEntity);
}
