/*
 * Long-press binding that calls SettingActivity.showChannel() and returns its result, which tells
 * Android whether the long click was consumed. It is not debounced like the click bindings.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class SettingChannelLongClickListener implements View.OnLongClickListener {
    final SettingActivity$$ViewInjector injector;
    final SettingActivity target;

    SettingChannelLongClickListener(SettingActivity$$ViewInjector injector, SettingActivity settingActivity) {
        this.injector = injector;
        this.target = settingActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        return this.target.showChannel();
    }
}
