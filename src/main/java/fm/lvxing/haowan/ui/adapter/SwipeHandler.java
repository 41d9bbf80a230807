/*
 * Applies a holder's current offset to its content layout on the thread that created the handler,
 * so the Timer-thread slide tasks move a row by sending any message.
 */
package fm.lvxing.haowan.ui.adapter;

import android.os.Handler;
import android.os.Message;

class SwipeHandler extends Handler {

    final BeenAndToAdapter.BeenAndToViewHolder holder;
    final BeenAndToAdapter owner;

    SwipeHandler(BeenAndToAdapter.BeenAndToViewHolder holder, BeenAndToAdapter owner) {
        super();
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // offset is read when the message is handled, so queued messages all draw the latest
        // value.
        holder.setContentOffset(holder.contentLayout, holder.offset, 0, 0, 0);
    }
}
