/*
 * Click handler that calls userCenter() on a DailyListAdapter view holder; Butter Knife's
 * DebouncingOnClickListener drops repeated rapid clicks before calling doClick.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DailyUserCenterClickListener extends DebouncingOnClickListener {

    final DailyListAdapter$ViewHolder$$ViewInjector injector;
    final DailyListAdapter.ViewHolder holder;

    DailyUserCenterClickListener(DailyListAdapter$ViewHolder$$ViewInjector injector, DailyListAdapter.ViewHolder holder) {
        super();
        this.injector = injector;
        this.holder = holder;
    }

    @Override public void doClick(View view) {
        holder.userCenter();
    }
}
