/*
 * Stand-in for the device's own FMI serial port implementation (fmi0),
 * which is not part of this library: the looped-back port of SerialPortRawImpl.
 */
package com.garmin.android.comm.fmi;

import android.content.Context;

import com.garmin.android.comm.raw.SerialPortRawImpl;

public class SerialPortFmiImpl extends SerialPortRawImpl {

  public SerialPortFmiImpl(final Context context, final String portName) {
    super(context, portName);
  }
}
