/*
 * Checks TruckProfile validation, equality and hashing, and its sets of hazardous materials and
 * audible advisories. It also checks the trailer and truck type setters and toString.
 * imperialTruck builds a fresh profile in feet, inches and pounds, and each test changes and
 * compares copies of it.
 */
package com.garmin.android.fleet.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

public class TruckProfileTest {

	private static TruckProfile imperialTruck() {
		TruckProfile profile = new TruckProfile("Rig 7", new VehicleDimension.FeetAndInches(70, 6),
				new VehicleDimension.FeetAndInches(8, 6), new VehicleDimension.FeetAndInches(13, 6),
				new Weight.Pounds(80000));
		// With five axles and 20000 pounds per axle, the base profile passes validate() in the
		// first test.
		profile.setNumberOfAxles(5);
		profile.setMaxWeightPerAxle(new Weight.Pounds(20000));
		return profile;
	}

	@Test
	public void soundProfilesInEitherUnitsValidate() throws InvalidProfileException {
		imperialTruck().validate();

		TruckProfile metric = new TruckProfile("Metric", new VehicleDimension.Meters(16.5f),
				new VehicleDimension.Meters(2.55f), new VehicleDimension.Meters(4f), new Weight.MetricTons(40f));
		// STRAIGHT_TRUCK is accepted, as is the TRACTOR that the imperial profile reports in
		// toString.
		metric.setVehicleType(VehicleTypes.STRAIGHT_TRUCK);
		metric.setMaxWeightPerAxle(new Weight.MetricTons(11.5f));
		// This VIN validates, while the faults list shows that the same VIN with one more
		// character is rejected.
		metric.setTractorVin("1FUJGLDR12LM12345");
		metric.validate();
	}

	@Test
	public void outOfRangeProfilesAreRejected() {
		// Each entry breaks one value of an otherwise valid profile, and AUTOMOBILE shows that a
		// non-truck vehicle type is refused.
		List<Consumer<TruckProfile>> faults = Arrays.asList(
				p -> p.setName(""),
				p -> p.setName(null),
				p -> p.setVehicleType(VehicleTypes.AUTOMOBILE),
				p -> p.setLength(new VehicleDimension.FeetAndInches(164, 1)),
				p -> p.setWidth(new VehicleDimension.Meters(7.6f)),
				p -> p.setHeight(new VehicleDimension.FeetAndInches(0, 6)),
				p -> p.setHeight(null),
				p -> p.setGrossWeight(new Weight.Tons(1168.5f)),
				p -> p.setMaxWeightPerAxle(new Weight.Kilograms(0)),
				p -> p.setNumberOfAxles(1),
				p -> p.setMaxArrivalTimeSpeed(344),
				p -> p.setTractorVin("1FUJGLDR12LM123456"),
				p -> p.setTractorNumber("TRACTOR-123"),
				p -> p.setTrailerNumber("TRAILER-123"));
		// A fresh profile per fault means each rejection comes from that single change, and
		// toString identifies the failing case in the message.
		for (Consumer<TruckProfile> fault : faults) {
			TruckProfile profile = imperialTruck();
			fault.accept(profile);
			assertThrows(profile.toString(), InvalidProfileException.class, profile::validate);
		}
	}

	@Test
	public void equalProfilesHashAlike() {
		TruckProfile a = imperialTruck();
		TruckProfile b = imperialTruck();
		a.setHeight(new VehicleDimension.FeetAndInches(2, 0));
		// 1 foot 12 inches and 2 feet are both 24 inches, so the heights compare equal.
		b.setHeight(new VehicleDimension.FeetAndInches(1, 12));
		// AUDIBLE_ADVISORIES_ALL on a is expected to equal b holding every individual advisory.
		a.addAudibleAdvisory(TruckAudibleAdvisories.AUDIBLE_ADVISORIES_ALL);
		for (TruckAudibleAdvisories advisory : TruckAudibleAdvisories.values()) {
			if (advisory != TruckAudibleAdvisories.AUDIBLE_ADVISORIES_ALL) {
				b.addAudibleAdvisory(advisory);
			}
		}
		a.setTunnelRestriction(null);
		// A null tunnel restriction is expected to equal TUNNEL_RESTRICTION_NONE.
		b.setTunnelRestriction(TunnelRestrictions.TUNNEL_RESTRICTION_NONE);
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());

