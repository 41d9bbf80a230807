/*
 * Opens the gender choice dialog from the profile editor and greys the tapped row while the dialog
 * is open. The dialog is built once and kept on the activity. Its cancel and select listeners put
 * back the row color read on the click that built it.
 */
package fm.lvxing.haowan.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import fm.lvxing.tejia.R;

class GenderPickerClickListener implements View.OnClickListener {

    final EditUserProfileActivity activity;

    GenderPickerClickListener(EditUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A ColorDrawable background gives its exact color; any other background falls back to the
        // view's drawing-cache background color.
        int originalColor = v.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) v.getBackground()).getColor()
                : v.getDrawingCacheBackgroundColor();
        v.setBackgroundColor(Color.parseColor("#e0e0e0"));
        // A reused dialog keeps the listeners made on the first click, including the color read on
        // that click.
        if (activity.dialog == null) {
            activity.dialog = new AlertDialog.Builder(activity)
                  .setTitle("性别选择")
                  .setOnCancelListener(new GenderPickerCancelListener(this, originalColor))
                  .setSingleChoiceItems(R.array.gender, 0, new GenderSelectListener(this, originalColor))
                  .create();
        }
        activity.dialog.show();
    }
}
