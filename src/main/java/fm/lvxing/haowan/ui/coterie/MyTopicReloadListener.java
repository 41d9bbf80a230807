/*
 * Forwards a click on its bound view to MyTopicActivity's reLoad. The debouncing base drops clicks
 * that follow too closely, so rapid taps trigger one reLoad call.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyTopicReloadListener extends DebouncingOnClickListener {
  final MyTopicActivity$$ViewInjector viewInjector;
  final MyTopicActivity target;

  MyTopicReloadListener(MyTopicActivity$$ViewInjector viewInjector, MyTopicActivity target) {
    this.viewInjector = viewInjector;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.reLoad();
  }
}
