package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.DailyEntity;

import java.util.List;

/**
 * setDailiesRefreshing is distinct from setRefreshing elsewhere; setLoadingMore matches the shared
 * signature.
 */
public interface DailyCallback extends ErrorCodeCallback {

    void onDailiesLoaded(List<DailyEntity> dailiesEntity, int acceptCount);
    void setDailiesRefreshing(boolean active);
    void setLoadingMore(boolean active);
}
