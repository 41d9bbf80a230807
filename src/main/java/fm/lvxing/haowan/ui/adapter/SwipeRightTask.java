/*
 * Slides a row back closed. Each Timer tick moves offset right by the growing step, caps it at 0,
 * asks swipeHandler to redraw, and ends the timer once the row is closed.
 */
package fm.lvxing.haowan.ui.adapter;

import java.util.TimerTask;

class SwipeRightTask extends TimerTask {
    final BeenAndToAdapter.BeenAndToViewHolder holder;
    SwipeRightTask(final BeenAndToAdapter.BeenAndToViewHolder holder) {
        super();
        this.holder = holder;
    }
    @Override
    public void run() {
        holder.offset += holder.step;
        holder.step += 2;
        holder.offset = Math.min(0, holder.offset);
        holder.swipeHandler.sendEmptyMessage(1);
        // Clamping first makes offset land exactly on 0, so this ends the timer on that same tick.
        if (holder.offset >= 0) {
            holder.swipeTimer.cancel();
            holder.swipeTimer = null;
        }
    }
}
