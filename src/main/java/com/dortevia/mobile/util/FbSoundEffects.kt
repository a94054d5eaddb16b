/*
 * Plays a short pulse sound through a SoundPool set up with game-usage audio attributes. The
 * constructor loads the raw resource once and keeps its sound ID, and playPulse plays that ID at
 * full volume and normal speed.
 */
package com.dortevia.mobile.util

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.dortevia.mobile.R

class FbSoundEffects(context: Context) {
    private val soundPool: SoundPool
    private val soundPulse: Int

    init {
        val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        soundPool = SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(SOUND_POOL_MAX)
                .build()
        // SoundPool loads in the background, so a playPulse call made before loading finishes may
        // produce no sound.
        soundPulse = soundPool.load(context, R.raw.pulse, 1)
    }

    fun playPulse(): Int {
        return play(soundPool, soundPulse)
    }

    private fun play(soundPool: SoundPool, sound: Int): Int {
        // Priority 1 with loop 0 plays the sound once. The result is the stream ID, or 0 if
        // playback failed.
        return soundPool.play(sound, VOLUME_FULL, VOLUME_FULL, 1, LOOP_NONE, PLAY_SPEED_NORMAL)
    }

    companion object {
        /**
         * Allows at most two overlapping streams, so rapid pulses do not stack without limit.
         */
        private const val SOUND_POOL_MAX = 2
        private const val LOOP_NONE = 0
        private const val VOLUME_FULL = 1.0f
        private const val PLAY_SPEED_NORMAL = 1.0f
    }
}
