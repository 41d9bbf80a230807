/*
 * Receives lists of Ad objects and a loading flag, alongside inherited showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.Ad;

import java.util.List;

/**
 * setLoading(boolean) matches LoadingCallback, unlike CoterieListCallback's setCoteriesLoading.
 */
public interface AdCallback extends ErrorCodeCallback {

    void onAdsLoaded(List<Ad> ads);

    void setLoading(boolean active);
}
