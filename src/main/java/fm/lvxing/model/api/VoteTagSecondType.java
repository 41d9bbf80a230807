package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.VoteTagResult;

/**
 * Resolves to the same type as UnvoteTagType, so Gson parses both alike.
 */
class VoteTagSecondType extends TypeToken<ResponseResult<VoteTagResult>>{
}
