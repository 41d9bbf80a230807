/*
 * Captures ResponseResult<HwId> as a runtime Type so Gson can decode the generic envelope.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.HwId;
import fm.lvxing.domain.entity.ResponseResult;

class AddToGoRequestType extends TypeToken<ResponseResult<HwId>> {

}
