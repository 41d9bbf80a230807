/*
 * Keeps ResponseResult<TipBookmarkResult> at runtime so Gson parses data as TipBookmarkResult.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.TipBookmarkResult;

class TipBookmarkType extends TypeToken<ResponseResult<TipBookmarkResult>>{
}
