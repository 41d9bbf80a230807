/*
 * Opens the user centre from an ask-geek row on a debounced click.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AskGeekUserClick extends DebouncingOnClickListener {
    final AskGeekViewHolder$$ViewInjector injector;
    final AskGeekViewHolder holder;

    AskGeekUserClick(AskGeekViewHolder$$ViewInjector injector, AskGeekViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // Repeat clicks arriving before the posted re-enable are ignored by the base class.
        this.holder.toUserCenter();
    }
}
