package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.LocationResult;

/**
 * ensureProfileCompleted has the same signature here as in CollectCallback, FollowCallback,
 * ActionResultCallback and CountCallback.
 */
public interface LocationCallback extends ErrorCodeCallback {

    void onLocated(LocationResult addr);

    void ensureProfileCompleted();
}
