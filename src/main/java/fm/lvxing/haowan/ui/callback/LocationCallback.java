/*
 * Reports per-row actions on a list by position, a picked place with its order, and a reset.
 */
package fm.lvxing.haowan.ui.callback;

import fm.lvxing.domain.entity.Geo;

public interface LocationCallback {

    void onItemLongPressed(int position);

    void onItemSelected(int position);

    void onFlagChanged(int position, boolean checked);

    void onLocationPicked(String name, Geo geo, int order);

    void onReset();
}
