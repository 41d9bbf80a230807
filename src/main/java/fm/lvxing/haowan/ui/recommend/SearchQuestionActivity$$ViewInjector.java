/*
 * Binds SearchQuestionActivity's views. Each required view is found by id and cast into its field,
 * and Finder uses the quoted text in the error for a missing view. title_clear and title_cancel
 * are both stored and given click listeners whose descriptions name clear and back. linear1 gets
 * only a listener, described as addQuestion. reset nulls the seven fields and leaves the listeners
 * in place.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class SearchQuestionActivity$$ViewInjector<T extends fm.lvxing.haowan.ui.recommend.SearchQuestionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_search_value, "field \'mInput\'");
    target.mInput = finder.castView(view, R.id.title_search_value, "field \'mInput\'");
    // The listener set below goes on this same view, which is also cast into mClear.
    view = finder.findRequiredView(source, R.id.title_clear, "field \'mClear\' and method \'clear\'");
    target.mClear = finder.castView(view, R.id.title_clear, "field \'mClear\'");
    view.setOnClickListener(
      new fm.lvxing.haowan.ui.recommend.SearchQuestionClearClick(this, target));
    view = finder.findRequiredView(source, R.id.title_input_prefix, "field \'mInputPrefix\'");
    target.mInputPrefix = finder.castView(view, R.id.title_input_prefix, "field \'mInputPrefix\'");
    view = finder.findRequiredView(source, R.id.list, "field \'mList\'");
    target.mList = finder.castView(view, R.id.list, "field \'mList\'");
    view = finder.findRequiredView(source, R.id.title_cancel, "field \'mCancel\' and method \'back\'");
    target.mCancel = finder.castView(view, R.id.title_cancel, "field \'mCancel\'");
    view.setOnClickListener(
      new fm.lvxing.haowan.ui.recommend.SearchQuestionBackClick(this, target));
    view = finder.findRequiredView(source, R.id.title_loading, "field \'mLoading\'");
    target.mLoading = finder.castView(view, R.id.title_loading, "field \'mLoading\'");
    view = finder.findRequiredView(source, R.id.tv1, "field \'mError\'");
    target.mError = finder.castView(view, R.id.tv1, "field \'mError\'");
    // linear1 has no field, so addQuestion is reachable only through this listener.
    view = finder.findRequiredView(source, R.id.linear1, "method \'addQuestion\'");
    view.setOnClickListener(
      new fm.lvxing.haowan.ui.recommend.SearchQuestionAddClick(this, target));
  }

  @Override public void reset(T target) {
    target.mInput = null;
    target.mClear = null;
    target.mInputPrefix = null;
    target.mList = null;
    target.mCancel = null;
    target.mLoading = null;
    target.mError = null;
  }
}
