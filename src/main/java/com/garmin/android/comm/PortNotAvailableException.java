package com.garmin.android.comm;

import java.io.IOException;

/**
 * Thrown when an attempt is made to open a serial port that is not available or does not exist.
 *
 */
public class PortNotAvailableException extends IOException {

  /**
   * Default constructor.
   */
  public PortNotAvailableException() {
  }

  /**
   * Constructor with String message.
   *
   * @param s exception message
   */
  public PortNotAvailableException(final String s) {
    // Passes the message to IOException so getMessage returns it.
    super(s);
  }

}
