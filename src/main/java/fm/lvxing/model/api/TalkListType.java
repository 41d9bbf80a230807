/*
 * Keeps ResponseResult<TalkList> at runtime so Gson parses data as TalkList.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.TalkList;

class TalkListType extends TypeToken<ResponseResult<TalkList>>{
}
