/*
 * Forwards clicks to holder.toUserCenter() through ButterKnife's DebouncingOnClickListener, which
 * calls doClick and drops rapid repeat clicks; it keeps the injector and holder given at
 * construction.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterClickListener extends DebouncingOnClickListener {
  private final FindCoterieAdapter$ViewHolder$$ViewInjector injector;
  private final FindCoterieAdapter.ViewHolder holder;

  UserCenterClickListener(FindCoterieAdapter$ViewHolder$$ViewInjector injector,
      FindCoterieAdapter.ViewHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.toUserCenter();
  }
}
