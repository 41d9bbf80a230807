/*
 * Confirms deleting the comment at the stored position: it shows a short toast saying deletion is
 * in progress, then asks the activity to delete that comment.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;
import android.widget.Toast;

class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener {

    final int position;
    final EntryDetailActivity activity;

    DeleteConfirmListener(EntryDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(activity.getApplicationContext(), "正在删除...", Toast.LENGTH_SHORT).show();
        activity.deleteComment(position);
    }
}
