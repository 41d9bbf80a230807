/*
 * Holds a table indexed by UiAction ordinal, where IS_ENABLE maps to 1, REFRESH maps to 2 and all
 * other constants keep the default 0.
 */
package fm.lvxing.haowan.ui.coterie;

import fm.lvxing.haowan.UiAction;

// Maps UiAction ordinals to switch case indices.
class ActionSwitchMap {
  static final int[] $SwitchMap$fm$lvxing$haowan$UiAction = new int[UiAction.values().length];

  static {
    // If a constant is missing at run time, the NoSuchFieldError is swallowed and that slot stays
    // 0.
    try {
      $SwitchMap$fm$lvxing$haowan$UiAction[UiAction.IS_ENABLE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$fm$lvxing$haowan$UiAction[UiAction.REFRESH.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
  }
}
