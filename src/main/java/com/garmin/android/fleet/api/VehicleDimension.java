package com.garmin.android.fleet.api;

import java.io.Serializable;

/**
 * Represents a length, width, or height of a vehicle.  This may be expressed in
 * feet and inches or meters.
 * 
 */
public abstract class VehicleDimension {
	/**
	 * Represents a length, width, or height expressed in feet and inches.
	 * These need not be normalized; you may express a dimension of 2 feet
	 * as 1 foot 12 inches.
	 * 
	 */
	public static final class FeetAndInches extends VehicleDimension
			implements Serializable {
		private int feet;
		private int inches;
		
		public FeetAndInches(int feet, int inches) {
			this.feet = feet;
			this.inches = inches;
		}
		
		private int getInchesOnly() {
			// Both equals and hashCode go through this total, so 1 foot 12 inches equals 2 feet 0
			// inches and hashes the same.
			return feet * 12 + inches;
		}
		
		@Override
		public boolean equals(Object obj) {
			boolean result = true;
			if (this == obj) {
				// No issues here.
			} else if (obj == null) {
				result = false;
			} else {
				FeetAndInches compare = null;
				try {
					// A Meters object, or any other class, fails this cast. Feet and meters are
					// never equal, even when they describe the same length.
					compare = (FeetAndInches) obj;
				} catch (ClassCastException e) {
					return false;
				}
				
				if (getInchesOnly() != compare.getInchesOnly()) {
					result = false;
				}
			}
			return result;
		}
		
		@Override
		public int hashCode() {
			final int SEED = 17 * 37;
			return SEED + getInchesOnly();
		}
		
		/**
		 * Returns the number of feet in this Dimension.
		 * 
		 * @return The number of feet in this Dimension.
		 */
		public int getFeet() {
			return feet;
		}
		
		/**
		 * Returns the number of inches in this Dimension.
		 * 
		 * @return The number of inches in this Dimension.
		 */
		public int getInches() {
			return inches;
		}
		
		@Override
		public String toString() {
			return String.format("%d feet %d inches", feet, inches);
		}
		
		@Override
		protected int toCentimeters() {
			// Inches are turned into whole centimeters, rounded. For example, 10 feet 0 inches is
			// 120 inches, 120 / 39.37 * 100 = 304.8, which rounds to 305.
			return (int) Math.round(getInchesOnly() / 39.37 * 100.0);
		}
		
		@Override
		protected boolean isMetric() {
			return false;
		}

		@Override
		public void validate(ValidationType valType)
				throws InvalidProfileException {
			switch (valType) {
				case LENGTH:
					// Inches may be 0 to 12 inclusive for every type. Feet must be at least 1, so
					// 0 feet 6 inches is rejected.
					if (getInches() < 0 || getInches() > 12) {
						throw new InvalidProfileException(
							String.format("Invalid length of %d inches. Must be >= %d and <= %d.",
								getInches(), 0, 12));
					}
					// The top limit is checked on feet, with 164 feet allowed only with 0 inches.
					// 163 feet 12 inches still passes.
					if (getFeet() <= 0 || getFeet() > 164 || (getFeet() == 164 && getInches() != 0)) {
						throw new InvalidProfileException(
							String.format("Invalid length of %d feet. Must be > 0 and <= %d.",
									getFeet(), 164));
					}
					break;
					
				case WIDTH:
					if (getInches() < 0 || getInches() > 12) {
						throw new InvalidProfileException(
							String.format("Invalid width of %d inches. Must be >= %d and <= %d.",
								getInches(), 0, 12));
					}
					if (getFeet() <= 0 || getFeet() > 24 || (getFeet() == 24 && getInches() != 0)) {
						throw new InvalidProfileException(
							String.format("Invalid width of %d feet. Must be > 0 and <= %d.",
									getFeet(), 24));
					}
					break;
					
				case HEIGHT:
					if (getInches() < 0 || getInches() > 12) {
						throw new InvalidProfileException(
							String.format("Invalid height of %d inches. Must be >= %d and <= %d.",
								getInches(), 0, 12));
					}
					if (getFeet() <= 0 || getFeet() > 25 || (getFeet() == 25 && getInches() != 0)) {
						throw new InvalidProfileException(
							String.format("Invalid height of %d feet. Must be > 0 and <= %d.",
									getFeet(), 25));
					}
					break;
				
				default:
					if (getInches() < 0 || getInches() > 12) {
						throw new InvalidProfileException(
							String.format("Invalid dimension of %d inches. Must be >= %d and <= %d.",
								getInches(), 0, 12));
					}
					if (getFeet() <= 0) {
						throw new InvalidProfileException(
							String.format("Invalid dimension of %d feet. Must be > 0.",
									getFeet()));
					}
					break;
			}	
		}
	}

