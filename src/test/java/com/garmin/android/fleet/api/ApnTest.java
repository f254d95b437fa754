/*
 * Checks Apn's validating setters, which return false and keep the old value on bad input, and the
 * bearer flags that toString shows.
 */
package com.garmin.android.fleet.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ApnTest {

	@Test
	public void settersAcceptValidValuesAndKeepTheOldOnRejection() {
		Apn apn = new Apn("Carrier", "internet");
		assertTrue(apn.isValid());

		// An empty or null name and an empty apn are refused, and the original values remain.
		assertFalse(apn.setName(""));
		assertFalse(apn.setName(null));
		assertFalse(apn.setApn(""));
		assertEquals("Carrier", apn.getName());
		assertEquals("internet", apn.getApn());

		assertTrue(apn.setPort("8080"));
		// A port must be all digits, and null is accepted and clears it.
		assertFalse(apn.setPort("80a"));
		assertEquals("8080", apn.getPort());
		assertTrue(apn.setPort(null));
		assertNull(apn.getPort());
		// An eleven-digit MMS port is refused even though it is all digits, while "80" is
		// accepted.
		assertFalse(apn.setMmsPort("99999999999"));
		assertTrue(apn.setMmsPort("80"));

		// The MCC must be exactly three digits, and null is accepted.
		assertTrue(apn.setMcc("310"));
		assertFalse(apn.setMcc("31"));
		assertFalse(apn.setMcc("3100"));
		assertFalse(apn.setMcc("31a"));
		assertEquals("310", apn.getMcc());
		assertTrue(apn.setMcc(null));

		assertFalse(new Apn("", "internet").isValid());
		assertFalse(new Apn("Carrier", null).isValid());
	}

	@Test
	public void bearersAndToString() {
		Apn apn = new Apn("Carrier", "internet");
		apn.setBearerEnabled(Apn.Bearer.LTE, true);
		assertTrue(apn.isBearerEnabled(Apn.Bearer.LTE));
		assertFalse(apn.isBearerEnabled(Apn.Bearer.GPRS));

		String text = apn.toString();
		assertTrue(text, text.startsWith("name=Carrier apn=internet proxy=null port=null "));
		String flags = "";
		// toString ends with one bracketed flag per Bearer in declaration order, true only for LTE
		// here.
		for (Apn.Bearer bearer : Apn.Bearer.values()) {
			flags += "[" + (bearer == Apn.Bearer.LTE) + "]";
		}
		assertTrue(text, text.endsWith(" bearer=" + flags));
	}
}
