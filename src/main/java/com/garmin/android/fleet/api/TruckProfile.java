/*
 * Holds a truck routing profile on top of the shared vehicle profile: the superclass carries the
 * name, dimensions, gross weight and speed, and this class adds axle data, trailer setup,
 * hazardous-material and audible-advisory flag sets, identifiers and restriction categories.
 * Material and advisory choices live in bit sets indexed by enum ordinal and are handed out as
 * sets of enum values. The package-private int setters map raw indexes onto enum values, turning
 * out-of-range input into null or ignoring it. validate runs the superclass checks before the
 * truck limits. equals and hashCode both treat any fully-set advisory set as one value, so they
 * stay consistent.
 */
package com.garmin.android.fleet.api;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Declared final, so the cast in equals succeeds only for objects of exactly this class.
 */
public final class TruckProfile extends VehicleProfile implements Serializable {
    protected Weight maxWeightPerAxle;
    /**
     * Zero means the axle count is not given; validate accepts 0 or 2 through 255.
     */
    protected int numAxles;
    protected TruckTrailers truckTrailers;
    protected boolean alertNoTrucksAllowed;
    protected boolean alertSpeedLimitChange;
    /**
     * Bit n is set when the TruckHazardousMaterials constant with ordinal n is selected, so
     * reordering that enum changes what stored bits mean.
     */
    protected BitSet hazardousMaterials;
    /**
     * Indexed by TruckAudibleAdvisories ordinal; the AUDIBLE_ADVISORIES_ALL bit alone counts the
     * same as every other bit being set.
     */
    protected BitSet audibleAdvisories;
    protected String tractorVin;
    protected String tractorNumber;
    protected String trailerNumber;
    /**
     * truckType and the three fields after it stay null until set; null also stands for an index
     * the int setters could not map.
     */
    protected TruckTypes truckType;
    protected TunnelRestrictions tunnelRestriction;
    protected CarriageTypes carriageType;
    protected ExplosiveMasses explosiveMass;
    protected boolean harmfulForWater;

    /**
     * Defaults are a tractor with one trailer, both alerts on, no materials or advisories, no axle
     * data and null identifiers; the four restriction enums are left null.
     */
    public TruckProfile() {
        this.vehicleType = VehicleTypes.TRACTOR;
        this.maxWeightPerAxle = null;
        this.numAxles = 0;
        this.hazardousMaterials = new BitSet();
        this.hazardousMaterials.clear();
        this.audibleAdvisories = new BitSet();
        this.audibleAdvisories.clear();
        this.alertNoTrucksAllowed = true;
        this.alertSpeedLimitChange = true;
        this.truckTrailers = TruckTrailers.TRAILERS_ONE;
        this.tractorVin = null;
        this.tractorNumber = null;
        this.trailerNumber = null;
        this.harmfulForWater = false;
    }

    /**
     * Passes the basic measurements to the superclass, then applies the same defaults as the
     * no-argument constructor, so a changed default has to be made in both.
     */
    public TruckProfile(String name, VehicleDimension length, VehicleDimension width, VehicleDimension height,
            Weight grossWeight) {
        super(name, length, width, height, grossWeight);
        this.vehicleType = VehicleTypes.TRACTOR;
        this.maxWeightPerAxle = null;
        this.numAxles = 0;
        this.hazardousMaterials = new BitSet();
        this.hazardousMaterials.clear();
        this.audibleAdvisories = new BitSet();
        this.audibleAdvisories.clear();
        this.alertNoTrucksAllowed = true;
        this.alertSpeedLimitChange = true;
        this.truckTrailers = TruckTrailers.TRAILERS_ONE;
        this.tractorVin = null;
        this.tractorNumber = null;
        this.trailerNumber = null;
        this.harmfulForWater = false;
    }    

