package com.garmin.android.fleet.api;

import java.io.Serializable;

/**
 * Describes an installed map tool: the identifier used by showMapTool(int) and the tag that
 * getMapToolId(String) maps to it.
 */
public class MapToolConfig implements Serializable {
	private int id;
	private String tag;

	public MapToolConfig(int id, String tag) {
		this.id = id;
		this.tag = tag;
	}

	public int getId() {
		return id;
	}

	public String getTag() {
		return tag;
	}
}
