package com.garmin.android.fleet.api;

import java.io.Serializable;

/**
 * A reduced overview of a map installed on the device.
 */
public class MapInfo implements Serializable {
	private String name;

	public MapInfo(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
