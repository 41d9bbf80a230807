/*
 * Copies AskGeekActivity's search text into keyword, storing null when StringUtils.isEmpty holds.
 * It then calls onRefresh so the list reloads with that keyword.
 */
package fm.lvxing.haowan.ui.recommend;

import fm.lvxing.util.StringUtils;

class SearchTextRunnable implements Runnable {
  final AskGeekActivity target;

  SearchTextRunnable(AskGeekActivity activity) {
    this.target = activity;
  }

  @Override
  public void run() {
    target.keyword = target.mSearch.getText().toString();
    if (StringUtils.isEmpty(target.keyword)) {
      target.keyword = null;
    }

    target.onRefresh();
  }
}
