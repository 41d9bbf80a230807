/*
 * Gson type token for the tag-search reply, a ResponseResult holding a list of SimpleTag, so the
 * search can parse the full generic type.
 */
package fm.lvxing.haowan.ui.publish;

import com.google.gson.reflect.TypeToken;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.haowan.model.search.SimpleTag;

import java.util.List;

class SearchTagsTypeToken extends TypeToken<ResponseResult<List<SimpleTag>>> {
    final SearchTagsOnSubscribe fetcher;

    SearchTagsTypeToken(SearchTagsOnSubscribe fetcher) {
        this.fetcher = fetcher;
    }
}
