/*
 * Forwards clicks to holder.toDetail() through ButterKnife's DebouncingOnClickListener, which
 * calls doClick and drops rapid repeat clicks; the injector and holder come from the constructor.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InterestGroupClickListener extends DebouncingOnClickListener {
  private final FindInterestGroupAdapter$ViewHolder$$ViewInjector injector;
  private final FindInterestGroupAdapter.ViewHolder holder;

  InterestGroupClickListener(FindInterestGroupAdapter$ViewHolder$$ViewInjector injector,
      FindInterestGroupAdapter.ViewHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.toDetail();
  }
}
