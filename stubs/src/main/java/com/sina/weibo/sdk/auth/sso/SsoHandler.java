// Stand-in for the Sina Weibo SDK: no Weibo app is present, so authorize answers the listener at
// once with the identity from the settings stubs.weibo.uid, stubs.weibo.token and
// stubs.weibo.expires_in (seconds), in the Bundle form the SDK uses.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(final WeiboAuthListener listener) {
        final Bundle values = new Bundle();
        values.putString("uid", System.getProperty("stubs.weibo.uid", "1000000001"));
        values.putString("access_token", System.getProperty("stubs.weibo.token", "WEIBOTOKEN0001"));
        values.putString("expires_in", System.getProperty("stubs.weibo.expires_in", "157679999"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    /** authorize answers directly, so no result of the Weibo app is ever pending here. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
