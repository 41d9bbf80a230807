/*
 * Handles cancelling the city dialog, for example with the back key, by dismissing it and
 * repainting the tapped row with the color saved before it was highlighted.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;
import android.widget.LinearLayout;

class CityDialogCancelListener implements DialogInterface.OnCancelListener {
    final CityPickerClickListener outer;
    final LinearLayout layout;
    final int color;

    CityDialogCancelListener(CityPickerClickListener outer, LinearLayout layout, int color) {
        this.outer = outer;
        this.layout = layout;
        this.color = color;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        layout.setBackgroundColor(color);
    }
}
