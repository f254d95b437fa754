/*
 * Holds a vehicle's profile: name, type, three dimensions, gross weight and maximum arrival time
 * speed, with the text form left to subclasses. Values come in through the constructors, the
 * public setters, or the package-private setters that take centimetres and build a dimension in
 * either unit system. validate() checks the profile in a fixed order and hands each dimension and
 * the weight to that object's own validate(), so the ranges live in VehicleDimension and Weight.
 * equals and hashCode compare the same fields, and maxSpeed is reduced to whole tenths in both.
 */
package com.garmin.android.fleet.api;

import java.io.Serializable;

/**
 * Describes a vehicle's name, type, dimensions, gross weight and maximum
 * arrival time speed.
 * 
 */
public abstract class VehicleProfile implements Serializable {
    protected String profileName;
    protected VehicleTypes vehicleType;
    protected VehicleDimension length;
    protected VehicleDimension width;
    protected VehicleDimension height;
    protected Weight grossWeight;
    protected float maxSpeed;
    
    /**
     * Imperial output rounds to whole inches and splits them into feet and inches, so inches stay
     * in 0..11. For example, 250 cm gives 98.425, rounded to 98 inches, which is 8 feet 2 inches.
     * Metric output passes 2.5 to Meters, which rounds it to two decimals.
     */
    protected static VehicleDimension fromCentimeters(int sizeInCentimeters, boolean useMetric) {
        VehicleDimension d = null;
        
        if (!useMetric) {
            int totalInches = (int) Math.round(sizeInCentimeters * 39.37 / 100.0);
            d = new VehicleDimension.FeetAndInches(totalInches / 12, totalInches % 12);
        } else {
            d = new VehicleDimension.Meters(sizeInCentimeters / 100.0f);
        }
        
        return d;
    }
    
    /**
     * All three dimensions and the weight start at zero, so validate() fails on the length (0
     * feet) until real values are set. The name "Default" and TRACTOR pass their checks.
     */
    public VehicleProfile() {
        profileName = "Default";
        
        vehicleType = VehicleTypes.TRACTOR;
        length = new VehicleDimension.FeetAndInches(0, 0);
        width = new VehicleDimension.FeetAndInches(0, 0);
        height = new VehicleDimension.FeetAndInches(0, 0);

        grossWeight = new Weight.Pounds(0);
        maxSpeed = 0.0f;
    }
    