		b.setTunnelRestriction(TunnelRestrictions.TUNNEL_RESTRICTION_C);
		assertNotEquals(a, b);
		b.setTunnelRestriction(null);
		b.removeAudibleAdvisory(TruckAudibleAdvisories.AUDIBLE_ADVISORIES_STEEP_GRADES);
		assertNotEquals(a, b);
		// Comparing with an object of another type gives false.
		assertNotEquals(imperialTruck(), new VehicleDimension.Meters(1f));
	}

	@Test
	public void maxSpeedsEqualOnlyWhereTheyHashAlike() {
		TruckProfile a = imperialTruck();
		TruckProfile b = imperialTruck();
		a.setMaxArrivalTimeSpeed(24.55f);
		b.setMaxArrivalTimeSpeed(24.58f);
		// 24.55 and 24.58 compare equal, so they must also hash alike.
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		b.setMaxArrivalTimeSpeed(24.62f);
		// Whether or not 24.62 equals 24.55, equals must agree with the HashSet lookup, which goes
		// through hashCode first.
		assertEquals(a.equals(b), new HashSet<TruckProfile>(Arrays.asList(a)).contains(b));
	}

	@Test
	public void hazardousMaterialsAdvisoriesTrailersAndToString() {
		TruckProfile profile = imperialTruck();
		// An empty hazardous material set prints as EMPTY, and no advisories print as nothing.
		assertTrue(profile.toString().contains("hazMat=EMPTY, audibleAlerts=, "));

		profile.addHazardousMaterials(TruckHazardousMaterials.HAZMAT_GASES);
		// Adding the same material twice keeps one entry, so the count ends at 1.
		profile.addHazardousMaterials(TruckHazardousMaterials.HAZMAT_GASES);
		profile.addHazardousMaterials(TruckHazardousMaterials.HAZMAT_CORROSIVES);
		profile.removeHazardousMaterials(TruckHazardousMaterials.HAZMAT_CORROSIVES);
		assertEquals(EnumSet.of(TruckHazardousMaterials.HAZMAT_GASES), profile.getHazardousMaterials());
		assertEquals(1, profile.getHazardousMaterialsCount());

		profile.addAudibleAdvisory(TruckAudibleAdvisories.AUDIBLE_ADVISORIES_STEEP_GRADES.ordinal());
		// The int overload takes an ordinal; values().length is past the last constant and adds
		// nothing.
		profile.addAudibleAdvisory(TruckAudibleAdvisories.values().length);
		assertEquals(EnumSet.of(TruckAudibleAdvisories.AUDIBLE_ADVISORIES_STEEP_GRADES), profile.getAudibleAdvisories());
		assertFalse(profile.isAllAudibleAdvisoriesSet());

		// With the B-double flag true the result is TRAILERS_B_DOUBLE; with it false, 2 maps to
		// TRAILERS_TWO as in TruckTrailers.valueOf.
		profile.setNumTrailers(true, 2);
		assertEquals(TruckTrailers.TRAILERS_B_DOUBLE, profile.getNumTrailers());
		profile.setNumTrailers(false, 2);
		assertEquals(TruckTrailers.TRAILERS_TWO, profile.getNumTrailers());
		// An ordinal past the last TruckTypes constant leaves the truck type null.
		profile.setTruckType(TruckTypes.values().length);
		assertEquals(null, profile.getTruckType());

		String text = profile.toString();
		assertTrue(text, text.startsWith("TruckProfile(Rig 7, vehicleType=TRACTOR, length=70 feet 6 inches, "));
		// Weights print with their own units, here pounds.
		assertTrue(text, text.contains("grossWeight=80000 pounds, axleWeight=20000 pounds, numAxles=5, "));
		assertTrue(text, text.contains("hazMat=HAZMAT_GASES, audibleAlerts=AUDIBLE_ADVISORIES_STEEP_GRADES, "));
		assertTrue(text, text.endsWith("trailers=TRAILERS_TWO, tractorVin=null, tractorNumber=null, trailerNumber=null)"));
	}
}
