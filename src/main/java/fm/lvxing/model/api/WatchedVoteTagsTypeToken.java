/*
 * Carries ResponseResult<PagingListResult<VoteTagBean>> as its generic superclass, so Gson can
 * rebuild a nested page of VoteTagBean; it keeps a GetVoteTagsOnSubscribe.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.VoteTagBean;

class WatchedVoteTagsTypeToken extends TypeToken<ResponseResult<PagingListResult<VoteTagBean>>> {
    final GetVoteTagsOnSubscribe owner;

    WatchedVoteTagsTypeToken(GetVoteTagsOnSubscribe owner) {
        this.owner = owner;
    }
}
