// Stand-in for the code protector's runtime, whose fixfunc restored the hidden method bodies.
// Every body is plain Java in this project, so there is nothing to restore: fixfunc does nothing.
package com.ali;

public class fixHelper {
	public static void fixfunc(int[] indexes) {
	}
}
