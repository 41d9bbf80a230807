/*
 * Click handler that closes the label text activity by calling finish on the activity given at
 * construction.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;

class AddLabelFinishListener implements View.OnClickListener
{
    final AddLabelTextActivity activity;

    AddLabelFinishListener(AddLabelTextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
