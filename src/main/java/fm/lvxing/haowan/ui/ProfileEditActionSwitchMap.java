/*
 * Holds a table from UiAction ordinals to case numbers: 1 for MODIFY_GENDER, 2 for MODIFY_NAME and
 * 3 for MODIFY_ADDR.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.UiAction;

class ProfileEditActionSwitchMap {
    static final int[] $SwitchMap$fm$lvxing$haowan$ProfileEditAction = new int[UiAction.values().length];

    static {
        // Each entry is set in its own try, so a constant missing at run time, which raises
        // NoSuchFieldError, leaves only that slot at 0.
        try {
            $SwitchMap$fm$lvxing$haowan$ProfileEditAction[UiAction.MODIFY_GENDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fm$lvxing$haowan$ProfileEditAction[UiAction.MODIFY_NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fm$lvxing$haowan$ProfileEditAction[UiAction.MODIFY_ADDR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
