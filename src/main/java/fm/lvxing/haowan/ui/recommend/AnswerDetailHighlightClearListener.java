/*
 * On a dialog button press, dismisses the dialog and sets the given view's background to #f2f2f2.
 * This matches the cancel listener, so either way of closing the dialog leaves the same colour.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

class AnswerDetailHighlightClearListener implements DialogInterface.OnClickListener {
    final AnswerDetailActivity activity;
    final View view;

    AnswerDetailHighlightClearListener(AnswerDetailActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        view.setBackgroundColor(Color.parseColor("#f2f2f2"));
    }
}
