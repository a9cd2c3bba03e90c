package com.rentevo.nexus2;

/**
 * Hands the UI's key and pointer events to the native engine, which draws the game.
 */
public class NexusGLRenderer {
	public static NexusGLRenderer m_renderer;

	public NexusGLRenderer() {
		m_renderer = this;
	}

	public void setTouchEvent(int type, int param1, int param2, int param3) {
		Natives.handleCletEvent(type, param1, param2, param3);
	}
}
