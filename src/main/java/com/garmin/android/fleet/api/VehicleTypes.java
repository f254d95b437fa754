package com.garmin.android.fleet.api;

/**
 * The types of vehicle a profile describes; TRACTOR and STRAIGHT_TRUCK are the truck types.
 */
public enum VehicleTypes {
	TRACTOR,
	STRAIGHT_TRUCK,
	AUTOMOBILE,
	BUS
}
