/*
 * Gson type token that carries WeixinAuthActivity.LoginAppResponse, so getType() gives fromJson
 * the full target type.
 */
package fm.lvxing.haowan.ui;

import com.google.gson.reflect.TypeToken;

class WeixinLoginResultType extends TypeToken<WeixinAuthActivity.LoginAppResponse> {
    final WeixinLoginOnSubscribe owner;

    WeixinLoginResultType(WeixinLoginOnSubscribe weixinLoginOnSubscribe) {
        super();
        this.owner = weixinLoginOnSubscribe;
    }
}
