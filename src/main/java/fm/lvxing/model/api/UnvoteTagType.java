/*
 * Keeps ResponseResult<VoteTagResult> at runtime so Gson parses data as VoteTagResult.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.VoteTagResult;

class UnvoteTagType extends TypeToken<ResponseResult<VoteTagResult>>{
}
