/*
 * Keeps the doubly nested type ResponseResult<PagingListResult<TitleValueBean>> at runtime, so
 * Gson decodes each TitleValueBean inside the paging wrapper; owner stores the creating
 * subscriber.
 */
package fm.lvxing.model.api;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.TitleValueBean;

class LocationTitlesTypeToken extends TypeToken<ResponseResult<PagingListResult<TitleValueBean>>> {
    final LocationTitlesOnSubscribe owner;

    LocationTitlesTypeToken(LocationTitlesOnSubscribe owner) {
        this.owner = owner;
    }
}
