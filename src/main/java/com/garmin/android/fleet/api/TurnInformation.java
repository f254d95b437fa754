package com.garmin.android.fleet.api;

import android.content.Intent;

import java.io.Serializable;

/**
 * The TurnInformation encapsulates turn-by-turn navigation information that
 * can be attached to and read back from an Intent.
 * 
 */
public class TurnInformation {
	private boolean isNavigating;
	private String navigationMessage;
	private TurnArrow nextTurnArrow;
	private TurnDistance nextTurnDistance;
	private String arrivalTimeText;
	private Speed currentSpeed;
	private SpeedLimitSign speedLimitSign;
	
	/**
	 * Apart from the nulls, these defaults are the same values fromIntent falls back to when an
	 * extra is missing. An intent with no extras therefore reads back with these Speed,
	 * TurnDistance and SpeedLimitSign values.
	 */
	public TurnInformation() {
		isNavigating = false;
		navigationMessage = null;
		nextTurnArrow = TurnArrow.TURN_ARROW_EXIT_UNSPECIFIED;
		nextTurnDistance = TurnDistance.INVALID_TURN_DISTANCE;
		arrivalTimeText = null;
		currentSpeed = Speed.UNKNOWN_SPEED;
		speedLimitSign = SpeedLimitSign.UNKNOWN_SPEED_LIMIT;
	}
	
	/**
	 * Values are stored as given, with no null checks. nextTurnArrow must be non-null before
	 * attachAsExtra is called, because that method calls it directly.
	 */
	public TurnInformation(boolean isNavigating, String navigationMessage,
			TurnArrow nextTurnArrow, TurnDistance nextTurnDistance,
			String arrivalTimeText, Speed currentSpeed,
			SpeedLimitSign speedLimitSign) {
		this.isNavigating = isNavigating;
		this.navigationMessage = navigationMessage;
		this.nextTurnArrow = nextTurnArrow;
		this.nextTurnDistance = nextTurnDistance;
		this.arrivalTimeText = arrivalTimeText;
		this.currentSpeed = currentSpeed;
		this.speedLimitSign = speedLimitSign;
	}
	
	/**
	 * Attaches this turn information to an intent as extras.
	 * 
	 * @param intent
	 *            The intent to which you are attaching the turn information.
	 */
	public void attachAsExtra(Intent intent) {
		if (intent == null) {
			throw new IllegalArgumentException("The intent parameter must not be null.");
		}
		
		// A null field is left out of the intent instead of being written as null. fromIntent then
		// puts back that field's default.
		if (arrivalTimeText != null) {
			intent.putExtra("com.garmin.android.fleet.intent.extra.ARRIVAL_TIME_TEXT", arrivalTimeText);
		}
		
		if (currentSpeed != null) {
			intent.putExtra("com.garmin.android.fleet.intent.extra.CURRENT_SPEED", currentSpeed);
		}

		// This extra is always written. When it is missing, it also reads back as false.
		intent.putExtra("com.garmin.android.fleet.intent.extra.IS_NAVIGATING", isNavigating);

		if (navigationMessage != null) {
			intent.putExtra("com.garmin.android.fleet.intent.extra.NAVIGATION_MESSAGE", navigationMessage);
		}
		
		// TurnArrow writes its own extras, so their keys are chosen there and not here.
		nextTurnArrow.attachAsExtra(intent);
		
		if (nextTurnDistance != null) {
			intent.putExtra("com.garmin.android.fleet.intent.extra.NEXT_TURN_DISTANCE", nextTurnDistance);
		}
		
		if (speedLimitSign != null) {
			intent.putExtra("com.garmin.android.fleet.intent.extra.SPEED_LIMIT_SIGN", speedLimitSign);
		}		
	}
	
