/*
 * Forwards a debounced click to the activity's openGoTo. The butterknife base class drops rapid
 * repeated clicks, so a quick double tap does not call it twice.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalGoToClick extends DebouncingOnClickListener {
    final PersonalHomePageActivity$$ViewInjector injector;
    final PersonalHomePageActivity activity;

    PersonalGoToClick(PersonalHomePageActivity$$ViewInjector injector, PersonalHomePageActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.openGoTo();
    }
}
