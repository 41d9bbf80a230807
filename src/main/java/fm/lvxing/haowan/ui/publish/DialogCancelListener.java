/*
 * Cancel listener for a dialog opened from a paste long-click handler; cancelling starts no
 * further step here.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener
{
    final MasterFragment.PasteLongClickListener holder;

    DialogCancelListener(MasterFragment.PasteLongClickListener holder)
    {
        this.holder = holder;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {

    }
}
