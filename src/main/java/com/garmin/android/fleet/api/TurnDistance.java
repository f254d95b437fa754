/*
 * Pairs a distance with its unit and a display precision, all fixed at construction since no
 * setters exist.
 */
package com.garmin.android.fleet.api;

import java.io.Serializable;

/**
 * A class representing a turn distance and its corresponding unit.
 */
public class TurnDistance implements Serializable {

    /**
     * Shared marker for an unknown distance: distance -1, unit DISTANCE_UNIT_UNKNOWN and precision
     * 0.
     */
    public static final TurnDistance INVALID_TURN_DISTANCE = new TurnDistance(-1, Units.DISTANCE_UNIT_UNKNOWN, 0);

    private float distance;
    private Units units;
    private int precision;

    public enum Units {
        DISTANCE_UNIT_UNKNOWN,
        DISTANCE_UNIT_FT,
        DISTANCE_UNIT_KM,
        DISTANCE_UNIT_MI,
        DISTANCE_UNIT_MT,
        DISTANCE_UNIT_YD
    }

    /**
     * Stores the values as given; nothing is range-checked, so negative distances and null units
     * are accepted.
     */
    public TurnDistance(float distance, Units units, int precision) {
        this.distance = distance;
        this.units = units;
        this.precision = precision;
    }

    public float getDistance() {
        return distance;
    }
    public Units getUnits() {
        return units;
    }
    public int getPrecision() {
        return precision;
    }
}
