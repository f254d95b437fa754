/*
 * Holds the settings icon, the four menu-state icons (day, night, pressed, invalid), the name and
 * the description for a map tool setting. Everything is set once in the constructor and read back
 * through getters; there are no setters. isValid reports whether the object is complete.
 */
package com.garmin.android.fleet.api;

import android.graphics.Bitmap;

public class MapToolSetting {
	private Bitmap settingsIcon;
	private Bitmap menuDayModeIcon;
	private Bitmap menuNightModeIcon;
	private Bitmap menuPressedModeIcon;
	private Bitmap menuInvalidModeIcon;
	private String settingsName;
	private String settingsDescription;
	
	public MapToolSetting(Bitmap settingsIcon, Bitmap menuDayModeIcon,
			Bitmap menuNightModeIcon, Bitmap menuPressedModeIcon,
			Bitmap menuInvalidModeIcon, String settingsName,
			String settingsDescription) {
		this.settingsIcon = settingsIcon;
		this.menuDayModeIcon = menuDayModeIcon;
		this.menuNightModeIcon = menuNightModeIcon;
		this.menuPressedModeIcon = menuPressedModeIcon;
		this.menuInvalidModeIcon = menuInvalidModeIcon;
		this.settingsName = settingsName;
		this.settingsDescription = settingsDescription;
	}
	public Bitmap getSettingsIcon() {
		return settingsIcon;
	}
	public Bitmap getMenuDayModeIcon() {
		return menuDayModeIcon;
	}
	public Bitmap getMenuNightModeIcon() {
		return menuNightModeIcon;
	}
	public Bitmap getMenuPressedModeIcon() {
		return menuPressedModeIcon;
	}
	public Bitmap getMenuInvalidModeIcon() {
		return menuInvalidModeIcon;
	}
	public String getSettingsName() {
		return settingsName;
	}
	public String getSettingsDescription() {
		return settingsDescription;
	}
	
	public boolean isValid() {
		
		// The name must be non-null and non-empty. The description only has to be non-null, so an
		// empty description still passes. A single null icon makes the whole check return false.
		if(settingsName != null && !settingsName.isEmpty() && settingsDescription != null 
				&& settingsIcon != null && menuDayModeIcon != null 
				&& menuNightModeIcon != null && menuPressedModeIcon != null
				&& menuInvalidModeIcon != null)
			return true;
		
		return false;
	}
}
