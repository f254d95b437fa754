package com.garmin.android.fleet.api;

/**
 * Class containing references for navigation intents.
 */
public class NavigationIntents
{
	/**
	 * A non-static inner class with no members, so creating one needs an enclosing
	 * NavigationIntents instance.
	 */
	public class SettingsSubMenu
	{
	}
}
