/*
 * Forwards a click on a bound view to the given UserRecommendImageAdapter.ViewHolder's
 * haowanDetails method, with the DebouncingOnClickListener base class filtering repeated taps
 * before doClick runs.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HaowanDetailsClickListener extends DebouncingOnClickListener {
  final UserRecommendImageAdapter.ViewHolder holder;
  final UserRecommendImageAdapter$ViewHolder$$ViewInjector injector;

  HaowanDetailsClickListener(UserRecommendImageAdapter$ViewHolder$$ViewInjector injector, UserRecommendImageAdapter.ViewHolder holder) {

    this.injector = injector;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.haowanDetails();

  }
}
