package com.garmin.android.fleet.api;

/**
 * An exception thrown when an API call fails.
 *
 */
public class APICallException extends Exception {

  /**
   * Default constructor.
   */
  public APICallException() {
  }

  /**
   * Constructor with a String message.
   *
   * @param s message
   */
  public APICallException(String s) {
    // Keeps the message for getMessage.
    super(s);
  }

}
