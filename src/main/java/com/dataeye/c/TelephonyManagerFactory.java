/*
 * Returns the TelephonyManager for a service name, or null. For "SpreadDoubleSim" it first calls
 * PhoneFactory.getServiceName("phone", 1) by reflection to get the name to look up, and logs that
 * name. Any exception, such as the class being absent, is logged and yields null.
 */
package com.dataeye.c;

import android.content.Context;
import android.telephony.TelephonyManager;

class TelephonyManagerFactory {
	public static TelephonyManager get(Context context, String serviceName) {
		try {
			TelephonyManager manager;
			if (serviceName.equals("SpreadDoubleSim")) {
				Class phoneFactory = Class.forName("com.android.internal.telephony.PhoneFactory");
				String SPREAD_DOUBLE_SIM_SERVICE_NAME = (String) phoneFactory.getMethod("getServiceName",
						new Class[] { String.class, Integer.TYPE }).invoke(phoneFactory, new Object[] { "phone",
						Integer.valueOf(1) });
				manager = SimInfoUtil.getServiceTelephonyManager(context,
						SPREAD_DOUBLE_SIM_SERVICE_NAME);
				DebugLog.log("SPREAD_DOUBLE_SIM_SERVICE_NAME : " + SPREAD_DOUBLE_SIM_SERVICE_NAME);
			} else {
				manager = SimInfoUtil.getServiceTelephonyManager(context, serviceName);
			}
			return manager;
		} catch (Exception e) {
			DebugLog.log("Invoke TelephonyManagerFactory factory fail," + e.getMessage());
		}
		return null;
	}
}
