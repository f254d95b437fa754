package com.garmin.android.fleet.api;

import java.io.Serializable;

/**
 * Represents a weight (e.g. total weight, axle weight, etc.)
 * 
 */
public abstract class Weight {
	/**
	 * Holds a weight expressed in whole pounds.
	 */
	public static final class Pounds extends Weight implements Serializable {
		private int value;
		
		public Pounds(int pounds) {
			// Pounds are stored as given. The range is only enforced by validate.
			this.value = pounds;
		}
		
		@Override
		public boolean equals(Object obj) {
			boolean result = true;
			if (this == obj) {
				// No issues here.
			} else if (obj == null) {
				result = false;
			} else {
				Pounds compare = null;
				try {
					// Any other Weight subclass fails this cast. Pounds(1000) never equals
					// Kilograms(1000) or a weight in any other unit.
					compare = (Pounds) obj;
				} catch (ClassCastException e) {
					return false;
				}
				if (value != compare.value) {
					result = false;
				}
			}
			return result;
		}
		
		@Override
		public int hashCode() {
			final int SEED = 17 * 37;
			// This is 629 plus the pound value. It matches equals, which compares only the value.
			return SEED + value;
		}
		
		/**
		 * Returns the number of pounds in this Weight.
		 * 
		 * @return The number of pounds in this Weight.
		 */
		public int getValue() {
			return value;
		}
		
		@Override
		public String toString() {
			return String.format("%d pounds", value);
		}

		@Override
		public void validate() throws InvalidProfileException {
			// Valid range is 1 to 2,000,000 pounds inclusive.
			final int MAX_WEIGHT = 1000 * 2000;
			
			if (getValue() <= 0 || getValue() > MAX_WEIGHT) {
				throw new InvalidProfileException(
					String.format("Invalid weight of %d pounds. Must be > 0 and <= %d.",
						getValue(), MAX_WEIGHT));
			}			
		}
	}

	/**
	 * Holds a weight expressed in kilograms.
	 */
	public static final class Kilograms extends Weight
			implements Serializable {
		private int value;
		
		public Kilograms(int kilograms) {
			this.value = kilograms;
		}
		
		@Override
		public boolean equals(Object obj) {
			boolean result = true;
			if (this == obj) {
				// No issues here.
			} else if (obj == null) {
				result = false;
			} else {
				Kilograms compare = null;
				try {
					compare = (Kilograms) obj;
				} catch (ClassCastException e) {
					return false;
				}
				
				if (value != compare.value) {
					result = false;
				}
			}
			return result;
		}
		
		@Override
		public int hashCode() {
			final int SEED = 17 * 37;
			return SEED + value;
		}
		
		/**
		 * Returns the number of kilograms in this Weight.
		 * 
		 * @return The number of kilograms in this Weight.
		 */
		public int getValue() {
			return value;
		}
		
		@Override
		public String toString() {
			return String.format("%d kilograms", value);
		}

		@Override
		public void validate() throws InvalidProfileException {
			// Valid range is 1 to 1,000,000 kilograms inclusive.
			final int MAX_WEIGHT = 1000 * 1000;
			
			if (getValue() <= 0 || getValue() > MAX_WEIGHT) {
				throw new InvalidProfileException(
					String.format("Invalid weight of %d kilograms. Must be > 0 and <= %d.",
						getValue(), MAX_WEIGHT));
			}			
		}
	}

	/**
	 * Holds a weight expressed in metric tons to two decimal places.
	 */
	public static final class MetricTons extends Weight
			implements Serializable {
		private float value;
		
		public MetricTons(float metricTons) {
			// The value is rounded to hundredths once, here. For example, 12.344 becomes
			// round(1234.4) = 1234, so 12.34 is stored.
			this.value = Math.round(metricTons * 100) / 100.0f;
		}
		
		@Override
		public boolean equals(Object obj) {
			boolean result = true;
			if (this == obj) {
				// No issues here.
			} else if (obj == null) {
				result = false;
			} else {
				MetricTons compare = null;
				try {
					compare = (MetricTons) obj;
				} catch (ClassCastException e) {
					return false;
				}
				// Equality and hashCode both use whole hundredths, which keeps them consistent.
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
		 * Returns the value of this weight in metric tons, to the nearest
		 * hundredth of a metric ton.  Use care when assuming you can recover
		 * the same float you used to set the value (above, in this class) due
		 * to internal rounding.
		 * 
		 * @return The value of this weight in metric tons.
		 */
		public float getValue() {
			return value;
		}
		
		@Override
		public String toString() {
			return String.format("%.2f metric tons", value);
		}

		@Override
		public void validate() throws InvalidProfileException {
			final float MAX_WEIGHT = 1060.0f;
			
			// The stored, rounded value must be above 0 and at most 1060.
			if (getValue() <= 0 || getValue() > MAX_WEIGHT) {
				throw new InvalidProfileException(
					String.format("Invalid weight of %.2f metric tons. Must be > 0.0 and <= %.2f.",
						getValue(), MAX_WEIGHT));
			}			
		}
	}

	/**
	 * Holds a weight expressed in tons to two decimal places.
	 */
	public static final class Tons extends Weight
			implements Serializable {
		private float value;
		
		public Tons(float tons) {
			// The rounding rule is the same as MetricTons: 5.678 becomes round(567.8) = 568, so
			// 5.68 is stored.
			this.value = Math.round(tons * 100) / 100.0f;
		}
		
		@Override
		public boolean equals(Object obj) {
			boolean result = true;
			if (this == obj) {
				// No issues here.
			} else if (obj == null) {
				result = false;
			} else {
				Tons compare = null;
				try {
					compare = (Tons) obj;
				} catch (ClassCastException e) {
					return false;
				}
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
		 * Returns the value of this weight in tons, to the nearest hundredth
		 * of a ton.  Use care when assuming you can recover the same float you
		 * used to set the value (above, in this class) due to internal
		 * rounding.
		 * 
		 * @return The value of this weight in tons
		 */
		public float getValue() {
			return value;
		}
		
		@Override
		public String toString() {
			return String.format("%.2f tons", value);
		}

		@Override
		public void validate() throws InvalidProfileException {
			final float MAX_WEIGHT = 1168.45f;
			
			// The stored, rounded value must be above 0 and at most 1168.45.
			if (getValue() <= 0 || getValue() > MAX_WEIGHT) {
				throw new InvalidProfileException(
					String.format("Invalid weight of %.2f tons. Must be > 0.0 and <= %.2f",
						getValue(), MAX_WEIGHT));
			}			
		}
	}
	
	/**
	 * Validates the weight, throwing an exception if violations of valid ranges
	 * are found.
	 * 
	 * @throws InvalidProfileException
	 */
	public abstract void validate() throws InvalidProfileException;
}
