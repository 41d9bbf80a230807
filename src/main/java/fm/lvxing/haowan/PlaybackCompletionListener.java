package fm.lvxing.haowan;

import android.media.MediaPlayer;

/**
 * At the end of a sound tag the focus is given back and the listener hears the stop.
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final TagPlayerService service;

    PlaybackCompletionListener(TagPlayerService service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        service.audioManager.abandonAudioFocus(service.focusListener);
        if (service.playbackListener != null) {
            service.playbackListener.onPlaybackStop();
        }
    }
}
