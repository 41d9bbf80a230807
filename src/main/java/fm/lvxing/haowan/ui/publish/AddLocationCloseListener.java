/*
 * Click listener that closes the location activity by finishing it, whatever view was clicked.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;

class AddLocationCloseListener implements View.OnClickListener {
    final AddLocationActivity activity;

    AddLocationCloseListener(AddLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