	/**
	 * Represents a length, width, or height expressed in meters.
	 * These are rounded to two decimal places.
	 * 
	 */
	public static final class Meters extends VehicleDimension
			implements Serializable {
		private float value;
		
		public Meters(float meters) {
			// The value is rounded to hundredths once, here. For example, 1.234 becomes
			// round(123.4) = 123, so 1.23 is stored.
			this.value = Math.round(meters * 100) / 100.0f;
		}
		
		@Override
		public boolean equals(Object obj) {
			boolean result = true;
			if (this == obj) {
				// No issues here.
			} else if (obj == null) {
				result = false;
			} else {
				Meters compare = null;
				try {
					compare = (Meters) obj;
				} catch (ClassCastException e) {
					return false;
				}
				// Equality and hashCode both compare whole hundredths, which keeps them
				// consistent.
				if (Math.round(value * 100) != Math.round(compare.value * 100)) {
					result = false;
				}
			}
			return result;
		}
		
		@Override
		public int hashCode() {
			final int SEED = 17 * 37;
			
			return SEED + Math.round(value * 100);
		}
		
		/**
		 * Returns the value of this distance in meters, to the nearest
		 * hundredth of a meter.  Use care when assuming you can
		 * recover the same float you used to set the value (above, in this
		 * class) due to internal rounding.
		 * 
		 * @return The value of this distance in meters
		 */
		public float getValue() {
			return value;
		}
		
		@Override
		public String toString() {
			return String.format("%.2f meters", value);
		}

		@Override
		protected int toCentimeters() {
			return Math.round(value * 100);
		}
		
		@Override
		protected boolean isMetric() {
			return true;
		}

		@Override
		public void validate(ValidationType valType)
				throws InvalidProfileException {
			final float MAX_SIZE = 50.0f;
			
			switch (valType) {
				case LENGTH:
					// Limits apply to the stored, rounded value: length (0, 50], width (0, 7.5],
					// height (0, 7.9].
					if (getValue() <= 0.0f || getValue() > MAX_SIZE) {
						throw new InvalidProfileException(
							String.format("Invalid length of %.2f meters. Must be > 0.0 and <= %.2f.",
								getValue(), MAX_SIZE));
					}
					break;
					
				case WIDTH:
					if (getValue() <= 0.0f || getValue() > 7.5f) {
						throw new InvalidProfileException(
							String.format("Invalid width of %.2f meters. Must be > 0.0 and <= %.2f.",
								getValue(), 7.5f));
					}
					break;
					
				case HEIGHT:
					if (getValue() <= 0.0f || getValue() > 7.9f) {
						throw new InvalidProfileException(
							String.format("Invalid height of %.2f meters. Must be > 0.0 and <= %.2f.",
								getValue(), 7.9f));
					}
					break;
				
				default:
					if (getValue() <= 0.0f) {
						throw new InvalidProfileException(
							String.format("Invalid dimension of %.2f. Must be > 0.0.",
									getValue()));
					}
					break;
			}		
		}
	}
	
	/**
	 * UNDEFINED, or any type without its own case, goes to the default branch, which only checks
	 * that the dimension is positive.
	 */
	public enum ValidationType {
		UNDEFINED,
		LENGTH,
		WIDTH,
		HEIGHT
	}

	/**
	 * Validates the dimension, throwing an exception if it is found to not be
	 * in the valid range.
	 * 
	 * @param valType
	 *            Which dimension is being validated.  Different dimensions have
	 *            different ranges.
	 *            
	 * @throws InvalidProfileException
	 */
	public abstract void validate(ValidationType valType) throws InvalidProfileException;
	
	protected abstract boolean isMetric();
	
	/**
	 * FeetAndInches rounds here, while Meters returns exact hundredths.
	 */
	protected abstract int toCentimeters();
}
