/*
 * Forwards a debounced tap to QuestionDetailActivity.close(). Butter Knife's base drops rapid
 * repeat taps, and doClick does not read the stored view injector.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuestionDetailCloseClickListener extends DebouncingOnClickListener {
    final QuestionDetailActivity$$ViewInjector injector;
    final QuestionDetailActivity activity;

    QuestionDetailCloseClickListener(QuestionDetailActivity$$ViewInjector injector, QuestionDetailActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.close();
    }
}
