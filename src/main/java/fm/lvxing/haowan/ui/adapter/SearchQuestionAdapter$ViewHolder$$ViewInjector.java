/*
 * Connects a search question row to its holder. The title, follower count and answer count text
 * views are looked up as required views and cast into their fields, and the row container gets a
 * click listener built from this injector and the holder. reset clears the three text fields but
 * leaves the listener in place.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class SearchQuestionAdapter$ViewHolder$$ViewInjector<T extends SearchQuestionAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv1, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mFollowSize'");
    target.mFollowSize = finder.castView(view, R.id.tv2, "field 'mFollowSize'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'mAnswerSize'");
    target.mAnswerSize = finder.castView(view, R.id.tv3, "field 'mAnswerSize'");
    view = finder.findRequiredView(source, R.id.relativeLayout1, "method 'toQuestionHome'");
    view.setOnClickListener(new ToQuestionClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.mTitle = null;
    target.mFollowSize = null;
    target.mAnswerSize = null;
  }
}
