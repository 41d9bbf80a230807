/*
 * Debounced click handler that forwards each click on its bound view to the main activity's
 * userCenter method; the view argument is not used.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*# Butter Knife Code*/
class UserCenterClickListener extends DebouncingOnClickListener {
    final MainActivity$$ViewInjector injector;
    final MainActivity activity;

    UserCenterClickListener(MainActivity$$ViewInjector injector, MainActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.userCenter();
    }
}
