package com.garmin.android.fleet.api;

/**
 * How a dangerous load is carried; the first constant means that none is set.
 */
public enum CarriageTypes {
	CARRIAGE_TYPE_NONE,
	CARRIAGE_TYPE_PACKAGED,
	CARRIAGE_TYPE_BULK,
	CARRIAGE_TYPE_TANK
}
