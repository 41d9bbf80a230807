/*
 * Plays a remote sound tag through TagPlayerService's fields, which act as the shared state.
 * play() stops any current sound, records the URL and listener in the service, then downloads into
 * the service's temp file. The download callbacks act only if that URL is still the latest. stop()
 * cancels a pending download and, if the media player is playing, stops it, gives up focus and
 * notifies the listener.
 */
package fm.lvxing.haowan;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import fm.lvxing.widget.PlaybackListener;

import java.io.File;

/**
 * The binder of TagPlayerService: fetches a sound tag into the service's temp file and plays it.
 */
public class AudioPlayer extends TagPlayerService.TagPlayerBinder {

    AudioPlayer(TagPlayerService service) {
        super(service);
    }

    /**
     * Stops whatever plays, then downloads soundSrc and plays it, unless another play came first.
     */
    public void play(final String soundSrc, PlaybackListener listener) {
        stop();
        service.playbackListener = listener;
        service.tagPath = soundSrc;
        service.requestHandle = new AsyncHttpClient().get(service, soundSrc,
                new FileAsyncHttpResponseHandler(service.getTempFile()) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, File file) {
                        // A later play() overwrites tagPath, so a download for an older URL that
                        // finishes late starts nothing.
                        if (soundSrc.equals(service.tagPath)) {
                            service.play();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                        if (soundSrc.equals(service.tagPath) && service.playbackListener != null) {
                            service.playbackListener.onPlaybackStop();
                        }
                    }
                });
    }

    public void stop() {
        if (service.requestHandle != null) {
            service.requestHandle.cancel(true);
            service.requestHandle = null;
        }
        // The listener hears onPlaybackStop here only when sound was actually playing, so a stop()
        // during a download stays silent.
        if (service.mediaPlayer.isPlaying()) {
            service.mediaPlayer.stop();
            service.audioManager.abandonAudioFocus(service.focusListener);
            if (service.playbackListener != null) {
                service.playbackListener.onPlaybackStop();
            }
        }
    }
}
