package com.garmin.android.comm;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

/**
 * A base class for specific serial port implementation.
 * This class provides some basic serial port functionality such a open/close,
 * getting and setting configurations and access to the input and output streams.
 * It also maintains a registry of the various subclasses that provide
 * serial port access via various implementation mechanisms.
 *
 */
public abstract class SerialPort {

  /**
   * The flow control to use for the serial port.
   *
   */
  private enum FlowControl {
    FLOW_CONTROL_NONE,
    FLOW_CONTROL_RTS_CTS,
    FLOW_CONTROL_XON_XOFF
  }

  /**
   * The baud rate to use for the serial port.
   *
   */
  public enum BaudRate {
    /**
     * Constants are listed in ascending speed, so ordinal order follows baud rate.
     */
    BAUD_RATE_1200,
    BAUD_RATE_2400,
    BAUD_RATE_4800,
    BAUD_RATE_9600,
    BAUD_RATE_19200,
    BAUD_RATE_38400,
    BAUD_RATE_57600,
    BAUD_RATE_115200
  }

  /**
   * The number of data bits to use for each byte transferred.
   *
   */
  public enum DataBits {
    DATA_BITS_7,
    DATA_BITS_8
  }

  /**
   * The parity to use for the serial port.
   *
   */
  public enum Parity {
    PARITY_NONE,
    PARITY_EVEN,
    PARITY_ODD
  }

  /**
   * The number of stop bits to use for each byte transferred.
   *
   */
  public enum StopBits {
    STOP_BITS_1,
    STOP_BITS_2
  }

  /**
   * Map of the supported ports and a reference to the specific hardware
   * implementation under each port.
   */
  private static final Map<String, SerialPort> PORTS = new HashMap<String, SerialPort>();

  /**
   * Initialize the map with the supported ports.
   */
  static {
    // Each key starts mapped to null and is filled on first request; the key set alone decides
    // which names getSerialPort accepts.
    PORTS.put("tty0_raw", null);
    PORTS.put("tty0_cdt", null);
    PORTS.put("fmi0", null);
    PORTS.put("tcp_port_6000", null);
  }

  /**
   * The name of the port represented by this serial port.  This matches up with
   * the values in {@code PORTS}.
   */
  private String portName = null;

  /**
   * The current flow control for this port.
   */
  private FlowControl flowControl = FlowControl.FLOW_CONTROL_NONE;

  /**
   * Constructor that sets the port name;
   *
   * @param portName
   */
  protected SerialPort(final String portName) {
    this.portName = portName;
  }

  /**
   * Return the serial port instance for the given port name. The port name
   * should be one of the following.
   * <ul>
   * <li>tty0_raw (com.garmin.android.comm.raw package)</li>
   * <li>tty0_cdt (com.garmin.android.comm.cdt package)</li>
   * <li>fmi0 (com.garmin.android.comm.fmi package)</li>
   * <li>tcp_port_6000 (com.garmin.android.comm.tcp package)</li>
   * </ul>
   * It is important to note that this method utilizes reflection to load the
   * implementation for the given port.
   *
   * @param context the android {@code Context}.
   * @param portName the port's name.
   * @return the {@code SerialPort} instance for the given port.
   * @throws UnsupportedOperationException if the given {@code portName} is not supported.
   * @throws SecurityException if the internal implementation fails to obtain the required permissions.
   */
  public static SerialPort getSerialPort(final Context context, final String portName)
      throws UnsupportedOperationException, SecurityException {

    // Names outside the fixed key set are rejected here without loading any class.
    if (PORTS.containsKey(portName)) {
      synchronized (PORTS) {
        SerialPort sp = PORTS.get(portName);
        // The first request for a name builds the instance by reflection; later requests get the
        // cached one.
        if (sp == null) {

          // Each name loads one implementation class by name, so the class need not be present at
          // compile time. Any failure to load or construct it surfaces as NoClassDefFoundError,
          // not as the declared exceptions.
          if ("tty0_cdt".equals(portName)) {
            try {
              final Class<SerialPort> clazz =
                  (Class<SerialPort>)Class.forName("com.garmin.android.comm.cdt.SerialPortCdtImpl");
              // Implementations must expose a public constructor taking (Context, String).
              final Constructor<SerialPort> constructor =
                  clazz.getConstructor(Context.class, String.class);
              sp = constructor.newInstance(context, portName);

            } catch (final Exception e) {
              Log.e("comm.serialport",
                  "getInstance() - failure to load the CDT SerialPort implementation", e);
              // The cause is only logged; the thrown error carries just a message.
              throw new NoClassDefFoundError("Missing CDT serial port implementation");
            }

          } else if ("tty0_raw".equals(portName)) {
            try {
              final Class<SerialPort> clazz =
                  (Class<SerialPort>)Class.forName("com.garmin.android.comm.raw.SerialPortRawImpl");
              final Constructor<SerialPort> constructor =
                  clazz.getConstructor(Context.class, String.class);
              sp = constructor.newInstance(context, portName);

            } catch (final Exception e) {
              Log.e("comm.serialport",
                  "getInstance() - failure to load the RAW SerialPort implementation", e);
              throw new NoClassDefFoundError("Missing RAW serial port implementation");
            }

          } else if ("fmi0".equals(portName)) {
            try {
              final Class<SerialPort> clazz =
                  (Class<SerialPort>)Class.forName("com.garmin.android.comm.fmi.SerialPortFmiImpl");
              final Constructor<SerialPort> constructor =
                  clazz.getConstructor(Context.class, String.class);
              sp = constructor.newInstance(context, portName);

            } catch (final Exception e) {
              Log.e("comm.serialport",
                  "getInstance() - failure to load the FMI SerialPort implementation", e);
              throw new NoClassDefFoundError("Missing FMI serial port implementation");
            }

          } else if ("tcp_port_6000".equals(portName)) {
            try {
              final Class<SerialPort> clazz =
                  (Class<SerialPort>)Class.forName("com.garmin.android.comm.tcp.SerialPortTcpImpl");
              final Constructor<SerialPort> constructor =
                  clazz.getConstructor(Context.class, String.class);
              sp = constructor.newInstance(context, portName);

            } catch (final Exception e) {
              Log.e("comm.serialport",
                  "getInstance() - failure to load the TCP SerialPort implementation", e);
              throw new NoClassDefFoundError("Missing TCP serial port implementation");
            }
          } else {
            // Reached only if a key is added to PORTS without a matching branch here.
            throw new UnsupportedOperationException("Port: " + portName + " is not supported.");
          }

          // Permissions are checked before caching. A SecurityException therefore leaves the entry
          // null, and the next call repeats construction.
          sp.checkPermissions();
          PORTS.put(portName, sp);
        }

        return sp;
      }

    } else {
      throw new UnsupportedOperationException("Port: " + portName + " is not supported.");
    }
  }

