package com.garmin.android.fleet.api;

import java.io.Serializable;

/**
 * One named stop of a trip passed to startTrip(List, int).
 */
public class TripPoint implements NavigationProvider.RoutePoint, Serializable {
	private String name;
	private SemicirclePoint point;

	public TripPoint(String name, SemicirclePoint point) {
		this.name = name;
		this.point = point;
	}

	public String getName() {
		return name;
	}

	public SemicirclePoint getPoint() {
		return point;
	}
}
