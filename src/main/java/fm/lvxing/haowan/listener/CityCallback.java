/*
 * Receives a CityNameCollection, plus the inherited showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.CityNameCollection;

public interface CityCallback extends ErrorCodeCallback {

    void onCityNamesLoaded(CityNameCollection result);
}
