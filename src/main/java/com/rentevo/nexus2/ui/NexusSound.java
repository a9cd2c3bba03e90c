package com.rentevo.nexus2.ui;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

import com.rentevo.nexus2.NexusGLActivity;

/**
 * The Java side of the game's sound: the music volume and the vibrator. The engine plays the
 * sounds itself, so Java holds no player of its own to stop.
 */
public class NexusSound {
	/** Sets the music stream to volume tenths of its maximum, volume being 0 to 10. */
	public static void setVolume(int volume) {
		AudioManager audio = (AudioManager) NexusGLActivity.myActivity.getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max * volume / 10, 0);
	}

	public static void Vibrator(int time) {
		((Vibrator) NexusGLActivity.myActivity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(time);
	}

	public static void stopBGMSound() {
	}

	public static void stopAllSound() {
	}
}
