/*
 * Province picker scroll listener whose onScrollStateChange is empty, so scroll state changes
 * trigger nothing.
 */
package fm.lvxing.haowan.ui;

import android.widget.NumberPicker;

class ProvinceScrollListener implements NumberPicker.OnScrollListener {
    final CityPickerClickListener owner;

    ProvinceScrollListener(CityPickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChange(NumberPicker view, int scrollState) {

    }
}
