package com.beldevo.lyyhds.c;

/**
 * Told the result of a router function that StoneOp ran: a set's result code, or a get's bean.
 */
public interface ItemCallback {
	void onResultCode(int result);

	/**
	 * value may be null; ServerAdbTask reports that as -1.
	 */
	void onResult(Object value);
}
