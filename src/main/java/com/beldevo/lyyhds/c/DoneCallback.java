package com.beldevo.lyyhds.c;

/**
 * Called by the title bar's back action when it is set.
 */
public interface DoneCallback {
	/**
	 * Gets no arguments; the implementation decides what back then does.
	 */
	void onDone();
}
