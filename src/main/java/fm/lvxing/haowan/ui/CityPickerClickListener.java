/*
 * Opens a two-column province and city picker dialog when the location row is tapped. It
 * preselects the pair found in the current location text and builds both NumberPickers on the
 * activity, so the dialog listeners can read their values. ProvinceChangeListener refills the city
 * column when the province moves. The three button and cancel listeners receive the row and its
 * saved color, and the dismiss listener puts the original background drawable back.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import fm.lvxing.tejia.R;

class CityPickerClickListener implements View.OnClickListener {
    final EditUserProfileActivity activity;

    CityPickerClickListener(EditUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Both indexes default to 0, so an empty location text preselects the first province and
        // its first city.
        int pIndex = 0, cIndex = 0;
        // The location text holds "province,city"
        if (activity.locationView.getText().toString().length() > 0) {
            String[] rs = activity.locationView.getText().toString().split(",");
            if (rs.length > 0) {
                pIndex = activity.regionData.indexOfProvince(rs[0]);
            }
            // indexOfCity is given pIndex, so the city lookup is limited to the province just
            // found; text with no comma leaves cIndex at 0.
            if (rs.length > 1) {
                cIndex = activity.regionData.indexOfCity(pIndex, rs[1]);
            }
        }

        // The row's background is kept here so that every way of closing the dialog can restore it.
        final int oldColor = v.getDrawingCacheBackgroundColor();
        final Drawable oldBackground = v.getBackground();
        // Temporary highlight while the dialog is open; the dismiss listener restores
        // oldBackground.
        v.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#e0e0e0")));
        // The cast requires the clicked view to be a LinearLayout, or it throws
        // ClassCastException.
        final LinearLayout root = (LinearLayout) v;

        LayoutInflater factory = LayoutInflater.from(activity);
        View textEntryView = factory.inflate(R.layout.choose_city_layout, null);
        activity.firstPicker = (NumberPicker) textEntryView.findViewById(R.id.province);
        activity.setPickerDivider(activity.firstPicker);
        activity.firstPicker.setDisplayedValues(activity.regionData.provinces);
        // The maximum is the length minus one because picker values are indexes into the provinces
        // array.
        activity.firstPicker.setMaxValue(activity.regionData.provinces.length - 1);
        activity.firstPicker.setMinValue(0);
        activity.firstPicker.setValue(pIndex);
        activity.firstPicker.setOnScrollListener(new ProvinceScrollListener(this));
        activity.firstPicker.setOnValueChangedListener(new ProvinceChangeListener(this));

        activity.secondPicker = (NumberPicker) textEntryView.findViewById(R.id.city);
        // The city column starts with the preselected province's cities, so cIndex has to lie
        // inside that list.
        activity.secondPicker.setDisplayedValues(activity.regionData.citiesByProvince[pIndex]);
        activity.secondPicker.setMaxValue(activity.regionData.citiesByProvince[pIndex].length - 1);
        activity.secondPicker.setMinValue(0);
        activity.secondPicker.setValue(cIndex);
        activity.setPickerDivider(activity.secondPicker);

        new AlertDialog.Builder(activity)
                .setTitle("选择城市")
                .setView(textEntryView)
                .setNegativeButton(R.string.cancel, new CityDialogNegativeListener(this, root, oldColor))
                .setPositiveButton(R.string.ok, new CityDialogConfirmListener(this, root, oldColor))
                .setOnCancelListener(new CityDialogCancelListener(this, root, oldColor))
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        v.setBackgroundDrawable(oldBackground);
                    }
                })
                .create().show();
    }
}
