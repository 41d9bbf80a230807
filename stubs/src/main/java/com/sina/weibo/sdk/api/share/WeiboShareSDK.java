// Stand-in for the Sina Weibo SDK: creates the share API object.
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public class WeiboShareSDK {
    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return true;
            }
        };
    }
}
