/*
 * Keeps ResponseResult<PagingListResult<User>> available at runtime so Gson decodes the vote list
 * into typed User pages for VoterListOnSubscribe.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.User;

class VoterListTypeToken extends TypeToken<ResponseResult<PagingListResult<User>>> {
    final VoterListOnSubscribe outer;

    VoterListTypeToken(VoterListOnSubscribe paramVoterListOnSubscribe) {
        this.outer = paramVoterListOnSubscribe;
    }
}
