package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.domain.entity.ResponseResult;

/**
 * Gson type token that preserves ResponseResult<InterestGroupBean>, so InterestGroupOnSubscribe
 * gets data typed as InterestGroupBean rather than a map.
 */
class InterestGroupType extends TypeToken<ResponseResult<InterestGroupBean>> {
    final InterestGroupOnSubscribe owner;

    InterestGroupType(InterestGroupOnSubscribe owner) {
        this.owner = owner;
    }
}
