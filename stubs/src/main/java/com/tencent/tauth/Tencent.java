// Stand-in for the Tencent QQ open SDK (com.tencent.tauth.Tencent): no QQ app is present, so a
// login answers the listener at once with the identity from the settings stubs.qq.openid,
// stubs.qq.token and stubs.qq.expires_in (seconds), the way the SDK hands over its login JSON.
// Shares and invites answer {"ret":0}.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private final QQToken token = new QQToken();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject json = new JSONObject();
        try {
            long expiresIn = Long.parseLong(System.getProperty("stubs.qq.expires_in", "7776000"));
            json.put("ret", 0);
            json.put("openid", System.getProperty("stubs.qq.openid", "QQOPENID0001"));
            json.put("access_token", System.getProperty("stubs.qq.token", "QQTOKEN0001"));
            json.put("expires_in", expiresIn);
            token.openId = json.getString("openid");
            token.accessToken = json.getString("access_token");
            token.expiresAt = System.currentTimeMillis() + expiresIn * 1000;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer(listener, json);
        return 0;
    }

    /** The login above answers directly, so no result of the QQ app is ever pending here. */
    public boolean handleLoginData(Intent data, IUiListener listener) {
        return false;
    }

    public QQToken getQQToken() {
        return token;
    }

    public void logout(Context context) {
        token.openId = null;
        token.accessToken = null;
        token.expiresAt = 0;
    }

    public boolean isSessionValid() {
        return token.accessToken != null && System.currentTimeMillis() < token.expiresAt;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.accessToken = accessToken;
        token.expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    public void setOpenId(String openId) {
        token.openId = openId;
    }

    public String getOpenId() {
        return token.openId;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer(listener, ok());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(listener, ok());
    }

    public void invite(Activity activity, Bundle params, IUiListener listener) {
        answer(listener, ok());
    }

    static JSONObject ok() {
        try {
            return new JSONObject().put("ret", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Like the SDK, the listener is answered later on the main thread. */
    static void answer(final IUiListener listener, final Object response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }
}
