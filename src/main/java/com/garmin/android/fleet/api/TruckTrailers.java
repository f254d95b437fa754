package com.garmin.android.fleet.api;

/**
 * The number of trailers a truck pulls, or a B-double combination.
 */
public enum TruckTrailers {
	TRAILERS_NONE,
	TRAILERS_ONE,
	TRAILERS_TWO,
	TRAILERS_THREE,
	TRAILERS_B_DOUBLE;

	/**
	 * Returns the constant for the given trailer count. The counts stand in ordinal order up to
	 * TRAILERS_THREE; any other count falls back to TRAILERS_ONE, the profile's default.
	 */
	public static TruckTrailers valueOf(int count) {
		if (count >= 0 && count <= TRAILERS_THREE.ordinal()) {
			return values()[count];
		}
		return TRAILERS_ONE;
	}
}
