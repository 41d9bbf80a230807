package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.CoterieEntity;
import fm.lvxing.domain.entity.PagingListResult;

/**
 * setCoteriesLoading does not match setLoading in AdCallback or LoadingCallback.
 */
public interface CoterieListCallback extends ErrorCodeCallback {

    void onCoteriesLoaded(PagingListResult<CoterieEntity> result);
    void setCoteriesLoading(boolean active);
}
