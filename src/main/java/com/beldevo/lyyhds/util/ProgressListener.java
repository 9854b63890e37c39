/*
 * Callback that reports progress as a single int value.
 */
package com.beldevo.lyyhds.util;

public interface ProgressListener {

    void onProgress(int progress);
}
