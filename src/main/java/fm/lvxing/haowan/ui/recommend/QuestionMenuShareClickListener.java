/*
 * Forwards a debounced tap to QuestionMenuActivity.shareQuestion(). Butter Knife's base drops
 * rapid repeat taps, and doClick does not read the stored view injector.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuestionMenuShareClickListener extends DebouncingOnClickListener {
    final QuestionMenuActivity$$ViewInjector injector;
    final QuestionMenuActivity activity;

    QuestionMenuShareClickListener(QuestionMenuActivity$$ViewInjector injector, QuestionMenuActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.shareQuestion();
    }
}
