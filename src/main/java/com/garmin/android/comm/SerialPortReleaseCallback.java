package com.garmin.android.comm;

/**
 * A callback to be used while opening a serial port.
 *
 */
public interface SerialPortReleaseCallback {

}