    /**
     * Requires super.equals to hold first; an argument that is not a TruckProfile then fails the
     * cast, and the result stays false.
     */
    public boolean equals(Object obj) {
        boolean bIsEqual = false;

        if (super.equals(obj)) {
            try {
                final TruckProfile other = (TruckProfile) obj;

                // Advisories must be both null or both non-null. When both are present, an all-set
                // profile matches any other all-set profile whatever its exact bits, e.g. only the
                // ALL bit against every other bit set; otherwise the bit sets must match exactly.
                bIsEqual = ((this.numAxles == other.numAxles)
                        && ((this.alertNoTrucksAllowed == other.alertNoTrucksAllowed)) && ((this.alertSpeedLimitChange == other.alertSpeedLimitChange))
                        && ((this.truckTrailers == other.truckTrailers)) && ((this.harmfulForWater == other.harmfulForWater))

                        && ((this.tractorVin == null) ? (other.tractorVin == null) : (this.tractorVin.equals(other.tractorVin)))
                        && ((this.tractorNumber == null) ? (other.tractorNumber == null)
                                : (this.tractorNumber.equals(other.tractorNumber))) && ((this.trailerNumber == null) ? (other.trailerNumber == null)
                        : (this.trailerNumber.equals(other.trailerNumber))) && ((this.maxWeightPerAxle == null) ? (other.maxWeightPerAxle == null)
                        : (this.maxWeightPerAxle.equals(other.maxWeightPerAxle)))

                        && ((this.hazardousMaterials == null) ? (other.hazardousMaterials == null)
                                : (this.hazardousMaterials.equals(other.hazardousMaterials))) && 
                                
                                ( (this.audibleAdvisories != null) || 
                                  (other.audibleAdvisories == null) ) &&
                                           
                                ( (this.audibleAdvisories == null) ||
                                  (other.audibleAdvisories != null) )  &&
                                  
                                ( (this.audibleAdvisories == null) || (other.audibleAdvisories == null) ||
                                  (this.isAllAudibleAdvisoriesSet() ? 
                                          other.isAllAudibleAdvisoriesSet() : this.audibleAdvisories.equals(other.audibleAdvisories))
                                           )  &&  
                              
                          enumsOrNullEqual(this.truckType, other.truckType) &&
                          enumsOrNullEqual(this.tunnelRestriction, other.tunnelRestriction) &&
                          enumsOrNullEqual(this.carriageType, other.carriageType) &&
                          enumsOrNullEqual(this.explosiveMass, other.explosiveMass) );
            } catch (ClassCastException e) {
                // Not the same type, so not equal
            }
        }

        return bIsEqual;
    }
    
    /**
     * Folds each field into a running value with multiplier 37, adding 0 for null, and covers
     * every field that equals compares.
     */
    @Override
    public int hashCode() {
        // Starts from the superclass hash. The advisory step adds 0 when empty, 1 when all-set and
        // the BitSet hash otherwise, so all-set profiles with different bits still hash alike.
        // truckTrailers must be non-null because its ordinal is read without a check.
        int result = super.hashCode();
       
        // maxWeightPerAxle;
        if (maxWeightPerAxle==null)
            result = (37 * result) + 0;
        else
            result = (37 * result) + maxWeightPerAxle.hashCode();

        // Number of axles
        result = (37 * result) + (numAxles);
        
        // hazardousMaterials
        if (hazardousMaterials==null)
            result = (37 * result) + 0;
        else
            result = (37 * result) + hazardousMaterials.hashCode();

        // audibleAdvisories;
        if ((audibleAdvisories == null) || (audibleAdvisories.isEmpty()))
            result = (37 * result) + 0;
        else if (this.isAllAudibleAdvisoriesSet()) 
            result = (37 * result) + 1;
        else
            result = (37 * result) + audibleAdvisories.hashCode();

        // alertNoTrucksAllowed;        
        if (alertNoTrucksAllowed) 
            result = (37 * result) + 0;
        else
            result = (37 * result) + 1;

        // alertSpeedLimitChange;
        if (alertSpeedLimitChange)
            result = (37 * result) + 0;
        else
            result = (37 * result) + 1;

        // harmfulForWater;
        if (harmfulForWater)
            result = (37 * result) + 0;
        else
            result = (37 * result) + 1;            

        // truckTrailers;        
        result = (37 * result) + truckTrailers.ordinal();

        // tractorVin;
        if (tractorVin == null)
            result = (37 * result) + 0;
        else
            result = (37 * result) + tractorVin.hashCode();

        // tractorNumber;
        if (tractorNumber == null)
            result = (37 * result) + 0;
        else
            result = (37 * result) + tractorNumber.hashCode();

        // trailerNumber;
        if (trailerNumber == null)
            result = (37 * result) + 0;
        else
            result = (37 * result) + trailerNumber.hashCode();

        // truckType;
        if (truckType == null)
            result = (37 * result) + 0;
        else
            result = (37 * result) + truckType.ordinal();

        // tunnelRestriction;
        if (tunnelRestriction == null)
            result = (37 * result) + 0;
        else
            result = (37 * result) + tunnelRestriction.ordinal();

        // carriageType;
        if (carriageType == null)
            result = (37 * result) + 0;
        else
            result = (37 * result) + carriageType.ordinal();

        // explosiveMass;
        if (explosiveMass == null)
            result = (37 * result) + 0;
        else
            result = (37 * result) + explosiveMass.ordinal();        
        
        return result;
    }     
    
