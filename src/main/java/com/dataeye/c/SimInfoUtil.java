/*
 * Collects device IDs and subscriber IDs for each SIM slot a phone exposes, and also reports the
 * SIM operator and a locale tag. getDeviceIds and getSubscriberIds first query the telephony
 * services named in serviceNames, then run four reflective dual-SIM probes. Each probe returns
 * null when its classes or methods are missing. Every candidate must pass isValidNumber, and
 * duplicates are dropped through HashMap keys, so the order of the result is not defined. Failures
 * inside the probes go to DebugLog.log instead of being thrown.
 */
package com.dataeye.c;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SimInfoUtil {
	/**
	 * Tried in order. TelephonyManagerFactory handles the last entry specially by asking a system
	 * factory for the service name to use.
	 */
	private static String[] serviceNames = { "phone", "phone1", "phone2", "SpreadDoubleSim" };

	// Package access for TelephonyManagerFactory
	static TelephonyManager getServiceTelephonyManager(Context context, String serviceName) {
		return getTelephonyManager(context, serviceName);
	}

	/**
	 * Returns true when every character equals the first. The empty string also returns true
	 * because the loop never runs, and null returns false.
	 */
	private static boolean isAllSameChar(String str) {
		if(str == null){
			return false;
		}
		char tag = '0';
		if (str.length() > 0) {
			tag = str.charAt(0);
		}
		boolean result = true;
		for (int i = 0; i < str.length(); i++) {
			if (tag != str.charAt(i)) {
				result = false;
				break;
			}
		}
		return result;
	}

	public static List getDeviceIds(Context context) {
		Map<String, String> uniqueIds = new HashMap<>();
		List<String> result = new ArrayList<>();
		List<String> found = new ArrayList<>();
		for (String name : serviceNames) {
			// Managers the factory cannot obtain come back null and are skipped.
			TelephonyManager manager = TelephonyManagerFactory.get(context, name);
			if (manager != null) {
				String deviceId = manager.getDeviceId();
				if ((deviceId != null) && (isValidNumber(deviceId.trim())))
					found.add(deviceId);
			}
		}
		// Type 0 asks each probe for device IDs; null or empty results are skipped.
		List qualcommIds = getQualcommDoubleSimNumber(context, 0);
		if ((qualcommIds != null) && (qualcommIds.size() > 0))
			found.addAll(qualcommIds);
		List mtkIds = getMtkDoubleSimNumber(context, 0);
		if ((mtkIds != null) && (mtkIds.size() > 0))
			found.addAll(mtkIds);
		List mtkSecondIds = getMtkSecondDoubleSimNumber(context, 0);
		if ((mtkSecondIds != null) && (mtkSecondIds.size() > 0))
			found.addAll(mtkSecondIds);
		List androidLIds = getAndroidLDoubleSimNumber(context, 0);
		if ((androidLIds != null) && (androidLIds.size() > 0))
			found.addAll(androidLIds);
		// Deduplicate through the map keys
		for (String str : found) {
			// The trim applies only to the check; the untrimmed string becomes the key.
			if ((str != null) && isValidNumber(str.trim()))
				uniqueIds.put(str, "");
		}
		// HashMap key order is unspecified, so callers cannot rely on slot order in the result.
		for (String key : uniqueIds.keySet())
			result.add(key);
		return result;
	}

	/**
	 * Type 0 reads device IDs and type 1 reads subscriber IDs; any other type yields an empty
	 * list. Returns null if the "phone_msim" service is missing or any reflective step throws, for
	 * example when MSimTelephonyManager does not exist.
	 */
	public static List getQualcommDoubleSimNumber(Context context, int type) {
		try {
			Class msimClass = Class.forName("android.telephony.MSimTelephonyManager");
			Object msimManager = context.getSystemService("phone_msim");
			if (msimManager == null) {
				return null;
			} else {
				Integer SLOT_1 = 0;
				Integer SLOT_2 = 1;
				String id1 = "";
				String id2 = "";
				if (type == 0) {
					Method m = msimClass.getMethod("getDeviceId", new Class[] { Integer.TYPE });
					// If the invoked method returns null, trim throws, and the outer catch turns
					// that into a null return.
					id1 = ((String) m.invoke(msimManager, new Object[] { SLOT_1 })).trim();
					id2 = ((String) m.invoke(msimManager, new Object[] { SLOT_2 })).trim();
				} else if (type == 1) {
					Method m = msimClass.getMethod("getSubscriberId", new Class[] { Integer.TYPE });
					id1 = ((String) m.invoke(msimManager, new Object[] { SLOT_1 })).trim();
					id2 = ((String) m.invoke(msimManager, new Object[] { SLOT_2 })).trim();
				}
				List ids = new ArrayList();
				if (isValidNumber(id1))
					ids.add(id1);
				if (isValidNumber(id2))
					ids.add(id2);
				return ids;
			}
		} catch (Exception e) {
			DebugLog.log("getQualcommDoubleSimNumber : " + e.getMessage());
			return null;
		}
	}

	private static TelephonyManager getTelephonyManager(Context context, String serviceName) {
		if (context == null)
			return null;
		// Anything that is not a TelephonyManager, including null, yields null.
		Object service = context.getSystemService(serviceName);
		if ((service instanceof TelephonyManager))
			return (TelephonyManager) service;
		return null;
	}

	private static boolean isValidNumber(String number) {
		if (number == null) {
			return false;
		}
		// Accepts 11 to 19 characters that are not all the same. "123456789012345" passes,
		// "000000000000000" fails the same-character test, and a 10-digit value fails on length.
		// Length is checked on the untrimmed string.
		if ((number.length() > 10) && (number.length() < 20)) {
			if (!isAllSameChar(number.trim())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Works like getDeviceIds, but asks every source for subscriber IDs (type 1).
	 */
	public static List getSubscriberIds(Context context) {
		Map<String, String> uniqueIds = new HashMap<>();
		List<String> result = new ArrayList<>();
		List<String> found = new ArrayList<>();
		for (String serviceName : serviceNames) {
			TelephonyManager manager = TelephonyManagerFactory.get(context, serviceName);
			if (manager != null) {
				String subscriberId = manager.getSubscriberId();
				if ((subscriberId != null) && (isValidNumber(subscriberId.trim()))) {
					found.add(subscriberId);
				}
			}
		}
		List qualcommIds = getQualcommDoubleSimNumber(context, 1);
		if ((qualcommIds != null) && (qualcommIds.size() > 0))
			found.addAll(qualcommIds);
		List mtkIds = getMtkDoubleSimNumber(context, 1);
		if ((mtkIds != null) && (mtkIds.size() > 0))
			found.addAll(mtkIds);
		List mtkSecondIds = getMtkSecondDoubleSimNumber(context, 1);
		if ((mtkSecondIds != null) && (mtkSecondIds.size() > 0))
			found.addAll(mtkSecondIds);
		List androidLIds = getAndroidLDoubleSimNumber(context, 1);
		if ((androidLIds != null) && (androidLIds.size() > 0))
			found.addAll(androidLIds);
		// Deduplicate through the map keys
		for (String str : found) {
			if ((str != null) && (isValidNumber(str.trim())))
				uniqueIds.put(str, "");
		}
		for (String key : uniqueIds.keySet())
			result.add(key);
		return result;
	}

	/**
	 * Reads per-slot IDs through the getDeviceIdGemini or getSubscriberIdGemini methods. Slot
	 * indexes come from Phone.GEMINI_SIM_1 and GEMINI_SIM_2 when those fields exist, and fall back
	 * to 0 and 1 otherwise.
	 */
	private static List getMtkDoubleSimNumber(Context context, int type) {
		try {
			TelephonyManager manager = getPhoneTelephonyManager(context);
			if (manager == null) {
				return null;
			} else {
				Class phoneClass = Class.forName("com.android.internal.telephony.Phone");
				Integer SLOT_1;
				Integer SLOT_2;
				try {
					Field f = phoneClass.getField("GEMINI_SIM_1");
					f.setAccessible(true);
					SLOT_1 = (Integer) f.get(null);

					Field f2 = phoneClass.getField("GEMINI_SIM_2");
					f2.setAccessible(true);
					SLOT_2 = (Integer) f2.get(null);
				} catch (Exception e) {
					SLOT_1 = 0;
					SLOT_2 = 1;
				}
				String methodName = "";
				if (type == 0) {
					methodName = "getDeviceIdGemini";
				} else if (type == 1) {
					methodName = "getSubscriberIdGemini";
				}
				// For a type other than 0 or 1 the method name stays empty, the lookup throws
				// NoSuchMethodException, and the method returns null.
				Method m = TelephonyManager.class.getDeclaredMethod(methodName, new Class[] { Integer.TYPE });
				String id1 = ((String) m.invoke(manager, new Object[] { SLOT_1 })).trim();
				String id2 = ((String) m.invoke(manager, new Object[] { SLOT_2 })).trim();
				List ids = new ArrayList();
				if (isValidNumber(id1))
					ids.add(id1);
				if (isValidNumber(id2))
					ids.add(id2);
				return ids;
			}
		} catch (Exception e) {
			DebugLog.log("getMtkDoubleSimNumber : " + e.getMessage());
			return null;
		}
	}

	/**
	 * Returns the empty string when the phone service is unavailable, otherwise the manager's
	 * getSimOperator value.
	 */
	public static String getSimOperator(Context context) {
		TelephonyManager manager = getPhoneTelephonyManager(context);
		if (manager == null) {
			return "";
		}
		return manager.getSimOperator();
	}

	/**
	 * Gets a separate TelephonyManager for each slot by invoking getDefault(int) on
	 * TelephonyManager, then reads IDs from each with the public getters. Slot indexes are
	 * resolved as in getMtkDoubleSimNumber.
	 */
	private static List getMtkSecondDoubleSimNumber(Context context, int type) {
		try {
			TelephonyManager manager = getPhoneTelephonyManager(context);
			if (manager == null) {
				return null;
			} else {
				Class phoneClass = Class.forName("com.android.internal.telephony.Phone");
				Integer SLOT_1;
				Integer SLOT_2;
				try {
					Field f = phoneClass.getField("GEMINI_SIM_1");
					f.setAccessible(true);
					SLOT_1 = (Integer) f.get(null);

					Field f2 = phoneClass.getField("GEMINI_SIM_2");
					f2.setAccessible(true);
					SLOT_2 = (Integer) f2.get(null);
				} catch (Exception e) {
					SLOT_1 = 0;
					SLOT_2 = 1;
				}

				Method m = TelephonyManager.class.getMethod("getDefault", new Class[] { Integer.TYPE });
				TelephonyManager slot1Manager = (TelephonyManager) m.invoke(manager,
						new Object[] { SLOT_1 });
				TelephonyManager slot2Manager = (TelephonyManager) m.invoke(manager,
						new Object[] { SLOT_2 });
				String id1 = "";
				String id2 = "";
				// Any other type leaves both IDs empty; they fail isValidNumber, so an empty list
				// is returned.
				if (type == 0) {
					id1 = slot1Manager.getDeviceId().trim();
					id2 = slot2Manager.getDeviceId().trim();
				} else if (type == 1) {
					id1 = slot1Manager.getSubscriberId().trim();
					id2 = slot2Manager.getSubscriberId().trim();
				}
				List ids = new ArrayList();
				if (isValidNumber(id1))
					ids.add(id1);
				if (isValidNumber(id2))
					ids.add(id2);
				return ids;
			}
		} catch (Exception e) {
			DebugLog.log("getMtkSecondDoubleSimNumber : " + e.getMessage());
			return null;
		}
	}

	/**
	 * Builds a lowercase region tag from the configured locale. For zh and pt, the countries cn/tw
	 * and br/pt get combined tags, and any English locale yields "en". Every other case returns
	 * the bare country code. Examples: zh_TW gives "zh-tw", de_DE gives "de", zh_HK gives "hk".
	 */
	public static String getLocaleTag(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		String tag = locale.getCountry().toLowerCase();
		String language = locale.getLanguage().toLowerCase();
		if ("zh".equals(language)) {
			if ("cn".equals(tag))
				tag = "zh-cn";
			else if ("tw".equals(tag))
				tag = "zh-tw";
		} else if ("pt".equals(language)) {
			if ("br".equals(tag))
				tag = "pt-br";
			else if ("pt".equals(tag))
				tag = "pt-pt";
		} else if ("en".equals(language))
			tag = "en";
		return tag;
	}

	/**
	 * Reads per-slot IDs through getDeviceId(int) or getSubscriberId(int) on TelephonyManager.
	 * Slot IDs come from PhoneConstants.SIM_ID_1 and SIM_ID_2, or 0 and 1 when those fields are
	 * absent.
	 */
	private static List getAndroidLDoubleSimNumber(Context context, int type) {
		try {
			TelephonyManager manager = getPhoneTelephonyManager(context);
			if (manager == null) {
				return null;
			} else {
				Class phoneConstants = Class.forName("com.android.internal.telephony.PhoneConstants");
				Integer SIM_ID_1;
				Integer SIM_ID_2;
				try {
					Field f = phoneConstants.getField("SIM_ID_1");
					f.setAccessible(true);
					SIM_ID_1 = (Integer) f.get(null);

					Field f2 = phoneConstants.getField("SIM_ID_2");
					f2.setAccessible(true);
					SIM_ID_2 = (Integer) f2.get(null);
				} catch (Exception e) {
					SIM_ID_1 = 0;
					SIM_ID_2 = 1;
				}
				String id1 = "";
				String id2 = "";
				if (type == 0) {
					Method m = TelephonyManager.class.getDeclaredMethod("getDeviceId", new Class[] { Integer.TYPE });
					id1 = (String) m.invoke(manager, new Object[] { SIM_ID_1 });
					// If the invoked method returns null, isEmpty throws NullPointerException,
					// which the catch below logs before returning null.
					if (!id1.isEmpty()) {
						id1 = id1.trim();
					}
					id2 = (String) m.invoke(manager, new Object[] { SIM_ID_2 });
					if (!id2.isEmpty()) {
						id2 = id2.trim();
					}
				} else if (type == 1) {
					Method m = TelephonyManager.class.getDeclaredMethod("getSubscriberId", new Class[] { Integer.TYPE });
					id1 = (String) m.invoke(manager, new Object[] { SIM_ID_1 });
					if (!id1.isEmpty()) {
						id1 = id1.trim();
					}
					id2 = (String) m.invoke(manager, new Object[] { SIM_ID_2 });
					if (!id2.isEmpty()) {
						id2 = id2.trim();
					}
				}
				List ids = new ArrayList();
				if (isValidNumber(id1))
					ids.add(id1);
				if (isValidNumber(id2))
					ids.add(id2);
				return ids;
			}
		} catch (Exception e) {
			DebugLog.log("getAndroidLDoubleSimNumber : " + e.getMessage());
		}
		return null;
	}

	/**
	 * Same as getTelephonyManager but for the fixed "phone" service. The Gemini, getDefault and
	 * SIM_ID probes use this manager as their reflection target.
	 */
	private static TelephonyManager getPhoneTelephonyManager(Context context) {
		if (context == null)
			return null;
		Object service = context.getSystemService("phone");
		if ((service instanceof TelephonyManager))
			return (TelephonyManager) service;
		return null;
	}
}
