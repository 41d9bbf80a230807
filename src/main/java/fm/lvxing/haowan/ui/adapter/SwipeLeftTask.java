/*
 * Slides a swiped row fully open. Each Timer tick moves offset left by the holder's step, clamps
 * it at -outerActionWidth, asks swipeHandler to redraw, and cancels the timer once that limit is
 * reached.
 */
package fm.lvxing.haowan.ui.adapter;

import java.util.TimerTask;

class SwipeLeftTask extends TimerTask {
    final BeenAndToAdapter.BeenAndToViewHolder holder;
    SwipeLeftTask(BeenAndToAdapter.BeenAndToViewHolder holder) {
        this.holder = holder;
    }
    @Override
    public void run() {
        holder.offset -= holder.step;
        // Starting from step 1, the moves are 1, 3, 5 ... px, so n ticks cover n² px.
        holder.step += 2;
        holder.offset = Math.max(-holder.outerActionWidth(), holder.offset);
        holder.swipeHandler.sendEmptyMessage(1);
        if (holder.offset <= -holder.outerActionWidth()) {
            holder.swipeTimer.cancel();
            holder.swipeTimer = null;
        }
    }
}
