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
import java.util.Set;

/**
 * Gathers device IDs and subscriber IDs from every telephony service it can reach, including
 * per-slot lookups by reflection. Lookup failures give null or are skipped, so callers get partial
 * results instead of exceptions.
 */
public class SimInfoUtil {
	/**
	 * Each name is tried in turn by getDeviceIds and getSubscriberIds. "SpreadDoubleSim" is not a
	 * service name; TelephonyManagerFactory resolves it to one.
	 */
	private static String[] serviceNames = { "phone", "phone1", "phone2", "SpreadDoubleSim" };

	// Package access for TelephonyManagerFactory
	static TelephonyManager getServiceTelephonyManager(Context paramContext, String paramString) {
		return getTelephonyManager(paramContext, paramString);
	}

	/**
	 * True when every char equals the first, e.g. "111111111111". Null gives false; an empty
	 * string gives true because the loop never runs.
	 */
	private static Boolean isAllSameChar(String str) {
		if(str == null){
			return false;
		}
		char tag = '0';
		if (str.length() > 0) {
			tag = str.charAt(0);
		}
		Boolean result = true;
		for (int i = 0; i < str.length(); i++) {
			if (tag != str.charAt(i)) {
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * Passes type 0 to every slot helper. The result is never null, may be empty, holds no exact
	 * duplicates and has HashMap key order, not discovery order.
	 */
	public static List getDeviceIds(Context paramContext) {
		Map localHashMap = new HashMap();
		List localArrayList1 = new ArrayList();
		List localArrayList2 = new ArrayList();
		String[] arrayOfString = serviceNames;
		for (String name : arrayOfString) {
			TelephonyManager localTelephonyManager = TelephonyManagerFactory.get(paramContext, name);
			if (localTelephonyManager != null) {
				String deviceId = localTelephonyManager.getDeviceId();
				// The untrimmed ID is stored while the slot helpers store trimmed ones. The map
				// below compares exact strings, so values that differ only in surrounding
				// whitespace both survive.
				if ((deviceId != null) && (isValidNumber(deviceId.trim())))
					localArrayList2.add(deviceId);
			}
		}
		// Each helper returns null when its API is missing or any call fails; null and empty lists
		// are both skipped.
		List localList1 = getQualcommDoubleSimNumber(paramContext, 0);
		if ((localList1 != null) && (localList1.size() > 0))
			localArrayList2.addAll(localList1);
		List localList2 = getMtkDoubleSimNumber(paramContext, 0);
		if ((localList2 != null) && (localList2.size() > 0))
			localArrayList2.addAll(localList2);
		List localList3 = getMtkSecondDoubleSimNumber(paramContext, 0);
		if ((localList3 != null) && (localList3.size() > 0))
			localArrayList2.addAll(localList3);
		List localList4 = getAndroidLDoubleSimNumber(paramContext, 0);
		if ((localList4 != null) && (localList4.size() > 0))
			localArrayList2.addAll(localList4);
		// Deduplicate through the map keys
		for (String str : (List<String>) localArrayList2) {
			if ((str != null) && isValidNumber(str.trim()))
				localHashMap.put(str, "");
		}
		for (String key : (Set<String>) localHashMap.keySet())
			localArrayList1.add(key);
		return localArrayList1;
	}

	/**
	 * Type 0 reads device IDs and type 1 subscriber IDs. Any other type leaves both strings empty,
	 * giving an empty list. A slot that returns null throws on trim, and the catch turns that into
	 * null for both slots.
	 */
	public static List getQualcommDoubleSimNumber(Context paramContext, int type) {
		try {
			Class localClass = Class.forName("android.telephony.MSimTelephonyManager");
			Object localObject = paramContext.getSystemService("phone_msim");
			if (localObject == null) {
				return null;
			} else {
				// Slots are fixed at 0 and 1 here; the other helpers first try platform constants.
				Integer SLOT_1 = 0;
				Integer SLOT_2 = 1;
				String device_id0 = "";
				String device_id1 = "";
				if (type == 0) {
					Method m = localClass.getMethod("getDeviceId", new Class[] { Integer.TYPE });
					device_id0 = ((String) m.invoke(localObject, new Object[] { SLOT_1 })).trim();
					device_id1 = ((String) m.invoke(localObject, new Object[] { SLOT_2 })).trim();
				} else if (type == 1) {
					Method m = localClass.getMethod("getSubscriberId", new Class[] { Integer.TYPE });
					device_id0 = ((String) m.invoke(localObject, new Object[] { SLOT_1 })).trim();
					device_id1 = ((String) m.invoke(localObject, new Object[] { SLOT_2 })).trim();
				}
				List localArrayList = new ArrayList();
				if (isValidNumber(device_id0))
					localArrayList.add(device_id0);
				if (isValidNumber(device_id1))
					localArrayList.add(device_id1);
				return localArrayList;
			}
		} catch (Exception e) {
			x.a("getQualcommDoubleSimNumber : " + e.getMessage());
			return null;
		}
	}

	/**
	 * Null for a null context or for a service that is not a TelephonyManager.
	 */
	private static TelephonyManager getTelephonyManager(Context paramContext, String paramString) {
		if (paramContext == null)
			return null;
		Object localObject = paramContext.getSystemService(paramString);
		if ((localObject instanceof TelephonyManager))
			return (TelephonyManager) localObject;
		return null;
	}

	/**
	 * Accepts lengths 11 to 19 inclusive that are not one repeated char. Length is measured before
	 * trimming, the repeat check after. "12345678901" (11) passes, "1234567890" (10) fails,
	 * "000000000000000" fails.
	 */
	private static Boolean isValidNumber(String paramString) {
		if (paramString == null) {
			return false;
		}
		Integer localInteger = Integer.valueOf(paramString.length());
		if ((localInteger.intValue() > 10) && (localInteger.intValue() < 20)) {
			if (!isAllSameChar(paramString.trim())) {
				return Boolean.valueOf(true);
			}
		}
		return Boolean.valueOf(false);
	}

	/**
	 * Same flow as getDeviceIds, with type 1 passed to every helper.
	 */
	public static List getSubscriberIds(Context paramContext) {
		Map localHashMap = new HashMap();
		List localArrayList1 = new ArrayList();
		List localArrayList2 = new ArrayList();
		String[] arrayOfString = serviceNames;
		for (String serviceName : arrayOfString) {
			TelephonyManager localTelephonyManager = TelephonyManagerFactory.get(paramContext, serviceName);
			if (localTelephonyManager != null) {
				String SubscriberId = localTelephonyManager.getSubscriberId();
				if ((SubscriberId != null) && (isValidNumber(SubscriberId.trim()))) {
					localArrayList2.add(SubscriberId);
				}
			}
		}
		List localList1 = getQualcommDoubleSimNumber(paramContext, 1);
		if ((localList1 != null) && (localList1.size() > 0))
			localArrayList2.addAll(localList1);
		List localList2 = getMtkDoubleSimNumber(paramContext, 1);
		if ((localList2 != null) && (localList2.size() > 0))
			localArrayList2.addAll(localList2);
		List localList3 = getMtkSecondDoubleSimNumber(paramContext, 1);
		if ((localList3 != null) && (localList3.size() > 0))
			localArrayList2.addAll(localList3);
		List localList4 = getAndroidLDoubleSimNumber(paramContext, 1);
		if ((localList4 != null) && (localList4.size() > 0))
			localArrayList2.addAll(localList4);
		// Deduplicate through the map keys
		for (String str : (List<String>) localArrayList2) {
			if ((str != null) && (isValidNumber(str.trim())))
				localHashMap.put(str, "");
		}
		for (String key : (Set<String>) localHashMap.keySet())
			localArrayList1.add(key);
		return localArrayList1;
	}

	/**
	 * Slot numbers come from Phone.GEMINI_SIM_1 and GEMINI_SIM_2, or 0 and 1 when those fields are
	 * absent. A missing Phone class is not covered by the inner catch and gives null. A type other
	 * than 0 or 1 leaves the method name empty, so the lookup throws and the result is null.
	 */
	private static List getMtkDoubleSimNumber(Context paramContext, int type) {
		try {
			TelephonyManager localTelephonyManager = getPhoneTelephonyManager(paramContext);
			if (localTelephonyManager == null) {
				return null;
			} else {
				Class localClass = Class.forName("com.android.internal.telephony.Phone");
				Integer SLOT_1;
				Integer SLOT_2;
				try {
					Field f = localClass.getField("GEMINI_SIM_1");
					f.setAccessible(true);
					SLOT_1 = (Integer) f.get(null);

					Field f2 = localClass.getField("GEMINI_SIM_2");
					f2.setAccessible(true);
					SLOT_2 = (Integer) f2.get(null);
				} catch (Exception localException2) {
					SLOT_1 = Integer.valueOf(0);
					SLOT_2 = Integer.valueOf(1);
				}
				String methodName = "";
				if (type == 0) {
					methodName = "getDeviceIdGemini";
				} else if (type == 1) {
					methodName = "getSubscriberIdGemini";
				}
				// getDeclaredMethod only finds methods declared on TelephonyManager itself, not
				// inherited ones.
				Method m = TelephonyManager.class.getDeclaredMethod(methodName, new Class[] { Integer.TYPE });
				String id1 = ((String) m.invoke(localTelephonyManager, new Object[] { SLOT_1 })).trim();
				String id2 = ((String) m.invoke(localTelephonyManager, new Object[] { SLOT_2 })).trim();
				List localArrayList = new ArrayList();
				if (isValidNumber(id1))
					localArrayList.add(id1);
				if (isValidNumber(id2))
					localArrayList.add(id2);
				return localArrayList;
			}
		} catch (Exception e) {
			x.a("getMtkDoubleSimNumber : " + e.getMessage());
			return null;
		}
	}

	/**
	 * "" when no phone service is available; otherwise whatever the platform returns.
	 */
	public static String getSimOperator(Context paramContext) {
		TelephonyManager localTelephonyManager = getPhoneTelephonyManager(paramContext);
		if (localTelephonyManager == null) {
			return "";
		}
		return localTelephonyManager.getSimOperator();
	}

	/**
	 * Gets one manager per slot through getDefault(int). A null manager or null ID throws and is
	 * caught, dropping both slots.
	 */
	private static List getMtkSecondDoubleSimNumber(Context paramContext, int type) {
		try {
			TelephonyManager localTelephonyManager = getPhoneTelephonyManager(paramContext);
			if (localTelephonyManager == null) {
				return null;
			} else {
				Class localClass = Class.forName("com.android.internal.telephony.Phone");
				Integer SLOT_1;
				Integer SLOT_2;
				try {
					Field f = localClass.getField("GEMINI_SIM_1");
					f.setAccessible(true);
					SLOT_1 = (Integer) f.get(null);

					Field f2 = localClass.getField("GEMINI_SIM_2");
					f2.setAccessible(true);
					SLOT_2 = (Integer) f2.get(null);
				} catch (Exception localException2) {
					SLOT_1 = Integer.valueOf(0);
					SLOT_2 = Integer.valueOf(1);
				}

				Method m = TelephonyManager.class.getMethod("getDefault", new Class[] { Integer.TYPE });
				TelephonyManager localTelephonyManager2 = (TelephonyManager) m.invoke(localTelephonyManager,
						new Object[] { SLOT_1 });
				TelephonyManager localTelephonyManager3 = (TelephonyManager) m.invoke(localTelephonyManager,
						new Object[] { SLOT_2 });
				String str1 = "";
				String str2 = "";
				if (type == 0) {
					str1 = localTelephonyManager2.getDeviceId().trim();
					str2 = localTelephonyManager3.getDeviceId().trim();
				} else if (type == 1) {
					str1 = localTelephonyManager2.getSubscriberId().trim();
					str2 = localTelephonyManager3.getSubscriberId().trim();
				}
				List localArrayList = new ArrayList();
				if (isValidNumber(str1))
					localArrayList.add(str1);
				if (isValidNumber(str2))
					localArrayList.add(str2);
				return localArrayList;
			}
		} catch (Exception e) {
			x.a("getMtkSecondDoubleSimNumber : " + e.getMessage());
			return null;
		}
	}

	/**
	 * Lowercase country code, except zh-cn, zh-tw, pt-br and pt-pt, and "en" for every English
	 * locale. zh_HK gives "hk", en_GB gives "en", fr_FR gives "fr". A null context throws.
	 */
	public static String getLocaleTag(Context paramContext) {
		Locale localLocale = paramContext.getResources().getConfiguration().locale;
		String str1 = localLocale.getCountry().toLowerCase();
		String str2 = localLocale.getLanguage().toLowerCase();
		if ("zh".equals(str2)) {
			if ("cn".equals(str1))
				str1 = "zh-cn";
			else if ("tw".equals(str1))
				str1 = "zh-tw";
		} else if ("pt".equals(str2)) {
			if ("br".equals(str1))
				str1 = "pt-br";
			else if ("pt".equals(str1))
				str1 = "pt-pt";
		} else if ("en".equals(str2))
			str1 = "en";
		return str1;
	}

	/**
	 * SIM ids come from PhoneConstants.SIM_ID_1 and SIM_ID_2, with 0 and 1 as fallback. A null ID
	 * fails at isEmpty and gives null from the catch.
	 */
	private static List getAndroidLDoubleSimNumber(Context paramContext, int type) {
		try {
			TelephonyManager localTelephonyManager = getPhoneTelephonyManager(paramContext);
			if (localTelephonyManager == null) {
				return null;
			} else {
				Class localClass = Class.forName("com.android.internal.telephony.PhoneConstants");
				Integer SIM_ID_1;
				Integer SIM_ID_2;
				try {
					Field f = localClass.getField("SIM_ID_1");
					f.setAccessible(true);
					SIM_ID_1 = (Integer) f.get(null);

					Field f2 = localClass.getField("SIM_ID_2");
					f2.setAccessible(true);
					SIM_ID_2 = (Integer) f2.get(null);
				} catch (Exception e) {
					SIM_ID_1 = Integer.valueOf(0);
					SIM_ID_2 = Integer.valueOf(1);
				}
				String device_id0 = "";
				String device_id1 = "";
				if (type == 0) {
					Method m = TelephonyManager.class.getDeclaredMethod("getDeviceId", new Class[] { Integer.TYPE });
					device_id0 = (String) m.invoke(localTelephonyManager, new Object[] { SIM_ID_1 });
					if (!device_id0.isEmpty()) {
						device_id0 = device_id0.trim();
					}
					device_id1 = (String) m.invoke(localTelephonyManager, new Object[] { SIM_ID_2 });
					if (!device_id1.isEmpty()) {
						device_id1 = device_id1.trim();
					}
				} else if (type == 1) {
					Method m = TelephonyManager.class.getDeclaredMethod("getSubscriberId", new Class[] { Integer.TYPE });
					device_id0 = (String) m.invoke(localTelephonyManager, new Object[] { SIM_ID_1 });
					if (!device_id0.isEmpty()) {
						device_id0 = device_id0.trim();
					}
					device_id1 = (String) m.invoke(localTelephonyManager, new Object[] { SIM_ID_2 });
					if (!device_id1.isEmpty()) {
						device_id1 = device_id1.trim();
					}
				}
				List localArrayList = new ArrayList();
				if (isValidNumber(device_id0))
					localArrayList.add(device_id0);
				if (isValidNumber(device_id1))
					localArrayList.add(device_id1);
				return localArrayList;
			}
		} catch (Exception localException1) {
			x.a("getAndroidLDoubleSimNumber : " + localException1.getMessage());
		}
		return null;
	}

	private static TelephonyManager getPhoneTelephonyManager(Context paramContext) {
		if (paramContext == null)
			return null;
		Object localObject = paramContext.getSystemService("phone");
		if ((localObject instanceof TelephonyManager))
			return (TelephonyManager) localObject;
		return null;
	}
}
