package com.garmin.android.fleet.api;

/**
 * The location provider is unable to determine a GPS location
 * fix. This may be because GPS is disabled, or the location software has only just been started,
 * or environmental conditions do not permit a fix.
 */
public class NoGpsFixException extends Exception {
	
}
