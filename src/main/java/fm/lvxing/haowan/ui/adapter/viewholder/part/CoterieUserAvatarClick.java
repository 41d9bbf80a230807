/*
 * Passes the coterie owner's user id to the holder's listener when the avatar is tapped.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

class CoterieUserAvatarClick implements View.OnClickListener {
    final CoterieViewHolder holder;

    CoterieUserAvatarClick(CoterieViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // No null check: the holder attaches this only when its listener is non-null.
        this.holder.listener.onUserClick(this.holder.coterie.getUser().getId());
    }
}
