package com.garmin.android.fleet.api;

import java.io.Serializable;

/**
 * A class representing a speed and its corresponding unit.
 */
public class Speed implements Serializable {

    /**
     * Sentinel for no usable speed: a negative speed and unknown units.
     */
    public static final Speed UNKNOWN_SPEED = new Speed(-1, Units.SPEED_UNIT_UNKNOWN);

    private float speed;
    private Units units;

    public enum Units {
        SPEED_UNIT_UNKNOWN,
        SPEED_UNIT_KPH,
        SPEED_UNIT_MPH
    }

    public Speed(float speed, Units units) {
        this.speed = speed;
        this.units = units;
    }

    public float getSpeed() {
        return speed;
    }
    public Units getUnits() {
        return units;
    }
}
