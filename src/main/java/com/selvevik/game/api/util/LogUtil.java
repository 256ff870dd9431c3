/*
 * Writes every message at error level under the single tag LHSDK.
 */
package com.selvevik.game.api.util;

import android.util.Log;

/**
 * The SDK's log, written to android.util.Log.
 */
public class LogUtil {
	private static final String TAG = "LHSDK";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
