package com.dataeye.c;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Maps a service name to a TelephonyManager; any reflective failure gives null.
 */
class TelephonyManagerFactory {
	public static TelephonyManager get(Context paramContext, String paramString) {
		try {
			TelephonyManager localTelephonyManager;
			// A null name throws here and is caught, giving null. The marker's real service name
			// comes from PhoneFactory.getServiceName("phone", 1).
			if (paramString.equals("SpreadDoubleSim")) {
				Class localClass = Class.forName("com.android.internal.telephony.PhoneFactory");
				String SPREAD_DOUBLE_SIM_SERVICE_NAME = (String) localClass.getMethod("getServiceName",
						new Class[] { String.class, Integer.TYPE }).invoke(localClass, new Object[] { "phone",
						Integer.valueOf(1) });
				localTelephonyManager = SimInfoUtil.getServiceTelephonyManager(paramContext,
						SPREAD_DOUBLE_SIM_SERVICE_NAME);
				x.a("SPREAD_DOUBLE_SIM_SERVICE_NAME : " + SPREAD_DOUBLE_SIM_SERVICE_NAME);
			} else {
				localTelephonyManager = SimInfoUtil.getServiceTelephonyManager(paramContext, paramString);
			}
			return localTelephonyManager;
		} catch (Exception localException) {
			x.a("Invoke TelephonyManagerFactory factory fail," + localException.getMessage());
		}
		return null;
	}
}
