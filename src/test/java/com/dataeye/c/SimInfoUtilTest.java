/*
 * Robolectric tests of SimInfoUtil against a shadowed TelephonyManager with READ_PHONE_STATE
 * granted. Device ids from the default and per-slot getters come back once each, with rejected
 * values dropped, and subscriber ids are filtered the same way. The SIM operator and a locale tag
 * are read from the device.
 */
package com.dataeye.c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimInfoUtilTest {
	private Context context;
	private ShadowTelephonyManager phone;

	@Before
	public void setUp() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		context = app;
		phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
	}

	/**
	 * Copies and sorts, so the check ignores the order in which the ids come back.
	 */
	private static List<String> sorted(List ids) {
		List<String> list = new ArrayList<String>(ids);
		Collections.sort(list);
		return list;
	}

	@Test
	public void idsKeepValidNumbersOnce() {
		// The default id and slot 0's are equal, so it appears once.
		phone.setDeviceId("358240051111110");
		phone.setDeviceId(0, "358240051111110");
		phone.setDeviceId(1, "490154203237518");
		assertEquals(Arrays.asList("358240051111110", "490154203237518"), sorted(SimInfoUtil.getDeviceIds(context)));

		// Both new values are rejected, leaving only slot 1's.
		phone.setDeviceId("1234567890");
		phone.setDeviceId(0, "111111111111111");
		assertEquals(Arrays.asList("490154203237518"), sorted(SimInfoUtil.getDeviceIds(context)));

		phone.setSubscriberId("460001234567890");
		assertEquals(Arrays.asList("460001234567890"), SimInfoUtil.getSubscriberIds(context));
		// A ten-digit subscriber id is not accepted, giving an empty list.
		phone.setSubscriberId("4600012345");
		assertEquals(Collections.emptyList(), SimInfoUtil.getSubscriberIds(context));
	}

	@Test
	public void simOperatorAndLocaleTag() {
		phone.setSimOperator("46001");
		assertEquals("46001", SimInfoUtil.getSimOperator(context));

		// Chinese and Portuguese keep the region, lowercased; English and French give the language
		// alone.
		String[][] cases = { { "zh-rCN", "zh-cn" }, { "pt-rBR", "pt-br" }, { "en-rGB", "en" }, { "fr-rFR", "fr" } };
		for (String[] c : cases) {
			RuntimeEnvironment.setQualifiers(c[0]);
			assertEquals(c[0], c[1], SimInfoUtil.getLocaleTag(context));
		}
	}
}
