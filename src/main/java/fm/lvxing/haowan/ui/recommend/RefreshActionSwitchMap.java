package fm.lvxing.haowan.ui.recommend;

import fm.lvxing.haowan.UiAction;

// Ordinal lookup table used by switch statements over Action
class RefreshActionSwitchMap {
    /**
     * Sized from values() so every ordinal has a slot. A constant with no entry keeps 0, which
     * matches no case.
     */
    static final int[] $SwitchMap$fm$lvxing$haowan$Action = new int[UiAction.values().length];

    static {
        // The error is swallowed so a missing constant leaves its slot at 0 instead of failing
        // class initialization.
        try {
            $SwitchMap$fm$lvxing$haowan$Action[UiAction.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
