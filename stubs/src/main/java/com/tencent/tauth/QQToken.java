// Stand-in for the Tencent QQ open SDK: the openid and access token of the signed-in user.
package com.tencent.tauth;

public class QQToken {
    String openId;
    String accessToken;
    long expiresAt;

    QQToken() {
    }

    public String getOpenId() {
        return openId;
    }
}
