/*
 * Closes the city dialog without saving when its negative button is pressed, and repaints the
 * highlighted row with the color captured before the dialog opened.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;
import android.widget.LinearLayout;

class CityDialogNegativeListener implements DialogInterface.OnClickListener {

    final CityPickerClickListener outer;
    final LinearLayout layout;
    final int color;

    CityDialogNegativeListener(CityPickerClickListener outer, LinearLayout layout, int color) {
        this.outer = outer;
        this.layout = layout;
        this.color = color;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int whichButton) {
        dialog.dismiss();
        layout.setBackgroundColor(color);
    }
}
