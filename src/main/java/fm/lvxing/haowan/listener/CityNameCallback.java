package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.CityNameCollection;

/**
 * onCityNamesLoaded2 differs from CityCallback's method name, so both can be implemented.
 */
public interface CityNameCallback extends ErrorCodeCallback {

    void onCityNamesLoaded2(CityNameCollection result);
}
