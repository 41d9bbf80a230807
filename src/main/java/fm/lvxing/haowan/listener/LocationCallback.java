package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.LocationResult;

/**
 * onLocateFailed is called on any error; the error itself is not passed on.
 */
public interface LocationCallback extends ErrorCodeCallback {

    void onLocated(LocationResult addr);

    void onLocateFailed();
}
