package telvilor.com.musicianjamtracks;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * One raw track that plays on a loop. The screens pause players that never started, so pause acts
 * only on a playing track: a MediaPlayer paused before it starts goes into its error state.
 */
public class LoopMediaPlayer {
    MediaPlayer mediaPlayer;

    public LoopMediaPlayer(Context context, int resId) {
        mediaPlayer = MediaPlayer.create(context, resId);
        mediaPlayer.setLooping(true);
    }

    /**
     * Rewinds the track to its start.
     */
    public void seekTo() {
        mediaPlayer.seekTo(0);
    }

    public void start() {
        mediaPlayer.start();
    }

    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void release() {
        mediaPlayer.release();
    }
}
