/*
 * When the shared media player reaches the end of a clip, releases audio focus through the shared
 * focus listener and clears VoiceTagView.current, so the next play() starts fresh.
 */
package fm.lvxing.widget;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final VoiceTagView tagView;

    CompletionListener(VoiceTagView tagView) {
        this.tagView = tagView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        VoiceTagView.audioManager.abandonAudioFocus(VoiceTagView.focusListener);
        VoiceTagView.current = null;
    }
}
