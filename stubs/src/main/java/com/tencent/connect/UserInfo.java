// Stand-in for the Tencent QQ open SDK (com.tencent.connect.UserInfo): answers the user-info request
// with the profile JSON of the signed-in openid, nickname from the setting stubs.qq.nickname.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.QQToken;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.getOpenId() == null) {
                    listener.onError(new UiError(100030, "not signed in", null));
                    return;
                }
                try {
                    JSONObject json = new JSONObject();
                    json.put("ret", 0);
                    json.put("msg", "");
                    json.put("nickname", System.getProperty("stubs.qq.nickname", "QQ用户"));
                    // The gender and avatar URLs are fixed here, whereas the SDK returns the
                    // signed-in user's own profile from the QQ server.
                    json.put("gender", "男");
                    json.put("figureurl_qq_1", "");
                    json.put("figureurl_qq_2", "");
                    listener.onComplete(json);
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                }
            }
        });
    }
}
