// Stand-in for the Sina Weibo SDK: the share API object.
package com.sina.weibo.sdk.api.share;

public interface IWeiboShareAPI {
    boolean registerApp();
}
