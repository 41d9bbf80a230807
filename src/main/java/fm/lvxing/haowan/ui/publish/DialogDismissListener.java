/*
 * Button handler for a dialog opened from a paste long-click handler; pressing the button only
 * closes that dialog.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener
{
    final MasterFragment.PasteLongClickListener holder;

    DialogDismissListener(MasterFragment.PasteLongClickListener holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
