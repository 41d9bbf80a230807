/*
 * Forwards a debounced button click to openFanList. PersonalFanListClick makes the same call, so
 * both views open the fan list, and rapid repeated clicks are dropped.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalFanButtonClick extends DebouncingOnClickListener {
    final PersonalHomePageActivity$$ViewInjector injector;
    final PersonalHomePageActivity activity;

    PersonalFanButtonClick(PersonalHomePageActivity$$ViewInjector injector, PersonalHomePageActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.openFanList();
    }
}
