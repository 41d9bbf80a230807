package fm.lvxing.haowan.ui;

import com.google.gson.reflect.TypeToken;

/**
 * Type of result from the server after sending a login request.
 */
class LoginResultType extends TypeToken<LoginActivity.LoginAppResponse> {
    /**
     * Subclassing TypeToken makes getType() give LoginAppResponse for Gson.
     */
    final LoginRequest request;

    LoginResultType(LoginRequest request) {
        super();
        this.request = request;
    }
}
