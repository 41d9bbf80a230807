/*
 * Runs the ask-geek holder's invite action when its bound view is clicked, with debouncing.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AskGeekInviteClick extends DebouncingOnClickListener {
    final AskGeekViewHolder$$ViewInjector injector;
    final AskGeekViewHolder holder;

    AskGeekInviteClick(AskGeekViewHolder$$ViewInjector injector, AskGeekViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // A double tap before the base class re-enables clicks sends one invite, not two.
        this.holder.actionInvite();
    }
}
