/*
 * Debounced click binding that calls SettingActivity.recommend(). Butter Knife's
 * DebouncingOnClickListener ignores repeat taps until the current click has been handled, so one
 * tap makes one call.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingRecommendListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewInjector injector;
    final SettingActivity target;

    SettingRecommendListener(SettingActivity$$ViewInjector injector, SettingActivity settingActivity) {
        this.injector = injector;
        this.target = settingActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.target.recommend();
    }
}
