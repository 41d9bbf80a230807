/*
 * Counts a voice tag's countdown down by one per message, on the thread that created the handler,
 * and shows the seconds left in the tag's label.
 */
package fm.lvxing.widget;

import android.os.Handler;
import android.os.Message;

import java.util.Locale;

class CountdownHandler extends Handler {

    final VoiceTagView2 tagView;

    CountdownHandler(VoiceTagView2 tagView) {
        this.tagView = tagView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        tagView.countdown--;
        if (tagView.countdown >= 1 && tagView.counting) {
            tagView.label.setText(String.format(Locale.getDefault(),
                    "%02d\"", tagView.countdown));
            tagView.invalidate();
        } else {
            // Reached when the count hits zero or counting was cleared, so the full duration shows
            // again and the timer stops; with duration 3 the label reads 02", 01", then 03".
            tagView.label.setText(String.format(Locale.getDefault(),
                    "%02d\"", tagView.duration));
            tagView.counting = false;
            tagView.countdownTimer.cancel();
        }
    }
}
