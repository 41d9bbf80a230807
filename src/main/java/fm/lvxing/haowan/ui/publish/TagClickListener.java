/*
 * Click listener for tag views. It casts the clicked view to TextView and returns its text to the
 * activity, so it must only be attached to TextViews.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;
import android.widget.TextView;

class TagClickListener implements View.OnClickListener {
    final AddLabelTextActivity activity;

    TagClickListener(AddLabelTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.returnTag(((TextView)v).getText().toString());
    }
}
