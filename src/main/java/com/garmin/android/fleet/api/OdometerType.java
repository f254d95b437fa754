package com.garmin.android.fleet.api;

/**
 * Identifies one of the device's odometers.
 */
public enum OdometerType {
	ODOMETER_TOTAL,
	ODOMETER_TRIP
}
