package com.garmin.android.fleet.api;

import java.io.Serializable;

/**
 * A latitude and a longitude in semicircles: 2^31 semicircles make 180 degrees.
 */
public class SemicirclePoint implements NavigationProvider.RoutePoint, Serializable {
	private int latitude;
	private int longitude;

	public SemicirclePoint(int latitude, int longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public int getLatitude() {
		return latitude;
	}

	public int getLongitude() {
		return longitude;
	}
}
