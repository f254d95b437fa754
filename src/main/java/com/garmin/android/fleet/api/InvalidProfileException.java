package com.garmin.android.fleet.api;

/**
 * Thrown by the validate() methods of the vehicle profiles, dimensions and weights when a value
 * is out of its valid range.
 */
public class InvalidProfileException extends Exception {
	public InvalidProfileException(String msg) {
		super(msg);
	}
}
