/*
 * Drives UsbFt311Uart through Robolectric's UsbManager shadow, with a temporary file opened as the
 * accessory. The bytes in the file are what the channel reads, and writes end up in the same file.
 * Each test attaches the accessory and builds the channel through UsbFactory with a runner that
 * counts openings. The tests then check opening with and without permission, reading and writing,
 * closing, and the detach broadcast.
 */
package com.ft.uart;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsbFt311UartTest {
	private static final String PERMISSION_ACTION = "com.ft.uart.test.USB_PERMISSION";

	private final Application app = RuntimeEnvironment.getApplication();
	private final UsbManager usbManager = app.getSystemService(UsbManager.class);
	private final UsbAccessory accessory = new UsbAccessory("Maker", "UART", "Serial bridge", "1.0", null, "0001");
	private Path deviceFile;
	/**
	 * The runner that OpenAccessory calls increments this, so it counts successful openings.
	 */
	private int opened;
	private UsbFt311Uart uart;

	@Before
	public void attachAccessoryHoldingBytes() throws IOException {
		// The USB stand-in opens this file as the accessory: the device's bytes are read from it.
		deviceFile = RuntimeEnvironment.getTempDirectory().createIfNotExists("usb-accessory").resolve("usb-accessory-file");
		Files.write(deviceFile, "$GPS,1".getBytes(US_ASCII));
		shadowOf(usbManager).setAttachedUsbAccessory(accessory);
		// The cast expects the factory to return a UsbFt311Uart for these arguments.
		uart = (UsbFt311Uart) UsbFactory.createAccessoryInterface(app, () -> opened++, PERMISSION_ACTION);
	}

	@After
	public void close() {
		// Close returns at once unless the state is Opened, so it does nothing for tests that
		// already closed the channel or never opened it.
		uart.Close();
	}

	private String read(int length) throws InterruptedException {
		StringBuilder text = new StringBuilder();
		byte[] buffer = new byte[64];
		// Polls up to 250 times and sleeps 20 ms only after an empty read, giving the background
		// reader about five seconds to deliver its bytes.
		for (int tries = 0; tries < 250 && text.length() < length; tries++) {
			int count = uart.Read(buffer);
			text.append(new String(buffer, 0, count, US_ASCII));
			if (count == 0) {
				Thread.sleep(20);
			}
		}
		return text.toString();
	}

	private static boolean readerRunning() {
		return Thread.getAllStackTraces().keySet().stream()
				.anyMatch(thread -> thread.getClass().getName().equals("com.ft.uart.UsbUartAccessory$read_thread"));
	}

	private void broadcast(Intent intent) {
		app.sendBroadcast(intent);
		// Idling the main looper delivers the broadcast to the registered receiver before this
		// returns, so the assertions see its effect.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void answerPermission(boolean granted) {
		broadcast(new Intent(PERMISSION_ACTION).putExtra(UsbManager.EXTRA_ACCESSORY, accessory)
				.putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted));
	}

	@Test
	public void uartReadsAndWritesTheAccessory() throws Exception {
		shadowOf(usbManager).grantPermission(accessory);
		// With permission already held, Resume calls OpenAccessory directly, which runs the runner
		// before returning, so opened is already 1.
		uart.Resume();
		assertEquals(1, opened);
		assertEquals("$GPS,1", read(6));

		assertEquals(4, uart.Write("ACK\n".getBytes(US_ASCII)));
		// OpenAccessory builds the output stream on the same descriptor it hands to the reader,
		// and the file shows the written bytes after the six already read.
		assertEquals("$GPS,1ACK\n", new String(Files.readAllBytes(deviceFile), US_ASCII));

		uart.Close();
		// After Close the state is Closed, so Read and Write return 0 without touching the
		// streams.
		assertEquals(0, uart.Read(new byte[8]));
		assertEquals(0, uart.Write("ACK\n".getBytes(US_ASCII)));
	}

	@Test
	public void permissionRefusedKeepsTheChannelClosedAndGrantedOpensIt() throws Exception {
		// Without permission, Resume sets the state to Resume and requests permission. The refusal
		// then sets Closed and leaves the runner unrun.
		uart.Resume();
		answerPermission(false);
		assertEquals(0, opened);
		assertEquals(0, uart.Read(new byte[8]));

		// Closed is not Opened, so Resume asks again, and the granted answer opens the accessory
		// taken from the intent's extra.
		uart.Resume();
		answerPermission(true);
		assertEquals(1, opened);
		assertEquals("$GPS,1", read(6));
	}

	@Test
	public void nothingOpensWithoutAnAccessory() {
		shadowOf(usbManager).setAttachedUsbAccessory(null);
		// Resume returns early when getAccessoryList gives null, so nothing opens and the runner
		// is not called.
		uart.Resume();
		assertEquals(0, opened);
	}

	@Test
	public void detachClosesTheChannel() throws Exception {
		shadowOf(usbManager).grantPermission(accessory);
		uart.Resume();
		assertEquals("$GPS,1", read(6));
		// The file ends after its bytes, as a detached accessory's stream does: the reader stops.
		for (int tries = 0; tries < 50 && readerRunning(); tries++) {
			Thread.sleep(20);
		}
		assertFalse(readerRunning());

		// The detach action makes the receiver call Close, so the write is refused and the file
		// keeps only its original bytes.
		broadcast(new Intent(UsbManager.ACTION_USB_ACCESSORY_DETACHED).putExtra(UsbManager.EXTRA_ACCESSORY, accessory));
		assertEquals(0, uart.Write("ACK\n".getBytes(US_ASCII)));
		assertEquals("$GPS,1", new String(Files.readAllBytes(deviceFile), US_ASCII));
	}
}
