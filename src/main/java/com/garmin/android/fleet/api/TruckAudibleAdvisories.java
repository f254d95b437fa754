package com.garmin.android.fleet.api;

/**
 * The audible advisories given to a truck driver; AUDIBLE_ADVISORIES_ALL stands for every one of them.
 */
public enum TruckAudibleAdvisories {
	AUDIBLE_ADVISORIES_ALL,
	AUDIBLE_ADVISORIES_SHARP_CURVES,
	AUDIBLE_ADVISORIES_STEEP_GRADES,
	AUDIBLE_ADVISORIES_LOW_CLEARANCE,
	AUDIBLE_ADVISORIES_WEIGHT_LIMIT
}
