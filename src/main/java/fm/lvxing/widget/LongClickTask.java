/*
 * Posted 800 ms after a press and fires the tag's long click unless it is cancelled first.
 */
package fm.lvxing.widget;

class LongClickTask implements Runnable {

    final VoiceTagView2 tagView;

    LongClickTask(VoiceTagView2 tagView) {
        this.tagView = tagView;
    }

    @Override
    public void run() {
        this.tagView.performLongClick();
    }
}
