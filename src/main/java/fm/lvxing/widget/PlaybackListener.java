package fm.lvxing.widget;

/**
 * Told when a sound tag starts and stops playing.
 */
public interface PlaybackListener {
    void onPlaybackStart();

    void onPlaybackStop();
}
