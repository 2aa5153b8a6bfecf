/*
 * Plays one asset through a MediaPlayer and tracks whether the player is prepared. The player is
 * prepared once when the object is built. After stop or at the end of playback it is marked
 * unprepared, and play prepares it again before starting. dispose releases the player for good.
 */
package com.zalvato.poker.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import com.zalvato.poker.framework.Music;

import java.io.IOException;

/**
 * A MediaPlayer over one asset. Stopped, it is prepared again before it plays.
 */
public class AndroidMusic implements Music, OnCompletionListener {
    MediaPlayer mediaPlayer;
    /**
     * Guarded by this object's lock because onCompletion can change it from outside the game
     * thread.
     */
    boolean isPrepared = false;

    public AndroidMusic(AssetFileDescriptor assetDescriptor) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
                    assetDescriptor.getStartOffset(), assetDescriptor.getLength());
            // prepare is synchronous, so the constructor blocks until the music is ready to start.
            mediaPlayer.prepare();
            isPrepared = true;
            // Without this listener, the end of playback would leave isPrepared true.
            mediaPlayer.setOnCompletionListener(this);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music", e);
        }
    }

    public void dispose() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.stop();
        // After release the MediaPlayer cannot be used again, so neither can this object.
        mediaPlayer.release();
    }

    public boolean isLooping() {
        return mediaPlayer.isLooping();
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public synchronized boolean isStopped() {
        return !isPrepared;
    }

    public void pause() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    public synchronized void play() {
        // A call while the music is playing does nothing, so it does not restart from the
        // beginning.
        if (mediaPlayer.isPlaying())
            return;
        try {
            if (!isPrepared)
                mediaPlayer.prepare();
            isPrepared = true;
            mediaPlayer.start();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void setLooping(boolean isLooping) {
        mediaPlayer.setLooping(isLooping);
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    public synchronized void stop() {
        mediaPlayer.stop();
        isPrepared = false;
    }

    public synchronized void onCompletion(MediaPlayer player) {
        isPrepared = false;
    }
}
