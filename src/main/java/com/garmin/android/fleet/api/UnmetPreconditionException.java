package com.garmin.android.fleet.api;

/**
 * The UnmetPreconditionException is thrown when a precondition of an
 * operation is not met.
 * 
 */
public class UnmetPreconditionException extends Exception {
	/**
	 * This is a checked exception, so callers must catch it or declare it.
	 */
	public UnmetPreconditionException(String msg) {
		super(msg);
    }
}
