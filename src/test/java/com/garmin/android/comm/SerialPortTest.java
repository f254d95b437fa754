/*
 * Checks SerialPort's per-name instances. Each of the four known names yields one cached port that
 * can be opened, carry a line out and back, and be closed. Unknown names are refused, and
 * setBaudRate changes only the baud rate.
 */
package com.garmin.android.comm;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SerialPortTest {
	private static final String[] NAMES = { "tty0_raw", "tty0_cdt", "fmi0", "tcp_port_6000" };

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void eachPortIsLoadedOnceAndCarriesALine() throws Exception {
		for (String name : NAMES) {
			SerialPort port = SerialPort.getSerialPort(context, name);
			// A second lookup with the same name must return the same object.
			assertSame(port, SerialPort.getSerialPort(context, name));
			assertEquals(name, port.getPortName());

			// Opening the port marks it owned until close is called.
			port.open("test", 1000, null, 0);
			assertTrue(port.isOwned());
			port.getOutputStream().write(("hello " + name + "\n").getBytes(US_ASCII));
			BufferedReader reader = new BufferedReader(new InputStreamReader(port.getInputStream(), US_ASCII));
			// The line written to the output stream is expected back on the same port's input
			// stream.
			assertEquals("hello " + name, reader.readLine());
			port.close();
			assertFalse(port.isOwned());
		}
	}

	@Test
	public void onlyTheFourPortsAreKnown() {
		// A name outside the four throws instead of returning a port.
		assertThrows(UnsupportedOperationException.class, () -> SerialPort.getSerialPort(context, "tty1_raw"));
		// Comparing as sets ignores the order in which getAllPortNames lists the names.
		assertEquals(new HashSet<String>(Arrays.asList(NAMES)),
				new HashSet<String>(Arrays.asList(SerialPort.getAllPortNames())));
	}

	@Test
	public void setBaudRateKeepsTheRestOfTheConfiguration() throws Exception {
		SerialPort port = SerialPort.getSerialPort(context, "fmi0");
		port.setConfiguration(SerialPort.BaudRate.BAUD_RATE_4800, SerialPort.DataBits.DATA_BITS_7,
				SerialPort.Parity.PARITY_EVEN, SerialPort.StopBits.STOP_BITS_2);
		// The data bits, parity and stop bits set by setConfiguration must survive the baud rate
		// change.
		port.setBaudRate(SerialPort.BaudRate.BAUD_RATE_115200);
		assertEquals(SerialPort.BaudRate.BAUD_RATE_115200, port.getBaudRate());
		assertEquals(SerialPort.DataBits.DATA_BITS_7, port.getDataBits());
		assertEquals(SerialPort.Parity.PARITY_EVEN, port.getParity());
		assertEquals(SerialPort.StopBits.STOP_BITS_2, port.getStopBits());
	}
}
