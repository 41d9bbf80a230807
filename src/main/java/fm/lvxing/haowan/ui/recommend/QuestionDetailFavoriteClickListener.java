/*
 * Forwards a debounced tap to QuestionDetailActivity.favorite(). Butter Knife's base drops rapid
 * repeat taps, and doClick does not read the stored view injector.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuestionDetailFavoriteClickListener extends DebouncingOnClickListener {
    final QuestionDetailActivity$$ViewInjector injector;
    final QuestionDetailActivity activity;

    QuestionDetailFavoriteClickListener(QuestionDetailActivity$$ViewInjector injector, QuestionDetailActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.favorite();
    }
}
