package com.garmin.android.fleet.api;

/**
 * The classes of hazardous material a truck may carry.
 */
public enum TruckHazardousMaterials {
	HAZMAT_EXPLOSIVES,
	HAZMAT_GASES,
	HAZMAT_FLAMMABLE_LIQUIDS,
	HAZMAT_FLAMMABLE_SOLIDS,
	HAZMAT_OXIDIZERS,
	HAZMAT_POISONS,
	HAZMAT_RADIOACTIVE,
	HAZMAT_CORROSIVES,
	HAZMAT_MISCELLANEOUS
}
