/*
 * Debounced click listener for the pose details view holder: the DebouncingOnClickListener base
 * drops rapid repeat clicks, and each accepted click calls the holder's ok method.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PoseDetailsOkClickListener extends DebouncingOnClickListener {
  final PoseDetailsAdapter$ViewHolder$$ViewInjector injector;
  final PoseDetailsAdapter.ViewHolder holder;

  PoseDetailsOkClickListener(PoseDetailsAdapter$ViewHolder$$ViewInjector injector, PoseDetailsAdapter.ViewHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.ok();
  }
}
