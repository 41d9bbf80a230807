/*
 * Keeps ResponseResult<TalkPostResult> at runtime so Gson parses data as TalkPostResult.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.TalkPostResult;

class TalkPostType extends TypeToken<ResponseResult<TalkPostResult>> {
}
