/*
 * TypeToken subclass whose getType() returns ResponseResult<GroupIconResult>, so Gson can build
 * the nested GroupIconResult; owner holds the creator.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.GroupIconResult;
import fm.lvxing.domain.entity.ResponseResult;

class GroupIconResultTypeToken extends TypeToken<ResponseResult<GroupIconResult>> {
    final GroupIconOnSubscribe owner;
    GroupIconResultTypeToken(GroupIconOnSubscribe owner) {
        this.owner = owner;
    }
}
