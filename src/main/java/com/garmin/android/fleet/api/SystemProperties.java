package com.garmin.android.fleet.api;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The names and values of the system properties; empty when there are none.
 */
public class SystemProperties implements Serializable {
	private HashMap<String, String> properties;

	public SystemProperties(Map<String, String> properties) {
		this.properties = new HashMap<String, String>(properties);
	}

	public Set<String> getPropertyNames() {
		return properties.keySet();
	}

	/**
	 * Returns the value of the property, or null if it is not set.
	 */
	public String getProperty(String name) {
		return properties.get(name);
	}
}
