package fm.lvxing.haowan.ui;

import android.text.TextUtils;

import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Send login request to the server when the mobile login button is clicked.
 *
 */
class LoginRequest implements Observable.OnSubscribe {
    final LoginActivity.MobileLoginTask task;
    final LoginActivity activity;
    final String mobile;
    final String verifyCode;

    LoginRequest(LoginActivity.MobileLoginTask task, LoginActivity activity, String mobile, String verifyCode) {
        this.task = task;
        this.activity = activity;
        this.mobile = mobile;
        this.verifyCode = verifyCode;
    }

    @Override
    public void call(Object o) {
        requestLogin((Subscriber) o);
    }

    /**
     * Mobile login request with the number and the verification code.
     *
     */
    public void requestLogin(Subscriber<? super LoginActivity.LoginAppResponse> task) {
        // Stays false unless a reply was parsed and passed on or an exception was reported. While
        // it is false, exactly one generic onError fires after the try.
        boolean processState = false;
        LoginActivity.LoginAppResponse response;
        if(NetworkUtils.isConnected(this.task.loginActivity)) {

            try {
                Map<String,String> params = new HashMap<>();
                params.put("mobile", mobile);
                params.put("verify", verifyCode);
                // The device type is always android, and the device id comes from the activity's
                // getDeviceId2.
                params.put("dev_type", "android");
                params.put("dev_imei", this.task.loginActivity.getDeviceId2());

                // A blocking call. An empty or null body falls through to the generic error.
                String data = HttpUtils.post(this.task.loginActivity, ApiConfig.mobileLogin, params);
                if (!TextUtils.isEmpty(data)) {
                    Type type = new LoginResultType(this).getType();
                    response = this.task.loginActivity.gson.fromJson(data, type);
                    // ret 0 passes the response on; any other ret reports the server's msg. Both
                    // set processState.
                    if (response.getRet() == 0) {
                        task.onNext(response);
                        task.onCompleted();
                        processState = true;
                    } else {
                        task.onError(new ServerException(response.getMsg()));
                        processState = true;
                    }
                }
            }
            catch(Exception e) {
                task.onError(e);
                processState = true;
            }
        }
        if(!processState) {
            task.onError(new Exception());
        }
    }
}
