/*
 * Subclassing TypeToken fixes the generic argument, so getType() gives Gson the full
 * ResponseResult<VoteTagResult> type, not an erased raw class.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.VoteTagResult;

class DeleteVoteTagTypeToken extends TypeToken<ResponseResult<VoteTagResult>> {
    final DeleteVoteTagOnSubscribe owner;

    DeleteVoteTagTypeToken(DeleteVoteTagOnSubscribe owner) {
        super();
        this.owner = owner;
    }
}
