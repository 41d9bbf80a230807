/*
 * Maps UiAction constants to switch case numbers: EDIT_AVATAR becomes 1 and CONTINUE_ADD_IMAGE
 * becomes 2. Every other ordinal stays 0, which matches no case.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.UiAction;

// Switch lookup table for UiAction values.
class EditAvatarEnumMap {
    static final int[] $SwitchMap$fm$lvxing$haowan$UiAction;

    static {
        $SwitchMap$fm$lvxing$haowan$UiAction = new int[UiAction.values().length];
        // If a constant is absent from UiAction at runtime, the NoSuchFieldError is swallowed and
        // that slot keeps 0.
        try {
            $SwitchMap$fm$lvxing$haowan$UiAction[UiAction.EDIT_AVATAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fm$lvxing$haowan$UiAction[UiAction.CONTINUE_ADD_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
