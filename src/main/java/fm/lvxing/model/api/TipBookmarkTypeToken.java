/*
 * Keeps the generic type ResponseResult<TipBookmarkResult> at runtime so Gson fills data with a
 * TipBookmarkResult for TipBookmarkOnSubscribe.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.TipBookmarkResult;

class TipBookmarkTypeToken extends TypeToken<ResponseResult<TipBookmarkResult>> {
    final TipBookmarkOnSubscribe outer;

    TipBookmarkTypeToken(TipBookmarkOnSubscribe paramTipBookmarkOnSubscribe) {
        this.outer = paramTipBookmarkOnSubscribe;
    }
}
