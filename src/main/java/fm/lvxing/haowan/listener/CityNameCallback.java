package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.CityNameCollection;

/**
 * onCityNameCollectionLoaded differs from CityCallback's method name, so both can be implemented.
 */
public interface CityNameCallback extends ErrorCodeCallback {

    void onCityNameCollectionLoaded(CityNameCollection result);
}
