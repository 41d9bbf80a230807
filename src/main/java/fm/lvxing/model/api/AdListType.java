/*
 * Gson type token that keeps the full generic type ResponseResult<List<Ad>> for
 * AdListOnSubscribe's parsing.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.Ad;
import fm.lvxing.domain.entity.ResponseResult;

import java.util.List;

class AdListType extends TypeToken<ResponseResult<List<Ad>>> {
    final AdListOnSubscribe owner;

    AdListType(AdListOnSubscribe owner) {
        this.owner = owner;
    }
}
