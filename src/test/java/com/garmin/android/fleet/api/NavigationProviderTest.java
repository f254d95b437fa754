/*
 * Checks the NavigationProvider instance end to end: routes and trips, and location fixes fed
 * through NavigationProviderImpl. It also covers settings and odometers, locking a vehicle
 * profile, map tools, and device information. getInstance returns one object across calls, so
 * state set in one test carries into the others in whatever order they run.
 */
package com.garmin.android.fleet.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garmin.android.fleet.provider.NavigationProviderImpl;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationProviderTest {
	private static final SemicirclePoint OLATHE = new SemicirclePoint(462127449, -1128917178);
	private static final SemicirclePoint DENVER = new SemicirclePoint(475872370, -1244399016);

	private final NavigationProvider provider = NavigationProvider.getInstance();
	/** The device's side of the stand-in, where its readings are fed. */
	private final NavigationProviderImpl device = (NavigationProviderImpl) provider;

	@Test
	public void routesGiveBackTheirDestinationAndNextVia() throws Exception {
		// getInstance returns the same object on each call.
		assertSame(provider, NavigationProvider.getInstance());

		provider.startNavigation(DENVER);
		// Adding OLATHE as the next via keeps DENVER as the destination and puts OLATHE ahead of
		// it.
		provider.startNavigation(OLATHE, -1, NavigationProvider.AddViaType.ADD_AS_NEXT_VIA);
		assertTrue(provider.isNavigating());
		assertSame(DENVER, provider.getDestination());
		assertSame(OLATHE, provider.getNextVia());

		TripPoint depot = new TripPoint("Depot", OLATHE);
		TripPoint customer = new TripPoint("Customer", DENVER);
		// In a trip, the last point is the destination and the first is the next via.
		provider.startTrip(Arrays.asList(depot, customer), -1);
		assertSame(customer, provider.getDestination());
		assertSame(depot, provider.getNextVia());

		provider.cancelNavigation();
		// Cancelling clears the destination, so it reads back as null.
		assertNull(provider.getDestination());
	}

	@Test
	public void fedFixIsTheCurrentLocation() throws Exception {
		// A null point means no fix, so both location calls must throw NoGpsFixException.
		device.setGpsFix(null, 0, 0, 0);
		assertThrows(NoGpsFixException.class, provider::getCurrentLocation);
		assertThrows(NoGpsFixException.class, provider::getCurrentBreadcrumb);

		device.setGpsFix(OLATHE, 270f, 1765000000000L, 25f);
		// The fed point comes back as the same instance in raw mode.
		assertSame(OLATHE, provider.getCurrentLocation(LocationMode.LOCATION_RAW));
		Breadcrumb breadcrumb = provider.getCurrentBreadcrumb();
		assertSame(OLATHE, breadcrumb.getLocation());
		// The breadcrumb carries the heading and timestamp given to setGpsFix.
		assertEquals(270f, breadcrumb.getHeading(), 0f);
		assertEquals(1765000000000L, breadcrumb.getTimestamp());
	}

	@Test
	public void settingsAndOdometersReadBack() throws Exception {
		provider.setRouteAvoidanceEnabled(NavigationProvider.RouteAvoidance.AVOID_FERRIES, true);
		assertTrue(provider.isRouteAvoidanceEnabled(NavigationProvider.RouteAvoidance.AVOID_FERRIES));
		provider.setOdometer(OdometerType.ODOMETER_TRIP, 1234.5);
		assertEquals(1234.5, provider.getOdometer(OdometerType.ODOMETER_TRIP), 0.0);
	}

	@Test
	public void onlyAValidProfileLocksTheVehicleMode() throws Exception {
		// An earlier test on the shared instance may have left the lock set, so it is released
		// first.
		provider.unlockVehicleMode();
		TruckProfile invalid = new TruckProfile();
		// A TruckProfile built with no arguments fails validation, so locking throws and the mode
		// stays unlocked.
		assertThrows(InvalidProfileException.class, () -> provider.setAndLockVehicleMode(invalid));
		assertFalse(provider.isVehicleModeLocked());

		TruckProfile truck = new TruckProfile("Rig 7", new VehicleDimension.Meters(16.5f),
				new VehicleDimension.Meters(2.55f), new VehicleDimension.Meters(4f), new Weight.MetricTons(40f));
		provider.setAndLockVehicleMode(truck);
		assertTrue(provider.isVehicleModeLocked());
		// The active profile is the very instance passed in, and locking it switches the vehicle
		// mode to TRUCK.
		assertSame(truck, provider.getActiveVehicleProfile());
		assertEquals(NavigationProvider.VehicleMode.TRUCK, provider.getVehicleMode());
	}

	@Test
	public void mapToolsAreShownByTheirTagsId() throws Exception {
		// A map tool's tag is the name of its MapToolIdentifier constant, and getMapToolId turns
		// that tag into the id that showMapTool takes.
		int id = provider.getMapToolId(MapToolIdentifier.MAP_TOOL_UP_AHEAD.name());
		provider.showMapTool(id);
		assertEquals(id, provider.getVisibleMapToolInt());
		assertEquals(MapToolIdentifier.MAP_TOOL_UP_AHEAD, provider.getVisibleMapTool());

		MapToolSetting noBitmaps = new MapToolSetting(null, null, null, null, null, "Fuel", "");
		// A setting without its bitmaps is refused with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> provider.setMapToolWidget("Fuel", id, noBitmaps));
	}

	@Test
	public void fedDeviceInformationComesBack() throws Exception {
		device.setSystemProperty("serial", "3V0123");
		device.addInstalledMap(new MapInfo("Kansas roads"));
		assertEquals("3V0123", provider.getSystemProperty("serial"));
		assertEquals("3V0123", provider.getSystemProperties().getProperty("serial"));
		// This class adds only one map, so it is expected at index 0.
		assertEquals("Kansas roads", provider.getInstalledMaps().get(0).getName());
	}
}
