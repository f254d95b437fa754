package com.garmin.android.fleet.api;

import android.os.Bundle;

/**
 * A place and its attributes; AddressAttribute reads and writes the address attributes in them.
 */
public class Place {
	private Bundle attributes = new Bundle();

	public Bundle getAttributes() {
		return attributes;
	}
}