    /**
     * Builds a one-line description that leaves out the four restriction enums and
     * harmfulForWater. vehicleType and truckTrailers must be non-null. maxSpeed prints with two
     * decimals in the default locale, e.g. 27.777 becomes 27.78 mps.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(1024);
        sb.append("TruckProfile(").append(this.profileName).append(", vehicleType=").append(this.vehicleType.name())
                .append(", length=").append(this.length).append(", width=").append(this.width).append(", height=")
                .append(this.height).append(", grossWeight=").append(this.grossWeight).append(", axleWeight=")
                .append(this.maxWeightPerAxle).append(", numAxles=").append(this.numAxles).append(", maxSpeed=")
                .append(String.format("%.2f mps", this.maxSpeed)).append(", hazMat=");
        // Prints EMPTY when no material is set; otherwise names are joined with '|' in HashSet
        // iteration order, which is not fixed.
        appendHazMatString(sb);
        sb.append(", audibleAlerts=");
        // Unlike materials, an empty advisory set prints nothing after the equals sign.
        appendAudibleAdvisoriesString(sb);
        sb.append(", noTrucksAllowedAlert=").append(this.alertNoTrucksAllowed).append(", speedLimitChangeAlert=")
                .append(this.alertSpeedLimitChange).append(", trailers=").append(this.truckTrailers.name())
                .append(", tractorVin=").append(this.tractorVin).append(", tractorNumber=").append(this.tractorNumber)
                .append(", trailerNumber=").append(this.trailerNumber).append(')');

        return sb.toString();
    }
    
    /**
     * Checks run in this order: superclass, vehicle type, weights, axle count and identifier
     * lengths; the first failure throws InvalidProfileException.
     */
    @Override
    public void validate() throws InvalidProfileException {
        super.validate();

        // Only TRACTOR and STRAIGHT_TRUCK pass, so a profile whose type was changed to anything
        // else fails here.
        if (this.getVehicleType() != VehicleTypes.TRACTOR && this.getVehicleType() != VehicleTypes.STRAIGHT_TRUCK) {
            throw new InvalidProfileException("vehicle type must be a truck type");
        }

        validateWeights();

        // 0 is accepted as unset; otherwise the count must be 2 to 255, e.g. both 1 and 256 are
        // rejected.
        if (this.numAxles != 0) {
            if (this.numAxles < 2 || this.numAxles > 255)
                throw new InvalidProfileException(String.format("Number of Axles must be between 0 and %d",
                        255));
        }

        // Length limits are 17 characters for the VIN and 10 for the tractor and trailer numbers;
        // a null value skips its check.
        if (this.getTractorVin() != null && this.getTractorVin().length() > 17) {
            throw new InvalidProfileException(String.format("Tractor VIN string is too long. Maximum length is %d.",
                    17));
        }
        if (this.getTractorNumber() != null && this.getTractorNumber().length() > 10) {
            throw new InvalidProfileException(
                    String.format("Tractor number string is too long. Maximum length is %d.", 10));
        }
        if (this.getTrailerNumber() != null && this.getTrailerNumber().length() > 10) {
            throw new InvalidProfileException(
                    String.format("Trailer number string is too long. Maximum length is %d.", 10));
        }
    }    

    /**
     * Adds the per-axle limit to the superclass weight checks; a null limit means none is set and
     * is not validated.
     */
    @Override
    protected void validateWeights() throws InvalidProfileException {
        super.validateWeights();

        if (this.getMaxWeightPerAxle() != null) {
            this.getMaxWeightPerAxle().validate();
        }
    }

