/*
 * Assigns switch case numbers to PageType constants: PUBLISH_PREVIEW_IAMGEVIEW 1, ADD_ANSWER 2,
 * ANSWER_DETAIL 3 and PREVIEW_TOPIC_PHOTO 4. Every other ordinal stays 0, which no case matches.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.PageType;

// Switch lookup table for PageType values.
class PublishPreviewEnumMap {
    static final int[] $SwitchMap$fm$lvxing$haowan$PageType;

    static {
        // Sizing the array from values() keeps every ordinal in range.
        $SwitchMap$fm$lvxing$haowan$PageType = new int[PageType.values().length];
        // Each assignment has its own guard, so a constant missing at runtime leaves only its own
        // slot at 0.
        try {
            $SwitchMap$fm$lvxing$haowan$PageType[PageType.PUBLISH_PREVIEW_IAMGEVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fm$lvxing$haowan$PageType[PageType.ADD_ANSWER.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$fm$lvxing$haowan$PageType[PageType.ANSWER_DETAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$fm$lvxing$haowan$PageType[PageType.PREVIEW_TOPIC_PHOTO.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
