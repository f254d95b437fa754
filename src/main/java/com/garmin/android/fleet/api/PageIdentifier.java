package com.garmin.android.fleet.api;

/**
 * Identifies a screen of the Navigation software that showPage can display.
 */
public enum PageIdentifier {
	PAGE_MAP,
	PAGE_MAIN_MENU,
	PAGE_WHERE_TO,
	PAGE_SETTINGS
}
