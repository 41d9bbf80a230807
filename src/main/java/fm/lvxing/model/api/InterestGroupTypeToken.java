/*
 * Subclass form of TypeToken that keeps ResponseResult<PagingListResult<InterestGroupBean>> at
 * runtime, so Gson can give the list entries their declared type.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;

class InterestGroupTypeToken
        extends TypeToken<ResponseResult<PagingListResult<InterestGroupBean>>> {
    final InterestGroupSubscribe owner;

    InterestGroupTypeToken(InterestGroupSubscribe owner) {
        this.owner = owner;
    }
}