    private void appendHazMatString(StringBuilder sbuff) {
        if (this.hazardousMaterials.isEmpty()) {
            sbuff.append("EMPTY");
        } else {
            boolean first = true;
            for (TruckHazardousMaterials hazMat : this.getHazardousMaterials()) {
                if (first) {
                    sbuff.append(hazMat.name());
                    first = false;
                } else {
                    sbuff.append('|').append(hazMat.name());
                }
            }
        }
    }

    private void appendAudibleAdvisoriesString(StringBuilder sbuff) {
        boolean first = true;
        for (TruckAudibleAdvisories advisory : this.getAudibleAdvisories()) {
            if (first) {
                sbuff.append(advisory.name());
                first = false;
            } else {
                sbuff.append('|').append(advisory.name());
            }
        }
    }

    public Weight getMaxWeightPerAxle() {
        return this.maxWeightPerAxle;
    }

    public void setMaxWeightPerAxle(Weight value) {
        this.maxWeightPerAxle = value;
    }

    public int getNumberOfAxles() {
        return this.numAxles;
    }

    public void setNumberOfAxles(int value) {
        this.numAxles = value;
    }

    public TruckTrailers getNumTrailers() {
        return this.truckTrailers;
    }

    /**
     * Accepts null, but hashCode and toString read this field's ordinal and name directly, so
     * callers should keep it non-null.
     */
    public void setNumTrailers(TruckTrailers value) {
        this.truckTrailers = value;
    }

    /**
     * The B-double flag takes precedence; the placard number is passed to TruckTrailers.valueOf
     * only when bDouble is false.
     */
    void setNumTrailers(boolean bDouble, int placard) {
        setNumTrailers(bDouble ? TruckTrailers.TRAILERS_B_DOUBLE : TruckTrailers.valueOf(placard));
    }

    /**
     * Rebuilds the set from the bits on each call by testing every enum ordinal. With no bits set
     * it returns the immutable Collections.emptySet, so adding to that result throws
     * UnsupportedOperationException. A non-empty result is a new HashSet whose changes do not
     * reach the profile.
     */
    public Set<TruckHazardousMaterials> getHazardousMaterials() {
        Set<TruckHazardousMaterials> results = null;

        if (!this.hazardousMaterials.isEmpty()) {
            results = new HashSet<TruckHazardousMaterials>();

            for (TruckHazardousMaterials value : TruckHazardousMaterials.values()) {
                if (this.hazardousMaterials.get(value.ordinal())) {
                    results.add(value);
                }
            }
        } else {
            results = Collections.emptySet();
        }

        return results;
    }

    /**
     * Sets the bit at the value's ordinal; adding a material that is already present changes
     * nothing.
     */
    public void addHazardousMaterials(TruckHazardousMaterials value) {
        this.hazardousMaterials.set(value.ordinal());
    }

    /**
     * Clearing a bit that was never set has no effect.
     */
    public void removeHazardousMaterials(TruckHazardousMaterials value) {
        this.hazardousMaterials.set(value.ordinal(), false);
    }

    /**
     * Counts the set bits, which equals the size of getHazardousMaterials as long as only enum
     * ordinals are set.
     */
    public int getHazardousMaterialsCount() {
        return this.hazardousMaterials.cardinality();
    }

    /**
     * Always returns a new mutable HashSet, empty when no bit is set; edits to it do not change
     * the profile.
     */
    public Set<TruckAudibleAdvisories> getAudibleAdvisories() {
        final Set<TruckAudibleAdvisories> results = new HashSet<TruckAudibleAdvisories>();

        for (TruckAudibleAdvisories value : TruckAudibleAdvisories.values()) {
            if (this.audibleAdvisories.get(value.ordinal())) {
                results.add(value);
            }
        }

        return results;
    }

    public void addAudibleAdvisory(TruckAudibleAdvisories value) {
        this.audibleAdvisories.set(value.ordinal());
    }

    public void removeAudibleAdvisory(TruckAudibleAdvisories value) {
        this.audibleAdvisories.set(value.ordinal(), false);
    }

