/*
 * Checks AddressAttribute's static accessors on a Place. It covers storing and removing an
 * Address, and setting and clearing the strings kept with that address. It also covers the
 * intersection streets, which are stored without any address.
 */
package com.garmin.android.fleet.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Address;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddressAttributeTest {

	@Test
	public void addressAndItsExtrasAreSetReadAndRemoved() {
		Place place = new Place();
		assertFalse(AddressAttribute.hasAddress(place));
		Address address = new Address(Locale.US);
		// This address gets an extras Bundle up front, while the next test checks that the setters
		// work on an address without one.
		address.setExtras(new Bundle());
		AddressAttribute.setAddress(place, address);
		// The stored Address is the very instance passed in.
		assertSame(address, AddressAttribute.getAddress(place));

		AddressAttribute.setDisplayPhoneNumber(place, "(913) 555-0100");
		AddressAttribute.setStreetNumber(place, "1200");
		AddressAttribute.setStreetName(place, "E 151st St");
		AddressAttribute.setFullState(place, "Kansas");
		assertEquals("(913) 555-0100", AddressAttribute.getDisplayPhoneNumber(place));
		assertEquals("1200", AddressAttribute.getStreetNumber(place));
		assertEquals("E 151st St", AddressAttribute.getStreetName(place));
		assertEquals("Kansas", AddressAttribute.getFullState(place));

		// Empty strings and null both clear a value, so each has method turns false afterwards.
		AddressAttribute.setDisplayPhoneNumber(place, "");
		AddressAttribute.setStreetNumber(place, "");
		AddressAttribute.setStreetName(place, null);
		AddressAttribute.setFullState(place, "");
		assertFalse(AddressAttribute.hasDisplayPhoneNumber(place));
		assertFalse(AddressAttribute.hasStreetNumber(place));
		assertFalse(AddressAttribute.hasStreetName(place));
		assertFalse(AddressAttribute.hasFullState(place));
		// A cleared value reads back as null, not as an empty string.
		assertNull(AddressAttribute.getStreetName(place));

		// Setting a null address removes it, so hasAddress is false again.
		AddressAttribute.setAddress(place, null);
		assertFalse(AddressAttribute.hasAddress(place));
	}

	@Test
	public void settersGiveAnAddressWithoutExtrasItsOwn() {
		Place place = new Place();
		AddressAttribute.setAddress(place, new Address(Locale.US));
		// An address without extras reports no street name, yet setStreetName must still store
		// one.
		assertFalse(AddressAttribute.hasStreetName(place));
		AddressAttribute.setStreetName(place, "E 151st St");
		assertEquals("E 151st St", AddressAttribute.getStreetName(place));
	}

	@Test
	public void intersectionStreetsNeedNoAddress() {
		Place place = new Place();
		assertFalse(AddressAttribute.hasIntersectionStreets(place));
		ArrayList<String> streets = new ArrayList<String>(Arrays.asList("Main St", "Elm St"));
		// No address is set on this place, and the streets are held without one.
		AddressAttribute.setIntersectionStreets(place, streets);
		assertEquals(streets, AddressAttribute.getIntersectionStreets(place));

		AddressAttribute.setIntersectionStreets(place, null);
		// Unlike the string setters, null does not remove the list: the attribute stays present
		// with a null value.
		assertTrue(AddressAttribute.hasIntersectionStreets(place));
		assertNull(AddressAttribute.getIntersectionStreets(place));
	}
}
