package fm.lvxing.haowan.ui;

import com.google.gson.reflect.TypeToken;

/**
 * Type of the user profile response parsed after a successful login.
 *
 */
class UserInfoResultType extends TypeToken<LoginActivity.UserProfileResponse> {
    /**
     * Subclassing TypeToken makes getType() give UserProfileResponse for Gson.
     */
    final UserInfoRequest request;

    UserInfoResultType(UserInfoRequest request) {
        super();
        this.request = request;
    }
}
