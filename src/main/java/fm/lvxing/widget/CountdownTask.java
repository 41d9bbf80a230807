/*
 * Runs on the Timer's own thread and passes each tick to the tag's countdown handler.
 */
package fm.lvxing.widget;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final VoiceTagView2 tagView;

    CountdownTask(VoiceTagView2 tagView) {
        this.tagView = tagView;
    }

    @Override
    public void run() {
        tagView.countdownHandler.sendEmptyMessage(1);
    }
}
