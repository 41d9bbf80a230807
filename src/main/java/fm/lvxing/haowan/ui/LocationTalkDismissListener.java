/*
 * Runs when the delete dialog is cancelled rather than answered, for example by the back key. It
 * redraws the entity just as the cancel button does.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;

import fm.lvxing.domain.entity.TalkItemEntity;

class LocationTalkDismissListener implements DialogInterface.OnCancelListener {

    final LocationTalkActivity activity;
    final TalkItemEntity entity;

    LocationTalkDismissListener(LocationTalkActivity activity, TalkItemEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.adapter.refreshItem(entity);
    }
}
