/*
 * Gives Gson the full ResponseResult<StickerResult> type so StickerOnSubscribe gets a typed
 * StickerResult from data.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.StickerResult;

class StickerTypeToken extends TypeToken<ResponseResult<StickerResult>> {
    final StickerOnSubscribe outer;

    StickerTypeToken(StickerOnSubscribe paramStickerOnSubscribe) {
        this.outer = paramStickerOnSubscribe;
    }
}
