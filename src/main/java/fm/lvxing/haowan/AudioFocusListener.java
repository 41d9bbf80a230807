/*
 * Stops the sound tag of TagPlayerService when the app loses audio focus.
 */
package fm.lvxing.haowan;

import android.media.AudioManager;

/**
 * Losing the audio focus stops the sound tag.
 */
class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final TagPlayerService service;

    AudioFocusListener(TagPlayerService service) {
        this.service = service;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // AudioManager's focus-loss codes, whether permanent, transient or duckable, are all
        // negative, while gains are positive.
        if (focusChange < 0) {
            service.getTagPlayer().stop();
        }
    }
}
