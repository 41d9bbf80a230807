package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.UserProfileEntity;

/**
 * Gson type token capturing ResponseResult<UserProfileEntity>, so UserProfileOnSubscribe parses
 * data as a UserProfileEntity rather than a map.
 */
class UserProfileType extends TypeToken<ResponseResult<UserProfileEntity>> {
    final UserProfileOnSubscribe owner;

    UserProfileType(UserProfileOnSubscribe owner) {
        this.owner = owner;
    }
}
