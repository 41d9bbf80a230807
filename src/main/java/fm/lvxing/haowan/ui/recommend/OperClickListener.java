/*
 * Forwards a click on its view to AskGeekActivity.oper(). The ButterKnife base class calls doClick
 * and drops rapid repeat clicks. The injector is kept beside the target.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OperClickListener extends DebouncingOnClickListener {
  final AskGeekActivity$$ViewInjector injector;
  final AskGeekActivity target;

  OperClickListener(AskGeekActivity$$ViewInjector injector, AskGeekActivity activity) {
    this.injector = injector;
    this.target = activity;
  }

  @Override public void doClick(View view) {
    target.oper();
  }
}
