/*
 * Button handler that closes the fragment's deleteDialog field rather than the dialog passed in,
 * so deleteDialog must be set.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener
{
    final MasterFragment fragment;

    DismissDialogListener(MasterFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        fragment.deleteDialog.dismiss();
    }
}
