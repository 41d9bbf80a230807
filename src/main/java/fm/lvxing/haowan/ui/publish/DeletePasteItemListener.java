/*
 * Confirm-button handler that deletes one paste item. It closes the dialog, then removes the item
 * from the photoBuilder model, its view from pasteViews, and the view from the container.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.DialogInterface;
import android.view.View;

import fm.lvxing.haowan.tool.publish.PasteItem;

class DeletePasteItemListener implements DialogInterface.OnClickListener
{
    final MasterFragment.PasteLongClickListener holder;
    final PasteItem item;
    final View view;

    DeletePasteItemListener(MasterFragment.PasteLongClickListener holder, PasteItem item, View view)
    {
        this.holder = holder;
        this.item = item;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        // The model, the tracked view list and the view hierarchy are each updated here. Skipping
        // any one would leave the sticker drawn, tracked or saved without the others.
        holder.fragment.photoBuilder.removePasteItem(item);
        holder.fragment.pasteViews.remove(view);
        holder.fragment.mContainer.removeView(view);
    }
}
