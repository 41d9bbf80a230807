/*
 * Lets Gson deserialize the generic data field of ResponseResult as PhotoUploadEntity by keeping
 * that type at runtime.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PhotoUploadEntity;
import fm.lvxing.domain.entity.ResponseResult;

class PhotoUploadTypeToken extends TypeToken<ResponseResult<PhotoUploadEntity>> {
    final PhotoUploadSubscribe owner;

    PhotoUploadTypeToken(PhotoUploadSubscribe owner) {
        this.owner = owner;
    }
}
