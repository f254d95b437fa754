package com.garmin.android.fleet.api;

/**
 * The kind of truck; the first constant means that no type is set.
 */
public enum TruckTypes {
	TRUCK_TYPE_NONE,
	TRUCK_TYPE_STANDARD,
	TRUCK_TYPE_DELIVERY,
	TRUCK_TYPE_TANKER
}
