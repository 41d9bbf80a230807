/*
 * Maps four PageType ordinals to the case numbers 1 to 4 for use in a switch; every other ordinal
 * stays 0.
 */
package fm.lvxing.haowan.ui.recommend;

import fm.lvxing.haowan.PageType;

// Ordinal lookup table used by switch statements over MyRecommendType
class MyTabSwitchMap {
    static final int[] $SwitchMap$fm$lvxing$haowan$MyRecommendType = new int[PageType.values().length];

    static {
        // If a PageType constant is missing at run time, the NoSuchFieldError is swallowed, so
        // that slot stays 0 and the rest of the table still loads.
        try {
            $SwitchMap$fm$lvxing$haowan$MyRecommendType[PageType.MY_ANSWER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fm$lvxing$haowan$MyRecommendType[PageType.MY_ASK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fm$lvxing$haowan$MyRecommendType[PageType.MY_COLLECT_ANSWER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fm$lvxing$haowan$MyRecommendType[PageType.MY_FOLLOW_ASK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
