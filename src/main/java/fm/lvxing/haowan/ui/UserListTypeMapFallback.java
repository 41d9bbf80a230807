/*
 * Holds a table built the same way, indexed by UiAction ordinal: SEARCH_USER_LIST, LIKE_LIST,
 * FOLLOW_USERS, MY_FANS, BEEN_USER_LIST and TOGO_USER_LIST get cases 1 to 6 in that order. Any
 * other ordinal reads 0.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.UiAction;

class UserListTypeMapFallback {
    /**
     * The array length equals the number of UiAction constants at run time, so any ordinal indexes
     * it safely even though it is named after UserListType.
     */
    static final int[] $SwitchMap$fm$lvxing$haowan$UserListType = new int[UiAction.values().length];

    static {
        // Each assignment is guarded by itself, so a missing constant leaves only its own slot at
        // 0 without stopping the rest of the setup.
        try {
            $SwitchMap$fm$lvxing$haowan$UserListType[UiAction.SEARCH_USER_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fm$lvxing$haowan$UserListType[UiAction.LIKE_LIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fm$lvxing$haowan$UserListType[UiAction.FOLLOW_USERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fm$lvxing$haowan$UserListType[UiAction.MY_FANS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fm$lvxing$haowan$UserListType[UiAction.BEEN_USER_LIST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fm$lvxing$haowan$UserListType[UiAction.TOGO_USER_LIST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
