/*
 * Confirms deletion of one talk item. The dialog closes and the item is removed from the adapter
 * at once. Only after that is deleteTalk called with the item's id, so the list changes before
 * that call is made.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;

import fm.lvxing.domain.entity.TalkItemEntity;

class LocationTalkDeleteConfirmListener implements DialogInterface.OnClickListener {

    final LocationTalkActivity activity;
    final TalkItemEntity entity;

    LocationTalkDeleteConfirmListener(LocationTalkActivity activity, TalkItemEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.adapter.removeItem(entity);
        activity.deleteTalk(entity.getId());
    }
}
