/*
 * Click handler that calls select() on a CoterieIconAdapter view holder; Butter Knife's
 * DebouncingOnClickListener drops repeated rapid clicks before calling doClick.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CoterieIconClickListener extends DebouncingOnClickListener {
    final CoterieIconAdapter$ViewHolder$$ViewInjector injector;
    final CoterieIconAdapter.ViewHolder holder;

    CoterieIconClickListener(CoterieIconAdapter$ViewHolder$$ViewInjector injector, CoterieIconAdapter.ViewHolder holder) {
        super();
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.select();
    }
}
