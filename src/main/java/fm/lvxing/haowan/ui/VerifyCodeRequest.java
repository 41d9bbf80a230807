package fm.lvxing.haowan.ui;

import android.text.TextUtils;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;
import fm.lvxing.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Request the verification code from the server
 */
class VerifyCodeRequest implements Observable.OnSubscribe {
    final LoginActivity.VerifyCodeRequester requester;
    final LoginActivity activity;
    final String mobile;

    VerifyCodeRequest(LoginActivity.VerifyCodeRequester requester, LoginActivity activity, String mobile) {
        this.requester = requester;
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public void call(Object o) {
        requestVerifyCode((Subscriber) o);
    }

    /**
     * Request a verification code for the mobile number.
     */
    public void requestVerifyCode(Subscriber<? super ResponseResult> requester) {
        // Stays false unless a reply was parsed and passed on or an exception was reported. If it
        // is still false at the end, one generic onError reports no network or an empty reply.
        boolean processState = false;
        ResponseResult response;
        if(NetworkUtils.isConnected(this.requester.loginActivity)) {

            try {
                // Unix time in seconds, e.g. 1700000000. The same value goes into the token and
                // into the time parameter.
                long time = System.currentTimeMillis()/1000L;
                String token = CommonUtils.md5Chars("<verify-token-salt>_" + time);

                Map<String, String> params = new HashMap<>();
                params.put("mobile", mobile);
                params.put("time", Long.toString(time));
                params.put("token", token);

                // Blocks until the reply arrives. An empty or null body skips parsing and ends in
                // the generic error.
                String data = HttpUtils.post(this.requester.loginActivity, ApiConfig.verify, params);

                if (!TextUtils.isEmpty(data)) {
                    Type type = new VerifyCodeResultType(this).getType();
                    // Parse the String that is send back from the server into @ResponseResult type.
                    response = this.requester.loginActivity.gson.fromJson(data, type);

                    // ret 0 means success; any other ret reports the server's msg. Both paths set
                    // processState, so the final generic error is not raised as well.
                    if (response.getRet() == 0) {
                        requester.onNext(response);
                        requester.onCompleted();
                        processState = true;
                    } else {
                        requester.onError(new ServerException(response.getMsg()));
                        processState = true;
                    }
                }
            }
            catch(Exception e) {
                requester.onError(e);
                processState = true;
            }
        }
        if(!processState) {
            requester.onError(new Exception());
        }
    }
}
