/*
 * Forwards a click on a pose row to that row holder's select. The DebouncingOnClickListener base
 * filters repeat taps before doClick runs.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PoseSelectClickListener extends DebouncingOnClickListener {
    final PoseAdapter$ViewHolder$$ViewInjector injector;
    final PoseAdapter.ViewHolder holder;

    PoseSelectClickListener(PoseAdapter$ViewHolder$$ViewInjector injector, PoseAdapter.ViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.select();
    }
}
