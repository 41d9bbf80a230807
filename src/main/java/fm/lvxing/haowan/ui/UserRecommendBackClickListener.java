/*
 * Calls back() on the user recommend activity for a debounced click, so quick repeat taps give one
 * back action instead of several.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserRecommendBackClickListener extends DebouncingOnClickListener {
    final UserRecommendActivity$$ViewInjector injector;
    final UserRecommendActivity activity;

    UserRecommendBackClickListener(UserRecommendActivity$$ViewInjector userRecommendActivity$$ViewInjector, UserRecommendActivity userRecommendActivity) {
        this.injector = userRecommendActivity$$ViewInjector;
        this.activity = userRecommendActivity;
    }

    /**
     * The clicked view is not consulted; the stored activity alone receives the call.
     */
    @Override
    public void doClick(View view) {
        this.activity.back();
    }
}
