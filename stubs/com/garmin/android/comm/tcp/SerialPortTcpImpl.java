/*
 * Stand-in for the device's own TCP serial port implementation (tcp_port_6000),
 * which is not part of this library: the looped-back port of SerialPortRawImpl.
 */
package com.garmin.android.comm.tcp;

import android.content.Context;

import com.garmin.android.comm.raw.SerialPortRawImpl;

public class SerialPortTcpImpl extends SerialPortRawImpl {

  public SerialPortTcpImpl(final Context context, final String portName) {
    super(context, portName);
  }
}
