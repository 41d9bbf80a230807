/*
 * Gson type token that carries WeiboAuthActivity.UserProfileResult, so getType() gives fromJson
 * the full target type.
 */
package fm.lvxing.haowan.ui;

import com.google.gson.reflect.TypeToken;

class WeiboUserInfoResultType extends TypeToken<WeiboAuthActivity.UserProfileResult> {
    final WeiboUserInfoOnSubscribe owner;

    WeiboUserInfoResultType(WeiboUserInfoOnSubscribe weiboUserInfoOnSubscribe) {
        super();
        this.owner = weiboUserInfoOnSubscribe;
    }
}
