/*
 * Names the maneuver arrow for an upcoming turn and carries it through an Android Intent as an int
 * extra holding the constant's ordinal. attachAsExtra writes that ordinal, and fromIntent reads it
 * back through fromInteger, so sender and receiver must share the same constant order.
 */
package com.garmin.android.fleet.api;

import android.content.Intent;

/**
 * Position is the value sent, so inserting or reordering constants changes what an ordinal already
 * sent decodes to.
 */
public enum TurnArrow {

    TURN_ARROW_ARRIVE_DEST,
    TURN_ARROW_ARRIVE_DEST_ON_LEFT,
    TURN_ARROW_ARRIVE_DEST_ON_RIGHT,
    TURN_ARROW_ARRIVE_VIA,
    TURN_ARROW_ARRIVE_VIA_ON_LEFT,
    TURN_ARROW_ARRIVE_VIA_ON_RIGHT,
    TURN_ARROW_BEAR_KEEP_LEFT,
    TURN_ARROW_BEAR_KEEP_RIGHT,
    TURN_ARROW_CONTINUE,
    TURN_ARROW_DRIVE_TO,
    TURN_ARROW_EXIT_LEFT,
    TURN_ARROW_EXIT_RIGHT,
    TURN_ARROW_EXIT_UNSPECIFIED,
    TURN_ARROW_FERRY,
    TURN_ARROW_ROUNDABOUT_45,
    TURN_ARROW_ROUNDABOUT_90,
    TURN_ARROW_ROUNDABOUT_135,
    TURN_ARROW_ROUNDABOUT_180,
    TURN_ARROW_ROUNDABOUT_225,
    TURN_ARROW_ROUNDABOUT_270,
    TURN_ARROW_ROUNDABOUT_315,
    TURN_ARROW_ROUNDABOUT_360,
    TURN_ARROW_ROUNDABOUT_GENERIC,
    TURN_ARROW_ROUNDABOUT_LEFT_45,
    TURN_ARROW_ROUNDABOUT_LEFT_90,
    TURN_ARROW_ROUNDABOUT_LEFT_135,
    TURN_ARROW_ROUNDABOUT_LEFT_180,
    TURN_ARROW_ROUNDABOUT_LEFT_225,
    TURN_ARROW_ROUNDABOUT_LEFT_270,
    TURN_ARROW_ROUNDABOUT_LEFT_315,
    TURN_ARROW_ROUNDABOUT_LEFT_360,
    TURN_ARROW_ROUNDABOUT_LEFT_GENERIC,
    TURN_ARROW_SHARP_TURN_LEFT,
    TURN_ARROW_SHARP_TURN_RIGHT,
    TURN_ARROW_TURN_LEFT,
    TURN_ARROW_TURN_RIGHT,
    TURN_ARROW_U_TURN_LEFT,
    TURN_ARROW_U_TURN_RIGHT;

    public void attachAsExtra(final Intent intent) {
        intent.putExtra("com.garmin.android.fleet.intent.extra.TURN_ARROW", this.ordinal());
    }

    public static TurnArrow fromIntent(final Intent intent) {
        if (intent == null) {
            throw new IllegalArgumentException("The intent parameter must not be null.");
        }

        // A missing extra yields the default -1, which fromInteger turns into
        // TURN_ARROW_EXIT_UNSPECIFIED.
        return fromInteger(intent.getIntExtra("com.garmin.android.fleet.intent.extra.TURN_ARROW", -1));
    }

    public static TurnArrow fromInteger(final int index) {
        final TurnArrow[] values = TurnArrow.values();

        final TurnArrow result;
        // Any index outside 0 to 37, e.g. -1 or 38, falls back to TURN_ARROW_EXIT_UNSPECIFIED
        // instead of throwing.
        if (index >= 0 && index < values.length) {
            result = values[index];
        } else {
            result = TURN_ARROW_EXIT_UNSPECIFIED;
        }

        return result;
    }

}
