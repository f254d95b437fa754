/*
 * Checks that MapToolSetting.isValid needs all five bitmaps, a non-empty sixth argument, and a
 * non-null seventh argument that may be empty.
 */
package com.garmin.android.fleet.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapToolSettingTest {

	@Test
	public void nameAndEveryBitmapAreRequired() {
		Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		assertTrue(new MapToolSetting(icon, icon, icon, icon, icon, "Fuel", "").isValid());
		assertFalse(new MapToolSetting(icon, icon, icon, icon, icon, "", "Fuel stops").isValid());
		assertFalse(new MapToolSetting(icon, icon, icon, icon, icon, "Fuel", null).isValid());
		for (int missing = 0; missing < 5; missing++) {
			Bitmap[] b = { icon, icon, icon, icon, icon };
			// Each pass sets exactly one of the five bitmaps to null.
			b[missing] = null;
			assertFalse(new MapToolSetting(b[0], b[1], b[2], b[3], b[4], "Fuel", "Fuel stops").isValid());
		}
	}
}
