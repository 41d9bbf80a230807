package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.AppVersionBean;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * Gson type token capturing ResponseResult<AppVersionBean>, so AppVersionOnSubscribe deserializes
 * data with its generic type intact.
 */
class AppVersionType extends TypeToken<ResponseResult<AppVersionBean>> {
    final AppVersionOnSubscribe owner;

    AppVersionType(AppVersionOnSubscribe owner) {
        this.owner = owner;
    }
}
