/*
 * Posted 450 ms after a press; it performs a click only if the finger has lifted and never moved
 * past the drag threshold.
 */
package fm.lvxing.widget;

class PerformClickTask implements Runnable {

    final VoiceTagView2 tagView;

    PerformClickTask(VoiceTagView2 tagView) {
        this.tagView = tagView;
    }

    @Override
    public void run() {
        if (this.tagView.released && !this.tagView.moved) {
            this.tagView.performClick();
        }
    }
}
