/*
 * Handles a pick in the gender dialog. It closes the dialog, restores the row color, records the
 * chosen sex and MODIFY_GENDER on the activity, then submits a one-entry profile change.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;

import fm.lvxing.domain.entity.User;
import fm.lvxing.haowan.UiAction;

import java.util.HashMap;
import java.util.Map;

class GenderSelectListener implements DialogInterface.OnClickListener {

    final GenderPickerClickListener parent;
    final int backgroundColor;

    GenderSelectListener(GenderPickerClickListener parent, int backgroundColor) {
        this.parent = parent;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.activity.genderLayout.setBackgroundColor(backgroundColor);
        // Choices are matched by list position: which 0 gives MALE and which 1 gives FEMALE; any
        // other index throws ArrayIndexOutOfBoundsException.
        User.Sex[] sexes = {User.Sex.MALE, User.Sex.FEMALE};
        parent.activity.pendingSex = sexes[which];
        parent.activity.modifyType = UiAction.MODIFY_GENDER;
        Map<String, String> params = new HashMap<>();
        // The sex is sent as the decimal string of getValue().
        params.put("sex", Integer.toString(parent.activity.pendingSex.getValue()));
        parent.activity.submitProfile(params);
    }
}
