package com.garmin.android.fleet.api;

/**
 * Which location to report: the raw GPS position, or the position snapped to the road.
 */
public enum LocationMode {
	LOCATION_RAW,
	LOCATION_SNAP_TO_ROAD
}
