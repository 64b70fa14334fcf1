package com.dataeye.c;

import android.util.Log;

/**
 * The package's log line.
 */
class DebugLog {
	static void log(String message) {
		Log.d("DataEye", message);
	}
}
