package com.garmin.android.fleet.api;

import java.io.Serializable;

/**
 * A class representing the speed limit shown on a road sign and its corresponding unit.
 */
public class SpeedLimitSign implements Serializable {

    /**
     * Sentinel for no known speed limit: a negative limit and unknown units.
     */
    public static final SpeedLimitSign UNKNOWN_SPEED_LIMIT = new SpeedLimitSign(-1, Speed.Units.SPEED_UNIT_UNKNOWN);

    private int speedLimit;
    private Speed.Units units;

    public SpeedLimitSign(int speedLimit, Speed.Units units) {
        this.speedLimit = speedLimit;
        this.units = units;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }
    public Speed.Units getUnits() {
        return units;
    }
}