  /**
   * Return a array of the names of all ports.
   *
   * @return the array of port names.
   */
  public static String[] getAllPortNames() {
    // Lists every supported name, whether or not its instance has been created yet.
    return PORTS.keySet().toArray(new String[PORTS.size()]);
  }

  /**
   * Add the given listener to be notified with status changes for this serial port.
   *
   * @param listener the listener to add.
   */
  public abstract void addStatusListener(final SerialPortStatusListener listener);

  /**
   * Check the necessary permissions to use the serial port.
   *
   * @throws SecurityException if there is a problem with the permissions.
   */
  protected abstract void checkPermissions() throws SecurityException;

  /**
   * Close this serial port.
   *
   * @throws IOException if a problem occurs while closing the serial port.
   */
  public abstract void close() throws IOException;

  /**
   * Return the current baud rate for this serial port.
   *
   * @return the baud rate.
   * @throws IOException if the baud rate is not determined due to an I/O error.
   */
  public abstract BaudRate getBaudRate() throws IOException;

  /**
   * Return the data bits used by this serial port.
   *
   * @return the data bits.
   */
  public abstract DataBits getDataBits();

  /**
   * Return the input stream for this serial port.
   *
   * @return the input stream for this serial port.
   * @throws IOException if a problem occurs while getting the input stream.
   */
  public abstract InputStream getInputStream() throws IOException;

  /**
   * Return the output stream for this serial port.
   *
   * @return the output stream for this serial port.
   * @throws IOException if a problem occurs while getting the output stream.
   */
  public abstract OutputStream getOutputStream() throws IOException;

  /**
   * Return the name of the owner of this serial port.
   *
   * @return the owner of this serial port.
   */
  public abstract String getOwnerName();

  /**
   * Return the parity bits used for this serial port.
   *
   * @return the parity bits
   */
  public abstract Parity getParity();

  /**
   * Return the stop bits used for this serial port.
   *
   * @return the stop bits
   */
  public abstract StopBits getStopBits();

  /**
   * Return true if this port currently has an owner.
   *
   * @return true if owned.
   */
  public abstract boolean isOwned();

  /**
   * Open the serial port.
   *
   * @param owner the name of the owner.
   * @param timeOut the time out for opening the port.
   * @param callback the release callback.
   * @param callbackStatus the callback status.
   * @throws PortInUseException if the port is in use.
   * @throws PortNotAvailableException if the port is not available.
   * @throws IOException if there is a problem opening the port.
   * @throws TimeoutException if a timeout occurs while opening the port.
   */
  public abstract void open(final String owner, final int timeOut,
      final SerialPortReleaseCallback callback, final int callbackStatus)
      throws PortInUseException, PortNotAvailableException, IOException, TimeoutException;

  /**
   * Remove the given listener from the list of listeners to notify when the
   * serial port changes.
   *
   * @param listener the listener to remove.
   */
  public abstract void removeStatusListener(final SerialPortStatusListener listener);

  /**
   * Set the baud rate for this serial port.
   *
   * @param baudRate the baud rate
   * @throws UnsupportedOperationException if the baud rate is not supported.
   * @throws IOException if the baud rate is not set due to an I/O error.
   */
  public void setBaudRate(BaudRate baudRate) throws UnsupportedOperationException, IOException {
    // Changes only the baud rate by resending the current data bits, parity and stop bits.
    setConfiguration(baudRate, getDataBits(), getParity(), getStopBits());
  }

  /**
   * Set the configured baud rate, number of data bits, parity, and stop bits on this serial port.
   *
   * @param baudRate
   * @param dataBits
   * @param parity
   * @param stopBits
   * @throws UnsupportedOperationException if any of the configurations are not supported.
   * @throws IOException if the configuration is not set due to an I/O error.
   */
  public abstract void setConfiguration(BaudRate baudRate, DataBits dataBits, Parity parity,
      StopBits stopBits) throws UnsupportedOperationException, IOException;

  /**
   * Get the name of this serial port.
   *
   * @return the name of this serial port.
   */
  public String getPortName() {
    return portName;
  }

}
