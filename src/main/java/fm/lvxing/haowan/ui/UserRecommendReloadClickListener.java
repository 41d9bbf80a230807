/*
 * Calls reLoad() on the follow-recommendation activity for a debounced click, so rapid repeat taps
 * on the bound view start one reload rather than several.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserRecommendReloadClickListener extends DebouncingOnClickListener {
    final UserRecommendForFollowActivity$$ViewInjector injector;
    final UserRecommendForFollowActivity activity;

    UserRecommendReloadClickListener(UserRecommendForFollowActivity$$ViewInjector userRecommendForFollowActivity$$ViewInjector, UserRecommendForFollowActivity userRecommendForFollowActivity) {
        this.injector = userRecommendForFollowActivity$$ViewInjector;
        this.activity = userRecommendForFollowActivity;
    }

    /**
     * The view argument is unused here; the reload always targets the activity given to the
     * constructor.
     */
    @Override
    public void doClick(View view) {
        this.activity.reLoad();
    }
}
