/*
 * Keeps at most one MediaPlayer in a static field and plays sounds asynchronously: playback starts
 * once preparation ends, and completion, an error or a new request releases the player. Every
 * method is synchronized on the class, so the field and its release stay consistent across
 * threads.
 */
package com.mibevo.answer.utils;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class MediaUtils {

    private static MediaPlayer sPlayer;

    /**
     * Plays a voice note from a local path or a URL. A new call stops the sound still playing.
     */
    public static synchronized void playSound(String pathOrUrl) {
        release();
        MediaPlayer player = new MediaPlayer();
        sPlayer = player;
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> release(mp));
        player.setOnErrorListener((mp, what, extra) -> {
            release(mp);
            return true;
        });
        try {
            player.setDataSource(pathOrUrl);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e("MediaUtils", "cannot play " + pathOrUrl, e);
            release();
        }
    }

    private static synchronized void release(MediaPlayer player) {
        // A callback may come from a player already replaced by a newer call; that old one is
        // released alone, so the current player keeps playing.
        if (player == sPlayer) {
            release();
        } else {
            player.release();
        }
    }

    private static synchronized void release() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}
