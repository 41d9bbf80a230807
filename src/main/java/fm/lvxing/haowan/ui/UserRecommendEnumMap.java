/*
 * Gives switch case numbers to PageType values: USER_RECOMMEND_FOR_EMPTY_MORE maps to 1 and
 * USER_RECOMMEND_FOR_LOGIN to 2. Other ordinals stay 0, and a constant missing at runtime is
 * skipped.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.PageType;

// Switch lookup table for PageType values.
class UserRecommendEnumMap {
    static final int[] $SwitchMap$fm$lvxing$haowan$PageType;

    static {
        $SwitchMap$fm$lvxing$haowan$PageType = new int[PageType.values().length];
        try {
            $SwitchMap$fm$lvxing$haowan$PageType[PageType.USER_RECOMMEND_FOR_EMPTY_MORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fm$lvxing$haowan$PageType[PageType.USER_RECOMMEND_FOR_LOGIN.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
