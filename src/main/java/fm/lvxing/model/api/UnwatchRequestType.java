/*
 * Runtime type of ResponseResult<WatchResponse>, which UnwatchRequest hands to Gson.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.WatchResponse;

class UnwatchRequestType extends TypeToken<ResponseResult<WatchResponse>> {

}
