/*
 * When the dialog is cancelled, for example by back or an outside touch, sets the given view's
 * background to #f2f2f2. This is the same colour the clear listener sets on a button press.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

class AnswerDetailHighlightCancelListener implements DialogInterface.OnCancelListener {
    final AnswerDetailActivity activity;
    final View view;

    AnswerDetailHighlightCancelListener(AnswerDetailActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        view.setBackgroundColor(Color.parseColor("#f2f2f2"));
    }
}
