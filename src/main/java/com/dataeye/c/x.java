package com.dataeye.c;

import android.util.Log;

/**
 * The package's log line.
 */
class x {
	static void a(String paramString) {
		Log.d("DataEye", paramString);
	}
}
