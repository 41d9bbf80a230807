package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;

/**
 * Binds no type argument, so Gson reads data as plain Object.
 */
class LogoutTypeToken extends TypeToken<ResponseResult> {
    final LogoutOnSubscribe owner;

    LogoutTypeToken(LogoutOnSubscribe owner) {
        super();
        this.owner = owner;
    }
}
