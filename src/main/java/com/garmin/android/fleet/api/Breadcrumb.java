package com.garmin.android.fleet.api;

import java.io.Serializable;

/**
 * A location captured with its heading and timestamp.
 */
public class Breadcrumb implements Serializable {
	private SemicirclePoint location;
	private float heading;
	private long timestamp;

	/**
	 * @param location where the breadcrumb was captured
	 * @param heading the heading in degrees
	 * @param timestamp the time in milliseconds since Unix Epoch
	 */
	public Breadcrumb(SemicirclePoint location, float heading, long timestamp) {
		this.location = location;
		this.heading = heading;
		this.timestamp = timestamp;
	}

	public SemicirclePoint getLocation() {
		return location;
	}

	public float getHeading() {
		return heading;
	}

	public long getTimestamp() {
		return timestamp;
	}
}
