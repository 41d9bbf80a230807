/*
 * Refills the city picker with the newly chosen province's cities whenever the province picker
 * changes.
 */
package fm.lvxing.haowan.ui;

import android.widget.NumberPicker;

class ProvinceChangeListener implements NumberPicker.OnValueChangeListener {
    final CityPickerClickListener owner;

    ProvinceChangeListener(CityPickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The range is collapsed to 0..0 first, because NumberPicker rejects displayed values
        // shorter than its current range when a shorter city list is swapped in.
        owner.activity.secondPicker.setMinValue(0);
        owner.activity.secondPicker.setMaxValue(0);
        owner.activity.secondPicker.setValue(0);
        owner.activity.secondPicker.setDisplayedValues(owner.activity.regionData.citiesByProvince[newVal]);
        owner.activity.secondPicker.setMaxValue(owner.activity.regionData.citiesByProvince[newVal].length - 1);
    }
}
