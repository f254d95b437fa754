package com.garmin.android.comm;

/**
 * Callback interface for serial port status events.
 *
 */
public interface SerialPortStatusListener {

}
