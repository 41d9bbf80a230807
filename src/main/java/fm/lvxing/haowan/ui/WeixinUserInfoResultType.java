/*
 * Gson type token that carries WeixinAuthActivity.UserProfileResult, so getType() gives fromJson
 * the full target type.
 */
package fm.lvxing.haowan.ui;

import com.google.gson.reflect.TypeToken;

class WeixinUserInfoResultType extends TypeToken<WeixinAuthActivity.UserProfileResult> {
    final WeixinUserInfoOnSubscribe owner;

    WeixinUserInfoResultType(WeixinUserInfoOnSubscribe weixinUserInfoOnSubscribe) {
        super();
        this.owner = weixinUserInfoOnSubscribe;
    }
}
