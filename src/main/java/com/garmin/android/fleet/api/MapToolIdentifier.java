package com.garmin.android.fleet.api;

/**
 * Identifies a map tool; UNKNOWN stands for no known map tool.
 */
public enum MapToolIdentifier {
	UNKNOWN,
	MAP_TOOL_TRIP_DATA,
	MAP_TOOL_UP_AHEAD,
	MAP_TOOL_TRAFFIC,
	MAP_TOOL_TURN_LIST
}
