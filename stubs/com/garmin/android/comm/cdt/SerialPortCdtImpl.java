/*
 * Stand-in for the device's own CDT serial port implementation (tty0_cdt),
 * which is not part of this library: the looped-back port of SerialPortRawImpl.
 */
package com.garmin.android.comm.cdt;

import android.content.Context;

import com.garmin.android.comm.raw.SerialPortRawImpl;

public class SerialPortCdtImpl extends SerialPortRawImpl {

  public SerialPortCdtImpl(final Context context, final String portName) {
    super(context, portName);
  }
}