	/**
	 * Reads turn information from the extras of an intent.
	 * 
	 * @param intent
	 *            The intent from which we are extracting turn information.
	 */
	public static TurnInformation fromIntent(Intent intent) {
		if (intent == null) {
			throw new IllegalArgumentException("The intent parameter must not be null.");
		}
		
		TurnInformation turnInfo = new TurnInformation();

		turnInfo.arrivalTimeText = intent.getStringExtra("com.garmin.android.fleet.intent.extra.ARRIVAL_TIME_TEXT");
		
		// A missing extra and an extra of another type both fall back to UNKNOWN_SPEED. So
		// currentSpeed is never null on an object built here.
		Serializable serializedData = intent.getSerializableExtra("com.garmin.android.fleet.intent.extra.CURRENT_SPEED");
		if (serializedData != null && serializedData instanceof Speed) {
			turnInfo.currentSpeed = (Speed) serializedData;
		} else {
			turnInfo.currentSpeed = Speed.UNKNOWN_SPEED;
		}

		turnInfo.isNavigating = intent.getBooleanExtra("com.garmin.android.fleet.intent.extra.IS_NAVIGATING", false);
		// The strings get no default: a missing extra leaves arrivalTimeText and navigationMessage
		// null.
		turnInfo.navigationMessage = intent.getStringExtra("com.garmin.android.fleet.intent.extra.NAVIGATION_MESSAGE");
		
		turnInfo.nextTurnArrow = TurnArrow.fromIntent(intent);
		
		// A missing or mistyped distance becomes INVALID_TURN_DISTANCE, the same default the
		// no-argument constructor uses.
		serializedData = intent.getSerializableExtra("com.garmin.android.fleet.intent.extra.NEXT_TURN_DISTANCE");
		if (serializedData != null && serializedData instanceof TurnDistance) {
			turnInfo.nextTurnDistance = (TurnDistance) serializedData;
		} else {
			turnInfo.nextTurnDistance = TurnDistance.INVALID_TURN_DISTANCE;
		}
		
		serializedData = intent.getSerializableExtra("com.garmin.android.fleet.intent.extra.SPEED_LIMIT_SIGN");
		if (serializedData != null && serializedData instanceof SpeedLimitSign) {
			turnInfo.speedLimitSign = (SpeedLimitSign) serializedData;
		} else {
			turnInfo.speedLimitSign = SpeedLimitSign.UNKNOWN_SPEED_LIMIT;
		}
		
		return turnInfo;
	}
	
	/**
	 * Returns a human-readable string describing the estimated arrival time.
	 * If no string is set, returns null.
	 * 
	 * @return The arrival time text.
	 */
	public String getArrivalTimeText() {
		return arrivalTimeText;
	}
	
	/**
	 * Returns the user's current speed.
	 * 
	 * @return A Speed object describing the user's current speed.
	 */
	public Speed getCurrentSpeed() {
		return currentSpeed;
	}
	
	/**
	 * Returns whether navigation is currently in progress.
	 * 
	 * @return True if this turn information is from a navigation app that is
	 * providing directions, or false otherwise.
	 */
	public boolean isNavigating() {
		return isNavigating;
	}
	
	/**
	 * Returns a human-readable string describing the current navigation state
	 * (e.g. "3 hours to New York"), or null if none is set.
	 * 
	 * @return The current navigation status as a human-readable string.
	 */
	public String getNavigationMessage() {
		return navigationMessage;
	}
	
	/**
	 * Returns the next turn arrow.
	 *  
	 * @return The next turn arrow.
	 */
	public TurnArrow getNextTurnArrow() {
		return nextTurnArrow;
	}
	
	/**
	 * Returns the distance to the next turn.
	 * 
	 * @return The next turn's distance.
	 */
	public TurnDistance getNextTurnDistance() {
		return nextTurnDistance;
	}
	
	/**
	 * Returns the speed limit sign of the current road.
	 * 
	 * @return The speed limit sign.
	 */
	public SpeedLimitSign getSpeedLimitSign() {
		return speedLimitSign;
	}
	
}
