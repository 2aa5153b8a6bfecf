/*
 * Wraps the app's assets for the audio framework. Short sounds all go into one shared SoundPool;
 * each piece of music gets its own player over an asset descriptor.
 */
package com.zalvato.poker.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.zalvato.poker.framework.Audio;
import com.zalvato.poker.framework.Music;
import com.zalvato.poker.framework.Sound;

import java.io.IOException;

/**
 * Loads sounds and music from the assets.
 */
public class AndroidAudio implements Audio {
    AssetManager assets;
    SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        // While this activity is in front, the hardware volume keys adjust the music stream, which
        // is the one these sounds play on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        // Up to 20 sounds can play at once from the shared pool.
        this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    }

    public Music newMusic(String filename) {
        try {
            return new AndroidMusic(assets.openFd(filename));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + filename + "'", e);
        }
    }

    public Sound newSound(String filename) {
        // The descriptor is closed when the block ends, after SoundPool.load has been given it; an
        // unreadable file becomes an unchecked exception.
        try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
            // SoundPool.load returns an id at once while decoding goes on in the background; that
            // id is all AndroidSound keeps.
            return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 1));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + filename + "'", e);
        }
    }
}
