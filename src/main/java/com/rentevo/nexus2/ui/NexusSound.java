package com.rentevo.nexus2.ui;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

import com.rentevo.nexus2.NexusGLActivity;

/**
 * The Java side of the game's sound: the music stream's volume and the vibrator. The engine plays
 * the sounds itself, so stopping them silences the music stream until a volume is set again.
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
		setVolume(0);
	}

	public static void stopAllSound() {
		setVolume(0);
	}
}
