package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.CoterieEntity;
import fm.lvxing.domain.entity.PagingListResult;

/**
 * setLoading2 does not match setLoading in AdCallback or LoadingCallback.
 */
public interface CoterieListCallback extends ErrorCodeCallback {

    void onCoteriesLoaded(PagingListResult<CoterieEntity> result);
    void setLoading2(boolean active);
}
