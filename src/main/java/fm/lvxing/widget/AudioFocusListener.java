/*
 * Forwards every audio focus change to VoiceTagView.stopPlayer, which stops the shared media
 * player.
 */
package fm.lvxing.widget;

import android.media.AudioManager;

final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {
        VoiceTagView.stopPlayer(focusChange);
    }
}
