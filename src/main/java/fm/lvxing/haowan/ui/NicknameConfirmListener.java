/*
 * Confirm button of the nickname dialog. It reads the edited text, trims the spaces around it,
 * stores it as pendingName along with MODIFY_NAME, and submits it under the username key.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import fm.lvxing.haowan.UiAction;

import java.util.HashMap;
import java.util.Map;

class NicknameConfirmListener implements DialogInterface.OnClickListener {

    final NicknameEditClickListener parent;
    final TextView nameView;

    NicknameConfirmListener(NicknameEditClickListener parent, TextView nameView) {
        this.parent = parent;
        this.nameView = nameView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Trimming means an entry of only spaces is stored and sent as an empty name.
        parent.activity.pendingName = nameView.getText().toString().trim();
        parent.activity.modifyType = UiAction.MODIFY_NAME;
        Map<String, String> params = new HashMap<>();
        params.put("username", parent.activity.pendingName);
        parent.activity.submitProfile(params);
    }
}
