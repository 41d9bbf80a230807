/*
 * Bound service that plays a sound tag from one cached temp file through a single MediaPlayer on
 * the music stream. onCreate builds and configures the player, and play reads whatever file
 * getTempFile created, so getTempFile must run first. onDestroy stops playback and releases the
 * player. playbackListener, when set, is told about starts and stops.
 */
package fm.lvxing.haowan;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.loopj.android.http.RequestHandle;

import fm.lvxing.widget.PlaybackListener;

import java.io.File;
import java.io.IOException;

/**
 *
 * A service that plays SoundTags
 */
public class TagPlayerService extends Service {

    public static final String TAG = TagPlayerService.class.getSimpleName();
    PlaybackListener playbackListener;
    /**
     * Returned by both onBind and getTagPlayer, so bound clients receive this object rather than a
     * TagPlayerBinder.
     */
    private AudioPlayer binder = new AudioPlayer(this);
    String tagPath = null;

    File tempFile = null;
    AudioManager audioManager = null;
    MediaPlayer mediaPlayer = null;
    RequestHandle requestHandle = null;

    private boolean running = false;

    AudioManager.OnAudioFocusChangeListener focusListener = new AudioFocusListener(this);
    private MediaPlayer.OnCompletionListener completionListener = new PlaybackCompletionListener(this);

    @Override
    public void onCreate() {
        super.onCreate();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(false);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(completionListener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Stopping, notifying and abandoning focus happen only while audio is still playing.
        // release always runs, so the player cannot be used after destruction.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            if (playbackListener != null) {
                playbackListener.onPlaybackStop();
            }
            audioManager.abandonAudioFocus(focusListener);
        }
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public AudioPlayer getTagPlayer() {
        return binder;
    }

    public static class TagPlayerBinder extends Binder {
        final TagPlayerService service;

        TagPlayerBinder(TagPlayerService service) {
            this.service = service;
        }

        public TagPlayerService getService() {
            return service;
        }
    }

    final File getTempFile() {
        try {
            // Created once and then reused, so every playback reads the same cache file. If
            // creation fails, tempFile stays null.
            if (tempFile == null) {
                tempFile = File.createTempFile("naohaowan_", "soundtag", getCacheDir());
            }
        } catch (IOException e) {
            // no temp file could be created; the current value is returned
        }
        return tempFile;
    }

    final void play() {
        // Only an explicit failed focus request skips playback.
        if (audioManager.requestAudioFocus(focusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) != AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            try {
                // reset puts the player back in the idle state that setDataSource needs, even
                // after an earlier playback. prepare is synchronous, so it blocks the caller until
                // the file is ready. Any exception, including a null tempFile, gives the audio
                // focus back.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(tempFile.getPath());
                mediaPlayer.prepare();
                mediaPlayer.start();
                if (playbackListener != null) {
                    playbackListener.onPlaybackStart();
                }
            } catch (Exception e) {
                audioManager.abandonAudioFocus(focusListener);
            }
        }
    }
}
