/*
 * Stand-in for the device's own NavigationProvider implementation, which comes with the device's
 * navigation software and is not part of this library. It keeps the device's state in fields:
 * every result comes from what was set through the API, or from the device's readings fed to it
 * through its own public setters (setGpsFix, setSpeedLimit, setSystemProperty, addInstalledMap).
 */
package com.garmin.android.fleet.provider;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.location.Location;
import android.util.Size;

import com.garmin.android.fleet.api.APICallException;
import com.garmin.android.fleet.api.Breadcrumb;
import com.garmin.android.fleet.api.InvalidProfileException;
import com.garmin.android.fleet.api.LocationMode;
import com.garmin.android.fleet.api.MapInfo;
import com.garmin.android.fleet.api.MapToolConfig;
import com.garmin.android.fleet.api.MapToolIdentifier;
import com.garmin.android.fleet.api.MapToolSetting;
import com.garmin.android.fleet.api.NavigationProvider;
import com.garmin.android.fleet.api.NoGpsFixException;
import com.garmin.android.fleet.api.OdometerType;
import com.garmin.android.fleet.api.PageIdentifier;
import com.garmin.android.fleet.api.SemicirclePoint;
import com.garmin.android.fleet.api.SystemProperties;
import com.garmin.android.fleet.api.TripPoint;
import com.garmin.android.fleet.api.TruckProfile;
import com.garmin.android.fleet.api.VehicleProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationProviderImpl extends NavigationProvider {

	/** The size of the device's custom buttons, in pixels. */
	private static final int CUSTOM_BUTTON_PIXELS = 64;

	/** The vias in order, then the destination; empty without a route. */
	private final List<RoutePoint> route = new ArrayList<RoutePoint>();

	private SemicirclePoint fixLocation = null;
	private float fixHeading;
	private long fixGpsTimeMillis;
	private float fixSpeed;
	private float speedLimit;
	private final Map<String, String> systemProperties = new HashMap<String, String>();
	private final List<MapInfo> installedMaps = new ArrayList<MapInfo>();

	private boolean safeMode;
	private boolean gpsSimulator;
	private boolean showMapWhenMoving;
	private boolean notifySpeedLimitChange;
	private RouteCalculationMode routeCalculationMode = RouteCalculationMode.CALCULATE_FASTER_TIME;
	private final EnumSet<RouteAvoidance> avoidances = EnumSet.noneOf(RouteAvoidance.class);
	private DecisionMode tollRoadDecisionMode = DecisionMode.DECISION_ALLOW;
	private DecisionMode environmentalZoneDecisionMode = DecisionMode.DECISION_ALLOW;
	private final EnumMap<OdometerType, Double> odometers = new EnumMap<OdometerType, Double>(OdometerType.class);

	private VehicleProfile activeProfile = null;
	private boolean vehicleModeLocked;

	/** The id of the visible map tool, or -1 when none is. */
	private int visibleMapTool = -1;
	private final Map<Integer, String> mapToolWidgets = new HashMap<Integer, String>();
	private final Map<Integer, Boolean> mapToolMenuItemsEnabled = new HashMap<Integer, Boolean>();

	/** What each custom button shows, then what it calls, in the order they were given. */
	public final Map<CustomButton, List<Object>> customButtons = new EnumMap<CustomButton, List<Object>>(CustomButton.class);
	private final EnumSet<CustomButton> visibleCustomButtons = EnumSet.noneOf(CustomButton.class);

	/** What the screen shows: the last location and page shown, and the last data type cleared. */
	public SemicirclePoint shownLocation = null;
	public PageIdentifier shownPage = null;
	public Integer clearedDataType = null;

	/*
	 * The device's readings.
	 */

	/**
	 * Feeds a GPS fix; a null location means the device has no fix.
	 *
	 * @param speed the speed in meters per second
	 */
	public void setGpsFix(SemicirclePoint location, float heading, long gpsTimeMillis, float speed) {
		fixLocation = location;
		fixHeading = heading;
		fixGpsTimeMillis = gpsTimeMillis;
		fixSpeed = speed;
	}

	/** Feeds the speed limit of the matched road, in meters per second. */
	public void setSpeedLimit(float metersPerSecond) {
		speedLimit = metersPerSecond;
	}

	public void setSystemProperty(String name, String value) {
		systemProperties.put(name, value);
	}

	public void addInstalledMap(MapInfo map) {
		installedMaps.add(map);
	}

	/*
	 * Route
	 */

	@Override
	public void startNavigation(SemicirclePoint destination) {
		startNavigation(destination, -1, AddViaType.START_NEW_ROUTE);
	}

	@Override
	public void startNavigation(SemicirclePoint destination, boolean isNumMetric) {
		startNavigation(destination);
	}

	/**
	 * A known map tool id becomes the visible map tool; any other id leaves it as it is.
	 */
	@Override
	public void startNavigation(SemicirclePoint destination, int mapToolId, AddViaType addViaType) {
		if (addViaType == AddViaType.START_NEW_ROUTE) {
			route.clear();
		}
		if (addViaType == AddViaType.ADD_AS_NEXT_VIA) {
			route.add(0, destination);
		} else {
			route.add(destination);
		}
		if (isMapTool(mapToolId)) {
			visibleMapTool = mapToolId;
		}
	}

	@Override
	public void startTrip(List<TripPoint> trip, int mapToolId) throws APICallException {
		if (trip == null || trip.isEmpty()) {
			throw new APICallException("A trip needs at least one trip point");
		}
		route.clear();
		route.addAll(trip);
		if (isMapTool(mapToolId)) {
			visibleMapTool = mapToolId;
		}
	}

	@Override
	public void cancelNavigation() {
		route.clear();
	}

	@Override
	public boolean isNavigating() {
		return !route.isEmpty();
	}

	@Override
	public RoutePoint getDestination() {
		return route.isEmpty() ? null : route.get(route.size() - 1);
	}

	@Override
	public RoutePoint getNextVia() {
		return route.size() < 2 ? null : route.get(0);
	}

	@Override
	public SemicirclePoint getArrivalLocation() {
		return toPoint(getDestination());
	}

	@Override
	public SemicirclePoint getViaLocation() {
		return toPoint(getNextVia());
	}

	private static SemicirclePoint toPoint(RoutePoint routePoint) {
		return routePoint instanceof TripPoint ? ((TripPoint) routePoint).getPoint() : (SemicirclePoint) routePoint;
	}

	/*
	 * Distances and times: straight lines from the fix, through the vias in order.
	 */

	private static double toDegrees(int semicircles) {
		return semicircles * (180.0 / 2147483648.0);
	}

	private static float distanceMeters(SemicirclePoint from, SemicirclePoint to) {
		float[] results = new float[1];
		Location.distanceBetween(toDegrees(from.getLatitude()), toDegrees(from.getLongitude()),
				toDegrees(to.getLatitude()), toDegrees(to.getLongitude()), results);
		return results[0];
	}

	/** The distance from the fix through the first legs of the route; 0 without a fix. */
	private double distanceMeters(int legs) {
		double total = 0;
		SemicirclePoint from = fixLocation;
		for (int i = 0; from != null && i < legs; i++) {
			SemicirclePoint to = toPoint(route.get(i));
			total += distanceMeters(from, to);
			from = to;
		}
		return total;
	}

	/** The GPS time of the fix plus the distance at the current speed; 0 when it cannot be told. */
	private long timeMillis(double distance) {
		if (fixLocation == null || distance <= 0 || fixSpeed <= 0) {
			return 0;
		}
		return fixGpsTimeMillis + Math.round(distance / fixSpeed * 1000.0);
	}

	@Override
	public long getArrivalDistanceMeters() {
		return Math.round(distanceMeters(route.size()));
	}

	@Override
	public long getArrivalTimeMillis() {
		return timeMillis(distanceMeters(route.size()));
	}

	@Override
	public long getViaDistanceMeters() {
		return getNextVia() == null ? 0 : Math.round(distanceMeters(1));
	}

	@Override
	public long getViaTimeMillis() {
		return getNextVia() == null ? 0 : timeMillis(distanceMeters(1));
	}

	/*
	 * Location
	 */

	@Override
	public long getGPSTimeMillis() throws NoGpsFixException {
		getCurrentLocation();
		return fixGpsTimeMillis;
	}

	@Override
	public SemicirclePoint getCurrentLocation() throws NoGpsFixException {
		if (fixLocation == null) {
			throw new NoGpsFixException();
		}
		return fixLocation;
	}

	@Override
	public SemicirclePoint getCurrentLocation(LocationMode locationMode) throws NoGpsFixException {
		// The locationMode argument is ignored in this stub: LOCATION_SNAP_TO_ROAD returns the
		// same raw fix as LOCATION_RAW. In the API, that mode asks for the position snapped to the
		// road.
		return getCurrentLocation();
	}

	@Override
	public Breadcrumb getCurrentBreadcrumb() throws NoGpsFixException {
		return new Breadcrumb(getCurrentLocation(), fixHeading, fixGpsTimeMillis);
	}

	@Override
	public Breadcrumb getCurrentBreadcrumb(LocationMode locationMode) throws NoGpsFixException {
		// The locationMode argument is also ignored here, so the breadcrumb always carries the raw
		// fix, even when LOCATION_SNAP_TO_ROAD is asked for.
		return getCurrentBreadcrumb();
	}

	@Override
	public boolean isMoving() {
		return fixSpeed > 0;
	}

	@Override
	public float getSpeedLimit() {
		return speedLimit;
	}

	/*
	 * Device information
	 */

	@Override
	public String getSystemProperty(String propertyName) {
		return systemProperties.get(propertyName);
	}

	@Override
	public SystemProperties getSystemProperties() {
		return new SystemProperties(systemProperties);
	}

	@Override
	public List<MapInfo> getInstalledMaps() {
		return new ArrayList<MapInfo>(installedMaps);
	}

	/*
	 * Settings
	 */

	@Override
	public boolean isSafeModeEnabled() {
		return safeMode;
	}

	@Override
	public void setSafeModeEnabled(boolean enable) {
		safeMode = enable;
	}

	@Override
	public boolean isGpsSimulatorEnabled() {
		return gpsSimulator;
	}

	@Override
	public void setGpsSimulatorEnabled(boolean enableSimulator) {
		gpsSimulator = enableSimulator;
	}

	@Override
	public boolean isShowMapWhenMovingEnabled() {
		return showMapWhenMoving;
	}

	@Override
	public void setShowMapWhenMovingEnabled(boolean enable) {
		showMapWhenMoving = enable;
	}

	@Override
	public boolean isNotifySpeedLimitChangeEnabled() {
		return notifySpeedLimitChange;
	}

	@Override
	public void setNotifySpeedLimitChangeEnabled(boolean enable) {
		notifySpeedLimitChange = enable;
	}

	@Override
	public RouteCalculationMode getRouteCalculationMode() {
		return routeCalculationMode;
	}

	@Override
	public void setRouteCalculationMode(RouteCalculationMode mode) {
		routeCalculationMode = mode;
	}

	@Override
	public boolean isRouteAvoidanceEnabled(RouteAvoidance avoidance) {
		return avoidances.contains(avoidance);
	}

	@Override
	public void setRouteAvoidanceEnabled(RouteAvoidance avoidType, boolean enable) {
		if (enable) {
			avoidances.add(avoidType);
		} else {
			avoidances.remove(avoidType);
		}
	}

	@Override
	public DecisionMode getTollRoadDecisionMode() {
		return tollRoadDecisionMode;
	}

	@Override
	public void setTollRoadDecisionMode(DecisionMode decisionMode) {
		tollRoadDecisionMode = decisionMode;
	}

	@Override
	public DecisionMode getEnvironmentalZoneDecisionMode() {
		return environmentalZoneDecisionMode;
	}

	@Override
	public void setEnvironmentalZoneDecisionMode(DecisionMode decisionMode) {
		environmentalZoneDecisionMode = decisionMode;
	}

	@Override
	public double getOdometer(OdometerType type) {
		Double value = odometers.get(type);
		return value == null ? 0.0 : value;
	}

	@Override
	public void setOdometer(OdometerType type, double newValue) {
		if (newValue < 0) {
			throw new IllegalArgumentException("An odometer cannot be negative: " + newValue);
		}
		odometers.put(type, newValue);
	}

	/*
	 * Vehicle
	 */

	/**
	 * The fuel efficiency is not kept: nothing reads it back.
	 */
	@Override
	public void setAndLockVehicleMode(VehicleProfile profile, double fuelEfficiency) throws InvalidProfileException {
		setAndLockVehicleMode(profile);
	}

	@Override
	public void setAndLockVehicleMode(VehicleProfile profile) throws InvalidProfileException {
		profile.validate();
		activeProfile = profile;
		vehicleModeLocked = true;
	}

	@Override
	public void setAndLockTruckMode(TruckProfile profile) throws InvalidProfileException {
		setAndLockVehicleMode(profile);
	}

	@Override
	public void setAndLockTruckMode(TruckProfile profile, double fuelEfficiency) throws InvalidProfileException {
		setAndLockVehicleMode(profile, fuelEfficiency);
	}

	@Override
	public void unlockVehicleMode() {
		vehicleModeLocked = false;
	}

	@Override
	public boolean isVehicleModeLocked() {
		return vehicleModeLocked;
	}

	@Override
	public VehicleProfile getActiveVehicleProfile() {
		return activeProfile;
	}

	@Override
	public TruckProfile getActiveTruckProfile() {
		return activeProfile instanceof TruckProfile ? (TruckProfile) activeProfile : null;
	}

	@Override
	public VehicleMode getVehicleMode() {
		return activeProfile instanceof TruckProfile ? VehicleMode.TRUCK : VehicleMode.AUTOMOBILE;
	}

	/*
	 * Map tools: each MapToolIdentifier but UNKNOWN, with its ordinal as id and its name as tag.
	 */

	private static boolean isMapTool(int mapToolId) {
		return mapToolId > MapToolIdentifier.UNKNOWN.ordinal() && mapToolId < MapToolIdentifier.values().length;
	}

	private static void checkMapTool(int mapToolId) throws APICallException {
		if (!isMapTool(mapToolId)) {
			throw new APICallException("Unknown map tool id " + mapToolId);
		}
	}

	@Override
	public List<MapToolConfig> getMapToolConfigurations() {
		List<MapToolConfig> configurations = new ArrayList<MapToolConfig>();
		for (MapToolIdentifier tool : MapToolIdentifier.values()) {
			if (isMapTool(tool.ordinal())) {
				configurations.add(new MapToolConfig(tool.ordinal(), tool.name()));
			}
		}
		return configurations;
	}

	@Override
	public int getMapToolId(String tag) {
		for (MapToolConfig configuration : getMapToolConfigurations()) {
			if (configuration.getTag().equals(tag)) {
				return configuration.getId();
			}
		}
		return -1;
	}

	@Override
	public boolean showMapTool(int mapToolId) throws APICallException {
		checkMapTool(mapToolId);
		boolean switched = visibleMapTool != mapToolId;
		visibleMapTool = mapToolId;
		return switched;
	}

	@Override
	public boolean showMapTool(MapToolIdentifier key) throws APICallException {
		return showMapTool(key.ordinal());
	}

	@Override
	public void hideMapTool(int mapToolId) throws APICallException {
		checkMapTool(mapToolId);
		hideMapTool(MapToolIdentifier.values()[mapToolId]);
	}

	@Override
	public void hideMapTool(MapToolIdentifier key) {
		if (visibleMapTool == key.ordinal()) {
			visibleMapTool = -1;
		}
	}

	@Override
	public boolean isMapToolStackVisible() {
		return visibleMapTool != -1;
	}

	@Override
	public MapToolIdentifier getVisibleMapTool() {
		return isMapTool(visibleMapTool) ? MapToolIdentifier.values()[visibleMapTool] : MapToolIdentifier.UNKNOWN;
	}

	@Override
	public int getVisibleMapToolInt() {
		return visibleMapTool;
	}

	/*
	 * Map tool widgets
	 */

	@Override
	public int setMapToolWidget(String mapToolName, int mapToolId, MapToolSetting setting) throws APICallException {
		if (!setting.isValid()) {
			throw new IllegalArgumentException("The map tool setting needs a name and all five bitmaps");
		}
		checkMapTool(mapToolId);
		mapToolWidgets.put(mapToolId, mapToolName);
		mapToolMenuItemsEnabled.put(mapToolId, true);
		return mapToolId;
	}

	@Override
	public void setMapToolWidget(String mapToolDescription, int mapToolId) {
		if (!isMapTool(mapToolId)) {
			throw new IllegalArgumentException("Unknown map tool id " + mapToolId);
		}
		mapToolWidgets.put(mapToolId, mapToolDescription);
		mapToolMenuItemsEnabled.put(mapToolId, true);
	}

	@Override
	public String getMapToolWidget(int mapToolId) {
		return mapToolWidgets.get(mapToolId);
	}

	@Override
	public String getMapToolWidget() {
		return getMapToolWidget(visibleMapTool);
	}

	@Override
	public void setMapToolMenuItemEnabled(int mapToolId, boolean isEnabled) throws APICallException {
		if (!mapToolWidgets.containsKey(mapToolId)) {
			throw new APICallException("No setting widget for map tool id " + mapToolId);
		}
		mapToolMenuItemsEnabled.put(mapToolId, isEnabled);
	}

	/**
	 * Bit 0 is set while the widget's menu item is enabled.
	 */
	@Override
	public int getMapToolWidgetOptions(int mapToolId) {
		return Boolean.TRUE.equals(mapToolMenuItemsEnabled.get(mapToolId)) ? 1 : 0;
	}

	@Override
	public int getMapToolWidgetOptions() {
		return getMapToolWidgetOptions(visibleMapTool);
	}

	@Override
	public boolean clearMapToolWidget(int mapToolId) throws APICallException {
		checkMapTool(mapToolId);
		mapToolMenuItemsEnabled.remove(mapToolId);
		return mapToolWidgets.remove(mapToolId) != null;
	}

	@Override
	public void clearMapToolWidget() {
		mapToolMenuItemsEnabled.remove(visibleMapTool);
		mapToolWidgets.remove(visibleMapTool);
	}

	@Override
	public void clearAllMapToolWidgets() {
		mapToolMenuItemsEnabled.clear();
		mapToolWidgets.clear();
	}

	/*
	 * Custom buttons
	 */

	@Override
	public Size getCustomButtonBitmapSize(CustomButton button) {
		return new Size(CUSTOM_BUTTON_PIXELS, CUSTOM_BUTTON_PIXELS);
	}

	@Override
	public void setCustomButton(CustomButton button, PredefinedIcon icon, ButtonSeverity severity, ComponentName componentName) {
		customButtons.put(button, Arrays.<Object>asList(icon, severity, componentName));
	}

	@Override
	public void setCustomButton(CustomButton button, PredefinedIcon icon, ButtonSeverity severity, String action) {
		customButtons.put(button, Arrays.<Object>asList(icon, severity, action));
	}

	@Override
	public void setCustomButton(CustomButton button, Bitmap normalIcon, Bitmap pressedIcon, Bitmap invalidIcon, ComponentName componentName) {
		customButtons.put(button, Arrays.<Object>asList(normalIcon, pressedIcon, invalidIcon, componentName));
	}

	@Override
	public void setCustomButton(CustomButton button, Bitmap normalIcon, Bitmap pressedIcon, Bitmap invalidIcon, String action) {
		customButtons.put(button, Arrays.<Object>asList(normalIcon, pressedIcon, invalidIcon, action));
	}

	@Override
	public void setCustomButtonVisible(CustomButton button, boolean visible) {
		if (visible) {
			visibleCustomButtons.add(button);
		} else {
			visibleCustomButtons.remove(button);
		}
	}

	@Override
	public boolean isCustomButtonVisible(CustomButton button) {
		return visibleCustomButtons.contains(button);
	}

	/*
	 * Screen and data
	 */

	@Override
	public void showLocation(SemicirclePoint location) {
		shownLocation = location;
	}

	@Override
	public boolean showPage(PageIdentifier pageId) {
		shownPage = pageId;
		return true;
	}

	@Override
	public void clearData(int dataType) {
		clearedDataType = dataType;
	}
}
