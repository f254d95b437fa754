/*
 * Stand-in for the device's own raw serial port implementation (tty0_raw), which is not part of
 * this library; the CDT, FMI and TCP stand-ins extend it. The port is looped back, as with a
 * loopback plug on the device's connector: the bytes written to it come back on its input.
 */
package com.garmin.android.comm.raw;

import android.content.Context;

import com.garmin.android.comm.PortInUseException;
import com.garmin.android.comm.SerialPort;
import com.garmin.android.comm.SerialPortReleaseCallback;
import com.garmin.android.comm.SerialPortStatusListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class SerialPortRawImpl extends SerialPort {

  private final ArrayDeque<Byte> loopback = new ArrayDeque<Byte>();
  private final List<SerialPortStatusListener> listeners = new ArrayList<SerialPortStatusListener>();
  private BaudRate baudRate = BaudRate.BAUD_RATE_9600;
  private DataBits dataBits = DataBits.DATA_BITS_8;
  private Parity parity = Parity.PARITY_NONE;
  private StopBits stopBits = StopBits.STOP_BITS_1;
  private String owner = null;

  /**
   * A -1 here does not end the stream for good, unlike the usual InputStream contract. Bytes
   * written later still come back on later reads.
   */
  private final InputStream input = new InputStream() {
    @Override
    public int read() {
      synchronized (loopback) {
        // Nothing looped back yet reads as the end of the stream.
        return loopback.isEmpty() ? -1 : (loopback.poll() & 0xff);
      }
    }

    @Override
    public int available() {
      synchronized (loopback) {
        return loopback.size();
      }
    }
  };

  private final OutputStream output = new OutputStream() {
    @Override
    public void write(final int b) {
      synchronized (loopback) {
        loopback.add((byte) b);
      }
    }
  };

  public SerialPortRawImpl(final Context context, final String portName) {
    super(portName);
  }

  @Override
  public void addStatusListener(final SerialPortStatusListener listener) {
    listeners.add(listener);
  }

  @Override
  public void removeStatusListener(final SerialPortStatusListener listener) {
    listeners.remove(listener);
  }

  @Override
  protected void checkPermissions() throws SecurityException {
  }

  @Override
  public synchronized void open(final String owner, final int timeOut,
      final SerialPortReleaseCallback callback, final int callbackStatus) throws IOException {
    if (this.owner != null && !this.owner.equals(owner)) {
      throw new PortInUseException("Port " + getPortName() + " is owned by " + this.owner);
    }
    this.owner = owner;
  }

  @Override
  public synchronized void close() {
    owner = null;
  }

  @Override
  public synchronized String getOwnerName() {
    return owner;
  }

  @Override
  public synchronized boolean isOwned() {
    return owner != null;
  }

  @Override
  public InputStream getInputStream() throws IOException {
    checkOpen();
    return input;
  }

  @Override
  public OutputStream getOutputStream() throws IOException {
    checkOpen();
    return output;
  }

  private synchronized void checkOpen() throws IOException {
    if (owner == null) {
      throw new IOException("Port " + getPortName() + " is not open");
    }
  }

  @Override
  public void setConfiguration(final BaudRate baudRate, final DataBits dataBits,
      final Parity parity, final StopBits stopBits) {
    this.baudRate = baudRate;
    this.dataBits = dataBits;
    this.parity = parity;
    this.stopBits = stopBits;
  }

  @Override
  public BaudRate getBaudRate() {
    return baudRate;
  }

  @Override
  public DataBits getDataBits() {
    return dataBits;
  }

  @Override
  public Parity getParity() {
    return parity;
  }

  @Override
  public StopBits getStopBits() {
    return stopBits;
  }
}
