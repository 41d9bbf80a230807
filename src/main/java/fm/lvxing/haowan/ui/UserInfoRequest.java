package fm.lvxing.haowan.ui;

import android.text.TextUtils;

import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * When the {@link LoginActivity.LoginAppResponse} is received from the server,
 * use {@link LoginActivity.UserProfileLoader} to refresh user profile.
 *
 */
class UserInfoRequest implements Observable.OnSubscribe {
    final LoginActivity.UserProfileLoader loader;
    final LoginActivity activity;
    final int userId;

    UserInfoRequest(LoginActivity.UserProfileLoader loader, LoginActivity activity, int userId) {
        this.loader = loader;
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void call(Object o) {
        requestUserInfo((Subscriber) o);
    }

    /**
     * Get user information using the userId.
     * Use the response returned by the server to parse user information into a
     * {@link LoginActivity.UserProfileResponse} object.
     *
     */
    public void requestUserInfo(Subscriber<? super LoginActivity.UserProfileResponse> task) {
        // Stays false on no network, an empty reply or a rejected response. Each of these ends in
        // one generic onError; an exception is reported itself.
        boolean processState = false;
        if (NetworkUtils.isConnected(loader.loginActivity)) {
            try {
                Map<String, String> params = new HashMap<>();
                // The id is sent as a decimal string, e.g. 42 becomes "42".
                params.put("user_id", Integer.toString(userId));
                String data = HttpUtils.get(loader.loginActivity, ApiConfig.haowanProfile, params);
                if (!TextUtils.isEmpty(data)) {
                    Type type = new UserInfoResultType(this).getType();
                    LoginActivity.UserProfileResponse response = loader.loginActivity.gson.fromJson(data, type);
                    // Get the user information successfully.
                    if (response.getRet() == 0 && response.getData().getUser().getId()==userId) {
                        task.onNext(response);
                        task.onCompleted();
                        processState = true;
                    }
                }
            } catch (Exception e) {
                task.onError(e);
                processState = true;
            }
        }
        if (!processState) {
            task.onError(new Exception());
        }
    }
}
