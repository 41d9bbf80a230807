/*
 * Gives Gson the runtime type of ResponseResult<AudioUploadEntity> for decoding upload replies.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.AudioUploadEntity;
import fm.lvxing.domain.entity.ResponseResult;

class AudioUploadRequestType extends TypeToken<ResponseResult<AudioUploadEntity>> {

}
