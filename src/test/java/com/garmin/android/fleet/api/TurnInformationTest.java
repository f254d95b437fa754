/*
 * Checks that turn information attached to an Intent comes back unchanged after the intent is
 * flattened into a Parcel and rebuilt, as it would be between processes. It also checks that
 * absent or wrongly typed extras read back as the default values and the shared unknown constants,
 * and that a null intent is refused either way. Converting an integer to a TurnArrow falls back to
 * the unspecified exit for indices outside the enum. Robolectric runs the tests so that Intent and
 * Parcel work without a device.
 */
package com.garmin.android.fleet.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TurnInformationTest {

	@Test
	public void turnInformationTravelsThroughAnIntent() {
		Intent sent = new Intent();
		// attachAsExtra writes every value into the intent's extras. Here the distance is 0.3
		// miles with a precision of 1, the speed is 27.5 mph and the limit sign is 30 mph.
		new TurnInformation(true, "3 hours to Olathe", TurnArrow.TURN_ARROW_ROUNDABOUT_LEFT_90,
				new TurnDistance(0.3f, TurnDistance.Units.DISTANCE_UNIT_MI, 1), "14:05",
				new Speed(27.5f, Speed.Units.SPEED_UNIT_MPH),
				new SpeedLimitSign(30, Speed.Units.SPEED_UNIT_MPH)).attachAsExtra(sent);

		// Between processes the intent travels as a parcel.
		Parcel parcel = Parcel.obtain();
		// Writing the intent, rewinding to position 0 and then reading it back is the order a
		// Parcel needs. Without setDataPosition(0), the read would start after the data just
		// written.
		sent.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent received = Intent.CREATOR.createFromParcel(parcel);
		// The parcel goes back to its pool only after the received intent has been read out of it.
		parcel.recycle();

		TurnInformation info = TurnInformation.fromIntent(received);
		assertTrue(info.isNavigating());
		assertEquals("3 hours to Olathe", info.getNavigationMessage());
		assertEquals(TurnArrow.TURN_ARROW_ROUNDABOUT_LEFT_90, info.getNextTurnArrow());
		// A delta of 0 makes the float comparison exact, so the value must come back bit for bit.
		assertEquals(0.3f, info.getNextTurnDistance().getDistance(), 0f);
		assertEquals(TurnDistance.Units.DISTANCE_UNIT_MI, info.getNextTurnDistance().getUnits());
		assertEquals(1, info.getNextTurnDistance().getPrecision());
		assertEquals("14:05", info.getArrivalTimeText());
		assertEquals(27.5f, info.getCurrentSpeed().getSpeed(), 0f);
		assertEquals(Speed.Units.SPEED_UNIT_MPH, info.getCurrentSpeed().getUnits());
		assertEquals(30, info.getSpeedLimitSign().getSpeedLimit());
		assertEquals(Speed.Units.SPEED_UNIT_MPH, info.getSpeedLimitSign().getUnits());
	}

	@Test
	public void missingOrMistypedExtrasGiveTheDefaults() {
		// The current-speed extra holds a String where a speed is expected. It must read back as
		// the unknown speed, just as the absent extras read back as their defaults.
		Intent intent = new Intent().putExtra("com.garmin.android.fleet.intent.extra.CURRENT_SPEED", "fast");
		TurnInformation info = TurnInformation.fromIntent(intent);
		assertFalse(info.isNavigating());
		assertNull(info.getNavigationMessage());
		assertNull(info.getArrivalTimeText());
		// A missing arrow reads as EXIT_UNSPECIFIED, the same value fromInteger gives for
		// out-of-range indices in the last test.
		assertEquals(TurnArrow.TURN_ARROW_EXIT_UNSPECIFIED, info.getNextTurnArrow());
		// assertSame requires the very shared constants to be returned, not objects that are
		// merely equal to them.
		assertSame(TurnDistance.INVALID_TURN_DISTANCE, info.getNextTurnDistance());
		assertSame(Speed.UNKNOWN_SPEED, info.getCurrentSpeed());
		assertSame(SpeedLimitSign.UNKNOWN_SPEED_LIMIT, info.getSpeedLimitSign());

		// A null intent is rejected with IllegalArgumentException rather than yielding defaults,
		// both when reading and when attaching.
		assertThrows(IllegalArgumentException.class, () -> TurnInformation.fromIntent(null));
		assertThrows(IllegalArgumentException.class, () -> new TurnInformation().attachAsExtra(null));
	}

	@Test
	public void turnArrowOutOfRangeIsExitUnspecified() {
		assertEquals(TurnArrow.TURN_ARROW_ARRIVE_DEST, TurnArrow.fromInteger(0));
		// With values().length - 1 the last constant, U_TURN_RIGHT, must come back. One past it
		// and -1 are the two nearest indices out of range.
		assertEquals(TurnArrow.TURN_ARROW_U_TURN_RIGHT, TurnArrow.fromInteger(TurnArrow.values().length - 1));
		assertEquals(TurnArrow.TURN_ARROW_EXIT_UNSPECIFIED, TurnArrow.fromInteger(-1));
		assertEquals(TurnArrow.TURN_ARROW_EXIT_UNSPECIFIED, TurnArrow.fromInteger(TurnArrow.values().length));
	}
}
