// Stand-in for the Sina Weibo SDK (not served by any registry): only the members this app calls.
package com.sina.weibo.sdk.a;

import android.os.Bundle;

/** Told the outcome of a Weibo authorisation. */
public interface c {
	void a();

	void a(Bundle values);

	void a(com.sina.weibo.sdk.d.b error);
}