    /**
     * True when the AUDIBLE_ADVISORIES_ALL bit is set, or when every other advisory bit is set; if
     * any single non-ALL advisory is cleared, the loop reaches it and returns false.
     */
    public boolean isAllAudibleAdvisoriesSet() {
        boolean bIsAllAudibleAdvisoriesSet = true;

        if (this.audibleAdvisories.get(TruckAudibleAdvisories.AUDIBLE_ADVISORIES_ALL.ordinal()) == false) {
            // The bit for the "all" advisory is not set, so check every other advisory.
            for (TruckAudibleAdvisories current : TruckAudibleAdvisories.values()) {
                if ((current != TruckAudibleAdvisories.AUDIBLE_ADVISORIES_ALL) && // Not the "all" advisory itself
                                                                                  // and
                        (this.audibleAdvisories.get(current.ordinal()) == false)) { // The bit for the current
                                                                                    // advisory is not set
                    // Not all bits are set.
                    bIsAllAudibleAdvisoriesSet = false;
                    // One missing bit settles the answer, so the scan stops there.
                    break;
                }
            }
        }

        return bIsAllAudibleAdvisoriesSet;
    }

    /**
     * Maps a raw ordinal to an advisory; values outside 0 to values().length - 1, such as -1, are
     * dropped silently instead of throwing.
     */
    void addAudibleAdvisory(int value) {
        // Values must match the array extents
        if (value >= 0 && value < TruckAudibleAdvisories.values().length) {
            addAudibleAdvisory(TruckAudibleAdvisories.values()[value]);
        }

        return;
    }

    public boolean isAlertNoTrucksAllowed() {
        return this.alertNoTrucksAllowed;
    }

    public void setAlertNoTrucksAllowed(boolean value) {
        this.alertNoTrucksAllowed = value;
    }

    public boolean isAlertSpeedLimitChange() {
        return this.alertSpeedLimitChange;
    }

    public void setAlertSpeedLimitChange(boolean value) {
        this.alertSpeedLimitChange = value;
    }

    public String getTractorVin() {
        return this.tractorVin;
    }

    public void setTractorVin(String value) {
        this.tractorVin = value;
    }

    public String getTractorNumber() {
        return this.tractorNumber;
    }

    public void setTractorNumber(String value) {
        this.tractorNumber = value;
    }

    public String getTrailerNumber() {
        return this.trailerNumber;
    }

    public void setTrailerNumber(String value) {
        this.trailerNumber = value;
    }

    public TruckTypes getTruckType() {
        return this.truckType;
    }

    public void setTruckType(TruckTypes value) {
        this.truckType = value;
    }

    /**
     * Treats the int as an ordinal: 0 maps to the first TruckTypes constant, and a negative or
     * too-large index clears the field to null rather than throwing. The three int setters below
     * follow the same rule.
     */
    void setTruckType(int value) {
        // Values must match the array extents
        if (value >= 0 && value < TruckTypes.values().length) {
            setTruckType(TruckTypes.values()[value]);
        } else {
            setTruckType(null); // Unknown
        }

        return;
    }

    public TunnelRestrictions getTunnelRestriction() {
        return this.tunnelRestriction;
    }

    public void setTunnelRestriction(TunnelRestrictions value) {
        this.tunnelRestriction = value;
    }

    void setTunnelRestriction(int value) {
        // Values must match the array extents
        if (value >= 0 && value < TunnelRestrictions.values().length) {
            setTunnelRestriction(TunnelRestrictions.values()[value]);
        } else {
            setTunnelRestriction(null); // Unknown
        }

        return;
    }

    public CarriageTypes getCarriageType() {
        return this.carriageType;
    }

    public void setCarriageType(CarriageTypes value) {
        this.carriageType = value;
    }

    void setCarriageType(int value) {
        // Values must match the array extents
        if (value >= 0 && value < CarriageTypes.values().length) {
            setCarriageType(CarriageTypes.values()[value]);
        } else {
            setCarriageType(null); // Unknown
        }

        return;
    }

    public ExplosiveMasses getExplosiveMass() {
        return this.explosiveMass;
    }

    public void setExplosiveMass(ExplosiveMasses value) {
        this.explosiveMass = value;
    }

    void setExplosiveMass(int value) {
        // Values must match the array extents
        if (value >= 0 && value < ExplosiveMasses.values().length) {
            setExplosiveMass(ExplosiveMasses.values()[value]);
        } else {
            setExplosiveMass(null); // Unknown
        }

        return;
    }

    public boolean isHarmfulForWater() {
        return this.harmfulForWater;
    }

    public void setHarmfulForWater(boolean value) {
        this.harmfulForWater = value;
    }
 }
