/*
 * Applies the province and city chosen in the two pickers when the city dialog's positive button
 * is pressed. It stores them on the profile activity as pending values and submits them as a
 * profile update.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import java.util.HashMap;

import fm.lvxing.haowan.UiAction;

class CityDialogConfirmListener implements DialogInterface.OnClickListener {

    final CityPickerClickListener outer;
    final LinearLayout layout;
    final int color;

    CityDialogConfirmListener(CityPickerClickListener outer, LinearLayout layout, int color) {
        this.outer = outer;
        this.layout = layout;
        this.color = color;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        layout.setBackgroundColor(color);
        // Marks the coming submission as an address change.
        outer.activity.modifyType = UiAction.MODIFY_ADDR;
        // The province picker's value indexes provinces, and that same value plus the city
        // picker's value index citiesByProvince; e.g. values 2 and 5 give provinces[2] and
        // citiesByProvince[2][5].
        outer.activity.pendingProvince = outer.activity.regionData.provinces[outer.activity.firstPicker
                .getValue()];
        outer.activity.pendingCity = outer.activity.regionData.citiesByProvince
                [outer.activity.firstPicker.getValue()][outer.activity
                .secondPicker.getValue()];
        HashMap<String, String> extra = new HashMap<>();
        extra.put("province", outer.activity.pendingProvince);
        extra.put("city", outer.activity.pendingCity);
        outer.activity.submitProfile(extra);
    }
}
