/*
 * Forwards a debounced click to openFollowList. PersonalFollowingListClick makes the same call, so
 * both views open the same list, and rapid repeated clicks are dropped.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalFollowListClick extends DebouncingOnClickListener {
    final PersonalHomePageActivity$$ViewInjector injector;
    final PersonalHomePageActivity activity;

    PersonalFollowListClick(PersonalHomePageActivity$$ViewInjector injector, PersonalHomePageActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.openFollowList();
    }
}
