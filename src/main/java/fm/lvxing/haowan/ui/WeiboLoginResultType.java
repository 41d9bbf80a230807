/*
 * Gson type token whose generic superclass lets getType() describe
 * WeiboAuthActivity.LoginAppResponse for fromJson.
 */
package fm.lvxing.haowan.ui;

import com.google.gson.reflect.TypeToken;

class WeiboLoginResultType extends TypeToken<WeiboAuthActivity.LoginAppResponse> {
    final WeiboLoginOnSubscribe owner;

    WeiboLoginResultType(WeiboLoginOnSubscribe weiboLoginOnSubscribe) {
        super();
        this.owner = weiboLoginOnSubscribe;
    }
}
