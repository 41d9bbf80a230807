/*
 * Builds a table, indexed by UiAction ordinal, that gives the six user-list actions the case
 * numbers 1 to 6 in this order: search, like, follow users, fans, been and togo. Every other
 * ordinal stays 0.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.UiAction;

class UserListTypeMap {
    /**
     * Sized from UiAction.values() when the class is set up, so every ordinal is a valid index;
     * the field name mentions UserListType, but the index is UiAction's ordinal.
     */
    static final int[] $SwitchMap$fm$lvxing$haowan$UserListType = new int[UiAction.values().length];

    static {
        // Each entry has its own try, so a constant absent at run time raises NoSuchFieldError for
        // that slot only; the slot stays 0 and the others still fill.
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
