/*
 * Opens the nickname dialog from the profile editor, prefilled with the name currently shown. The
 * first click builds the dialog around the inflated field and wires the confirm and cancel
 * listeners to it. Later clicks reuse the stored dialog and write the current name into its field.
 */
package fm.lvxing.haowan.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import fm.lvxing.tejia.R;

class NicknameEditClickListener implements View.OnClickListener {

    final EditUserProfileActivity activity;

    NicknameEditClickListener(EditUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An input view is inflated and filled on each click; a reused dialog has its shown view
        // refilled.
        View dialogView = View.inflate(activity, R.layout.edit_user_dialog_username, null);
        TextView nameView = (TextView) dialogView.findViewById(R.id.username);
        // Prefills from the name view on screen, so the dialog starts from the last displayed name
        // rather than from pendingName.
        nameView.setText(activity.usernameView.getText());
        if (activity.otherDialog == null) {
            activity.otherDialog = new AlertDialog.Builder(activity)
                  .setTitle("修改昵称")
                  .setView(dialogView)
                  .setPositiveButton(R.string.ok, new NicknameConfirmListener(this, nameView))
                  .setNegativeButton(R.string.cancel, new NicknameCancelListener(this))
                  .create();
        } else {
            // Found by id inside the dialog, so the refill reaches the same field the confirm
            // listener reads; if no view matches, the refill is skipped.
            TextView shownNameView = (TextView) activity.otherDialog.findViewById(R.id.username);
            if (shownNameView != null) {
                shownNameView.setText(activity.usernameView.getText());
            }
        }
        activity.otherDialog.show();
    }
}
