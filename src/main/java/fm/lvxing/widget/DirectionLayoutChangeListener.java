package fm.lvxing.widget;

import android.view.View;

/**
 * The tag's dot is drawn a fixed distance from its left or right edge depending on the direction,
 * so the tag is redrawn whenever a new layout changes its size.
 */
class DirectionLayoutChangeListener implements View.OnLayoutChangeListener {
    final VoiceTagView2 view;

    DirectionLayoutChangeListener(VoiceTagView2 view) {
        this.view = view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            view.invalidate();
        }
    }
}
