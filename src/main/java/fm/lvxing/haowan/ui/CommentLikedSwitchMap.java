/*
 * Builds a table, indexed by PageType ordinal, that maps COMMENT to case 1 and LIKED to case 2;
 * every other ordinal stays 0.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.PageType;

class CommentLikedSwitchMap {
    static final int[] $SwitchMap$fm$lvxing$haowan$PageType = new int[PageType.values().length];

    static {
        // Each entry sits in its own try, so a constant absent at run time leaves only that slot
        // at 0 while class setup still succeeds.
        try {
            $SwitchMap$fm$lvxing$haowan$PageType[PageType.COMMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fm$lvxing$haowan$PageType[PageType.LIKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
