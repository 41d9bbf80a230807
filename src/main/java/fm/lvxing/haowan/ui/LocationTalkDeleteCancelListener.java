/*
 * Handles the cancel button of a delete dialog for one talk item. It closes the dialog and has the
 * adapter redraw that entity, which stays in the list.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;

import fm.lvxing.domain.entity.TalkItemEntity;

class LocationTalkDeleteCancelListener implements DialogInterface.OnClickListener {

    final LocationTalkActivity activity;
    final TalkItemEntity entity;

    LocationTalkDeleteCancelListener(LocationTalkActivity activity, TalkItemEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.adapter.refreshItem(entity);
    }
}
