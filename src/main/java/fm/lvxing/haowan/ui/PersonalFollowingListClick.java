/*
 * Forwards a debounced click to openFollowList, the same target as PersonalFollowListClick. The
 * butterknife base class drops rapid repeated clicks before doClick is reached.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalFollowingListClick extends DebouncingOnClickListener {
    final PersonalHomePageActivity$$ViewInjector injector;
    final PersonalHomePageActivity activity;

    PersonalFollowingListClick(PersonalHomePageActivity$$ViewInjector injector, PersonalHomePageActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.openFollowList();
    }
}