    /**
     * Arguments are stored as given with no checks. A null here is only rejected later by
     * validate().
     */
    public VehicleProfile(String   name,
                          VehicleDimension length,
                          VehicleDimension width,
                          VehicleDimension height,
                          Weight           grossWeight)
    {
    	profileName = name;
    	
        vehicleType = VehicleTypes.TRACTOR;
    	this.length = length;
    	this.width  = width;
    	this.height = height;
    	this.grossWeight = grossWeight;
    	maxSpeed = 0.0f;
    }
    
    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            // No issues here.
        } else if (obj == null) {
            result = false;
        } else {
            // The cast admits any VehicleProfile subclass, so instances of two different
            // subclasses with matching fields compare equal.
            VehicleProfile compare = null;
            try {
                compare = (VehicleProfile) obj;
            } catch (ClassCastException e) {
                return false;
            }
            
            // maxSpeed values count as equal when they fall in the same whole tenth, as hashCode
            // counts them. Every other field must match exactly or be null on both sides.
            if (vehicleType != compare.vehicleType) {
                result = false;
            } else if ((int) (maxSpeed / 0.1f) != (int) (compare.maxSpeed / 0.1f)) {
                result = false;
            } else if (profileName == null ? compare.profileName != null :
                            !profileName.equals(compare.profileName))
            {
                result = false;
            } else if (length == null ? compare.length != null :
                            !length.equals(compare.length))
            {
                result = false;
            } else if (width == null ? compare.width != null :
                            !width.equals(compare.width))
            {
                result = false;
            } else if (height == null ? compare.height != null :
                            !height.equals(compare.height))
            {
                result = false;
            } else if (grossWeight == null ? compare.grossWeight != null :
                            !grossWeight.equals(compare.grossWeight))
            {
                result = false;
            }
        }
        return result;
    }
    
    /**
     * A null counts as equal to null or to the enum's first constant (ordinal 0). Two non-null
     * values must be the same constant.
     */
    protected<T extends Enum<T>> boolean enumsOrNullEqual(Enum<T> enum1, Enum<T> enum2) {
        if (enum1 == null) {
            return enum2 == null || enum2.ordinal() == 0; 
        } else if (enum2 == null) {
            return enum1.ordinal() == 0;
        } else {
            return enum1.equals(enum2);
        }
    }
    
    @Override
    public int hashCode() {
        // Each field is folded in as result * 37 + part, with 0 standing in for a null field.
        int SEED = 17 * 37;
        int result = SEED;
        
        result = profileName == null ? (result + 0) :
            (result + profileName.hashCode());
        result = vehicleType == null ? (result * 37 + 0) :
            (result * 37 + vehicleType.ordinal());
        result = length == null ? (result * 37 + 0) :
            (result * 37 + length.hashCode());
        result = width == null ? (result * 37 + 0) :
            (result * 37 + width.hashCode());
        result = height == null ? (result * 37 + 0) :
            (result * 37 + height.hashCode());
        result = grossWeight == null ? (result * 37 + 0) :
            (result * 37 + grossWeight.hashCode());
        // Truncating to tenths keeps this in step with equals. For example, 55.37 and 55.31 both
        // give 553.
        result = result * 37 + (int) (maxSpeed / 0.1f); 
 
        return result;
    }
    
    /**
     * Validates the vehicle profile, throwing an exception if violations of
     * valid ranges are found.
     * 
     * @throws InvalidProfileException
     */
    public void validate() throws InvalidProfileException {
        // The null test must come first, because the length checks below call getName().length().
        // A valid name has 1 to 48 characters.
        if (getName() == null) {
            throw new InvalidProfileException("profile name must not be null");
        } else if (getName().length() <= 0 || getName().length() > 48) {
            throw new InvalidProfileException(
                String.format("Invalid profile name length of %d. Must be > 0 and <= %d.",
                    getName().length(), 48));
        }
        
        if (getVehicleType() == null) {
            throw new InvalidProfileException("vehicle type must not be null");
        }
        
        // Checks run name, type, dimensions, weight, then speed. The first failure throws, so each
        // call reports one problem.
        validateDimensions();
        validateWeights();
        
        // The range is inclusive, so both 0 and 343 pass.
        if (maxSpeed < 0 || maxSpeed > 343) {
            throw new InvalidProfileException(
                String.format("Max Speed must be between 0 and %.2f", 343.0f));
        }
    }
    
    protected void validateDimensions() throws InvalidProfileException {
        // All three dimensions are null-checked before any is validated. Each is then checked
        // against its own range, for example a width in meters must not exceed 7.5.
        if (getLength() == null || getWidth() == null || getHeight() == null) {
            throw new InvalidProfileException("length, width and height must not be null");
        }

        getLength().validate(VehicleDimension.ValidationType.LENGTH);
        getWidth().validate(VehicleDimension.ValidationType.WIDTH);
        getHeight().validate(VehicleDimension.ValidationType.HEIGHT);
    }
    
    protected void validateWeights() throws InvalidProfileException {
        if (getGrossWeight() == null) {
            throw new InvalidProfileException("gross weight must not be null");
        }
        
        // The limit depends on the Weight subclass: pounds, kilograms, metric tons and tons each
        // have their own maximum.
        getGrossWeight().validate();
    }
    
    /*
     * Getters and setters
     */
    
    public String getName() {
        return profileName;
    }
    
    public void setName(String name) {
        profileName = name;
    }
    
    public VehicleTypes getVehicleType() {
        return vehicleType;
    }
    
    public void setVehicleType(VehicleTypes value) {
        vehicleType = value;
    }
    
    void setVehicleType(int type) {
        // Out-of-range ordinals fall back to TRACTOR.
        if (type < 0 || type >= VehicleTypes.values().length) {
            setVehicleType(VehicleTypes.TRACTOR);
        } else {
            setVehicleType(VehicleTypes.values()[type]);
        }
    }
    
    public Weight getGrossWeight() {
        return grossWeight;
    }
    
    public void setGrossWeight(Weight value) {
        grossWeight = value;
    }
    
    public float getMaxArrivalTimeSpeed() {
        return maxSpeed;
    }
    
    public void setMaxArrivalTimeSpeed(float value) {
        maxSpeed = value;
    }
    
    public VehicleDimension getLength() {
        return length;
    }
    
    public void setLength(VehicleDimension value) {
        length = value;
    }
    
    public VehicleDimension getWidth() {
        return width;
    }
    
    public void setWidth(VehicleDimension value) {
        width = value;
    }
    
    public VehicleDimension getHeight() {
        return height;
    }
    
    public void setHeight(VehicleDimension value) {
        height = value;
    }
    
    /**
     * A value may not survive a round trip through these setters. For example, 250 cm in imperial
     * becomes 98 inches, and toCentimeters then gives 98 / 39.37 * 100 = 248.92, rounded to 249.
     */
    void setLength(int sizeInCentimeters, boolean useMetric) {
        setLength(fromCentimeters(sizeInCentimeters, useMetric));
    }
    
    void setWidth(int sizeInCentimeters, boolean useMetric) {
        setWidth(fromCentimeters(sizeInCentimeters, useMetric));
    }
    
    void setHeight(int sizeInCentimeters, boolean useMetric) {
        setHeight(fromCentimeters(sizeInCentimeters, useMetric));
    }
    
    /**
     * Produces a human-readable description of the vehicle profile.
     * 
     * @return A human-readable string
     */
    @Override
    public abstract String toString();
}
