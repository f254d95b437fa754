/*
 * Drives each part of the library the way an app on the device would and prints what comes back,
 * so it runs as a single test with no assertions. It locks a truck profile, starts a two-point
 * trip and reads the route back from the navigation provider, then round-trips turn information
 * through an Intent. Next it writes a line to the tty0_raw serial port and reads a line back.
 * Finally it writes a file of bytes under the temp directory, attaches and permits a USB accessory
 * through Robolectric's UsbManager shadow, and only then creates the UART, resumes it and polls it
 * for data.
 */
package example;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;

import com.ft.uart.UsbFactory;
import com.ft.uart.UsbFt311Uart;
import com.garmin.android.comm.SerialPort;
import com.garmin.android.fleet.api.NavigationProvider;
import com.garmin.android.fleet.api.SemicirclePoint;
import com.garmin.android.fleet.api.Speed;
import com.garmin.android.fleet.api.SpeedLimitSign;
import com.garmin.android.fleet.api.TripPoint;
import com.garmin.android.fleet.api.TruckProfile;
import com.garmin.android.fleet.api.TurnArrow;
import com.garmin.android.fleet.api.TurnDistance;
import com.garmin.android.fleet.api.TurnInformation;
import com.garmin.android.fleet.api.VehicleDimension;
import com.garmin.android.fleet.api.Weight;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What an app on the device does with the library, printing what comes back. Run it with
 * {@code mvn -B -q test -Dtest=Example}.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() throws Exception {
		// The Robolectric application is the Context handed to both the serial port and the USB
		// factory.
		Application app = RuntimeEnvironment.getApplication();

		// fleet api: lock a truck profile, start a trip, read turn information from an intent.
		NavigationProvider navigation = NavigationProvider.getInstance();
		navigation.setAndLockVehicleMode(new TruckProfile("Rig 7", new VehicleDimension.FeetAndInches(70, 6),
				new VehicleDimension.FeetAndInches(8, 6), new VehicleDimension.FeetAndInches(13, 6),
				new Weight.Pounds(80000)));
		// The trip lists Depot first and Customer last. The prints below read the destination and
		// the next via back from this route.
		navigation.startTrip(Arrays.asList(new TripPoint("Depot", new SemicirclePoint(462127449, -1128917178)),
				new TripPoint("Customer", new SemicirclePoint(475872370, -1244399016))), -1);
		// The casts rely on the route points having been given as TripPoint objects. A different
		// kind of route point would make them throw ClassCastException.
		System.out.println("Destination: " + ((TripPoint) navigation.getDestination()).getName());
		System.out.println("Next via: " + ((TripPoint) navigation.getNextVia()).getName());
		System.out.println("Vehicle mode: " + navigation.getVehicleMode());

		Intent intent = new Intent();
		new TurnInformation(true, "2 hours to Customer", TurnArrow.TURN_ARROW_TURN_RIGHT,
				new TurnDistance(0.5f, TurnDistance.Units.DISTANCE_UNIT_MI, 1), "16:40",
				new Speed(55, Speed.Units.SPEED_UNIT_MPH), new SpeedLimitSign(65, Speed.Units.SPEED_UNIT_MPH))
				.attachAsExtra(intent);
		// Reading from the same intent within this process skips the Parcel round trip that
		// TurnInformationTest covers.
		TurnInformation turn = TurnInformation.fromIntent(intent);
		System.out.println("Turn: " + turn.getNextTurnArrow() + " in " + turn.getNextTurnDistance().getDistance()
				+ " " + turn.getNextTurnDistance().getUnits() + ", limit " + turn.getSpeedLimitSign().getSpeedLimit()
				+ ", " + turn.getNavigationMessage());

		// comm: a line through tty0_raw, and the port names.
		SerialPort port = SerialPort.getSerialPort(app, "tty0_raw");
		// The port must be opened before its input and output streams are requested. No release
		// callback is given here.
		port.open("example", 1000, null, 0);
		// The trailing newline is what lets readLine below return the line. Without it, readLine
		// would wait for more bytes or for the end of the stream.
		port.getOutputStream().write("PING\n".getBytes(US_ASCII));
		System.out.println("tty0_raw answered: "
				+ new BufferedReader(new InputStreamReader(port.getInputStream(), US_ASCII)).readLine());
		port.close();
		// getAllPortNames is static, so it can list the names without any port being open.
		System.out.println("Ports: " + Arrays.toString(SerialPort.getAllPortNames()));

		// uart: an attached accessory holding a few bytes, read through the UART.
		Files.write(RuntimeEnvironment.getTempDirectory().createIfNotExists("usb-accessory")
				.resolve("usb-accessory-file"), "$PING*00".getBytes(US_ASCII));
		UsbAccessory accessory = new UsbAccessory("Maker", "UART", "Serial bridge", "1.0", null, "0001");
		// The accessory is attached and permission is granted through the same shadow before the
		// factory runs, so it has an accessory it may open.
		shadowOf(app.getSystemService(UsbManager.class)).setAttachedUsbAccessory(accessory);
		shadowOf(app.getSystemService(UsbManager.class)).grantPermission(accessory);
		// The cast assumes the factory returns an FT311 UART for the accessory. The lambda prints
		// when it is run, and the string is the permission action name.
		UsbFt311Uart uart = (UsbFt311Uart) UsbFactory.createAccessoryInterface(app,
				() -> System.out.println("UART open"), "example.USB_PERMISSION");
		uart.Resume();
		byte[] buffer = new byte[64];
		int count = 0;
		// Read may give 0 until data arrives, so the loop polls every 20 ms and gives up after 100
		// tries, about 2 seconds. If it gives up, count stays 0 and an empty string is printed.
		for (int tries = 0; tries < 100 && count == 0; tries++) {
			Thread.sleep(20);
			count = uart.Read(buffer);
		}
		// Only the first count bytes are decoded, so the unused part of the 64-byte buffer is not
		// printed.
		System.out.println("UART read: " + new String(buffer, 0, count, US_ASCII));
		uart.Close();
	}
}
