package com.garmin.android.fleet.api;

/**
 * The net mass of explosives carried; the first constant means that none is set.
 */
public enum ExplosiveMasses {
	EXPLOSIVE_MASS_NONE,
	EXPLOSIVE_MASS_LOW,
	EXPLOSIVE_MASS_MEDIUM,
	EXPLOSIVE_MASS_HIGH
}
