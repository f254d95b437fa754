package com.garmin.android.comm;

import java.io.IOException;

/**
 * Thrown when an attempt is made to open a serial port that another owner holds.
 *
 */
public class PortInUseException extends IOException {

  /**
   * Default constructor.
   */
  public PortInUseException() {
  }

  /**
   * Constructor with String message.
   *
   * @param s exception message
   */
  public PortInUseException(final String s) {
    // Passes the message to IOException so getMessage returns it.
    super(s);
  }

}
