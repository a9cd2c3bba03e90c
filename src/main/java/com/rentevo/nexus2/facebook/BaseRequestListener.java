package com.rentevo.nexus2.facebook;

/**
 * Base of the listeners that read the answer to a Facebook request.
 */
public abstract class BaseRequestListener {
	public abstract void onComplete(String response, Object state);
}
