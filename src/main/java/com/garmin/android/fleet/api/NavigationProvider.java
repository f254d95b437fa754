package com.garmin.android.fleet.api;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Size;

import java.util.List;

/**
 * The abstract API surface, with one concrete implementation reached only through getInstance().
 * Most calls declare RemoteException, and NotConnectedException extends RemoteException, so a
 * single catch of RemoteException also handles a lost or missing connection.
 * UnsupportedOperationException and IllegalArgumentException are unchecked, so listing them in a
 * throws clause forces nothing on callers; they must be caught deliberately where a platform may
 * lack a feature.
 */
public abstract class NavigationProvider extends BaseProvider<NavigationProvider> {

	/**
	 * Declares no members, so the values from getDestination() and getNextVia() expose nothing
	 * through this type alone. Callers must test the returned object against a concrete type, and
	 * handle null before doing so.
	 */
	public interface RoutePoint {
	}

	/**
	 * How a new destination is handled when a route already exists.
	 */
	public static enum AddViaType {
		/**
		 * Passed to startNavigation(SemicirclePoint, int, AddViaType) to say what happens to a
		 * route that is already active. The two-argument and one-argument overloads take no such
		 * choice.
		 */
		START_NEW_ROUTE,
		ADD_AS_NEXT_VIA,
		ADD_AS_FINAL_DESTINATION
	}
	
	/**
	 * Identifies the vehicle mode for Navigation
	 */
	public static enum VehicleMode {
		 /**
		  * Declared first, so its ordinal is 0. A switch over getVehicleMode() should cover this
		  * and TRUCK_NOT_ACCEPTED as well as the usable modes, or fall through to a default.
		  */
		 UNDEFINED,
		 /**
		   * Vehicle mode is set to automobile
		   */
		 AUTOMOBILE,
		 /**
		   * Vehicle mode is set to truck
		   */
		 TRUCK,
		 /**
		   * Vehicle mode is set to a truck which is currently not supported by Navigation
		   */
		 TRUCK_NOT_ACCEPTED,
		 /**
		  * Vehicle mode is set to a bus
		  */
		 BUS
	}

	/**
	 * Identifiers for additional available routing and road avoidance options.
	 */
	public static enum RouteAvoidance {
		/**
		 * Each value is a separate boolean toggled with setRouteAvoidanceEnabled and read with
		 * isRouteAvoidanceEnabled. Toll roads are also reachable through the three-way
		 * setTollRoadDecisionMode, which is a separate setting with its own getter.
		 */
		AVOID_UNPAVED_ROADS,
		AVOID_CAR_POOL_LANES,
		AVOID_FERRIES,
		AVOID_TOLL_ROADS,
		AVOID_HIGHWAYS,
		AVOID_U_TURNS
	}

	
	/**
	 * decision modes used for various options in Navigation Route Planning
	 */
	public static enum DecisionMode {
		/**
		 * A three-way choice used only by the toll road and environmental zone getters and
		 * setters, unlike the plain on/off RouteAvoidance flags.
		 */
		DECISION_ALLOW,
		DECISION_ALWAYS_ASK,
		DECISION_AVOID
	}


	/**
	 * Identifiers for the different ways routes can be calculated.  
	 * <P>{@link #CALCULATE_FASTER_TIME}
	 * <P>{@link #CALCULATE_SHORTER_DISTANCE}
	 * <P>{@link #CALCULATE_LESS_FUEL} -- deprecated.
	 * <P>{@link #CALCULATE_OFF_ROAD}
	 */
	public enum RouteCalculationMode {
		/**
		 * Cause the routing algorithm to calculate based on the user's
		 * preference for a faster route time.
		 */
		CALCULATE_FASTER_TIME,

		/**
		 * Cause the routing algorithm to calculate based on the user's
		 * preference for the shortest possible distance.
		 */
		CALCULATE_SHORTER_DISTANCE,

		/**
		 * Cause the routing algorithm to calculate based on the user's
		 * preference for less fuel.
		 */
		@Deprecated
		CALCULATE_LESS_FUEL,

		/**
		 * Cause the routing algorithm to create only off-road routes
		 * for calculation.
		 */
		CALCULATE_OFF_ROAD
	}
	
	/**
	 * values identifying the location of the custom button to 
	 * be set, or read, as applicable.
	 */
	public static enum CustomButton {
		/** 
		 * identify the custom button which displays directly 
		 * below the turn button on the header of the map tool.
		 */
		BUTTON_MAP_CUSTOM_1,

		/** 
		 * identify the custom button which displays directly 
		 * below the guidance button on the header of the map tool.
		 */
		BUTTON_MAP_CUSTOM_2
	}


	/**
	 * predefined icons to display within the custom buttons on the 
	 * header of the map tool.
	 */
	public static enum PredefinedIcon
	{
		/**
		 * Accepted only by the two setCustomButton overloads that take a PredefinedIcon. Those
		 * overloads also take a ButtonSeverity, whereas the Bitmap overloads take three state
		 * images and no severity.
		 */
		ICON_ERRATIC_DRIVER,
		ICON_TIRE_PRESSURE,
		ICON_TEMPERATURE,
		ICON_DOOR_AJAR,
		ICON_VEHICLE_MAINTENANCE,
		ICON_GENERAL_OBDII,
		ICON_NUMBER_1,
		ICON_NUMBER_2,
		ICON_NUMBER_3,
		ICON_NO_SIGNAL,
		ICON_CLOCK,
		ICON_CALENDAR,
		ICON_BED,
		ICON_COFFEE_BREAK,
		ICON_TASK_LIST,
		ICON_WEIGH_SCALE,
		ICON_GENERAL_INFO,
		ICON_FUEL_PUMP,
		ICON_EU_AVAILABLE,
		ICON_EU_DRIVING,
		ICON_EU_REST,
		ICON_EU_WORK,
		ICON_FLEET_MESSAGE,
		ICON_FLEET_STOP_FLAG,
		ICON_WEATHER,
		ICON_TRAFFIC,
		ICON_FLEET_CUSTOM_FORM,
		ICON_EXCESSIVE_REVVING,
		ICON_EXCESS_IDLE_TIME,
		ICON_FLEET_TRUCK
	}


	/**
	 * severity levels used to set a color highlight on custom buttons 
	 * on the map tool header.
	 */
	public static enum ButtonSeverity
	{
		/**
		 * Passed only alongside a PredefinedIcon. A button set from bitmaps gets no severity
		 * highlight through this API.
		 */
		SEVERITY_NORMAL,
		SEVERITY_MEDIUM,
		SEVERITY_HIGH
	}


	/**
	 * Read and written only inside the synchronized getInstance(), so every thread sees the same
	 * single instance once it is set. It stays null after a failed load, so a later call tries
	 * again.
	 */
	private static NavigationProvider provider = null;

    /**
     * getInstance provides access to retrieve the specific implementation of this Navigation Object.
     * If the Navigation Provider has previously been set, the existing Navigation Provider shall be returned.
     * 
     * @return navigationProvider	The implementation of the NavigationProvider for this build.
     * @throws NoClassDefFoundError
     *     No implementation for NavigationProvider has been found.
     */
	public static synchronized NavigationProvider getInstance() {

		// The first successful call loads and constructs the implementation. Every later call
		// skips this block and returns the cached object.
		if(provider == null) {
			try {
				// The class is found by name at run time, so renaming or moving the implementation
				// compiles cleanly but fails here. The cast is unchecked: a class that is not a
				// NavigationProvider gets past this line and fails with ClassCastException on the
				// assignment below, which the catch turns into the same error.
				Class<NavigationProvider> prov_impl = (Class<NavigationProvider>) Class.forName("com.garmin.android.fleet.provider.NavigationProviderImpl");
				// Needs an accessible no-argument constructor. Class.forName also runs the class's
				// static initializer, and a failure there is an ExceptionInInitializerError, an
				// Error and not an Exception, so it passes through the catch unchanged.
				provider = prov_impl.newInstance();			
			} catch (Exception ex) {
				// Every Exception from lookup, casting or construction becomes this one Error with
				// a fixed message. Being an Error, it needs no throws clause and is not caught by
				// callers that catch only Exception.
				throw new NoClassDefFoundError("Missing Navigation Provider Implementation");
			}
		}

		// The same object is returned on every call after the first success, so state held by the
		// implementation is shared by all callers in the process.
		return provider;
	}


	/**
	 *  Start navigating to a specific location.
	 *
	 * @param destination destination to navigate to
	 * @throws NotConnectedException
	 *     Attempt to call API before connection has been established
	 */
	public abstract void startNavigation(SemicirclePoint destination)
	throws RemoteException, APICallException;

	/**
	 * Start navigating to a specific location based on the metric setting
	 *
	 * @param destination destination to navigate to
	 * @param isNumMetric true for metric number formatting, false for imperial
	 * @throws NotConnectedException
	 *             Attempt to call API before connection has been established
	 */
	public abstract void startNavigation(SemicirclePoint destination, boolean isNumMetric)
	throws RemoteException, APICallException ;

	/**
	 * Start navigating to the new destination.  This overload also allows the
	 * caller to specify an AddViaType which will handle the situation where
	 * navigation is already in progress and a destination has already been set.
	 *
	 * @param destination destination to navigate to
	 * @param mapToolId identifier specifying the map tool that will be active
	 * @param addViaType how to handle already having an existing route
	 * @throws NotConnectedException
	 *             Attempt to call API before connection has been established
	 */
	public abstract void startNavigation(SemicirclePoint destination, int mapToolId, AddViaType addViaType)
	throws RemoteException, APICallException ;

	/**
	 * Show navigation screen and start navigating a route that visits the trip points provided.  
	 *
	 * @param trip Lat/Lon where navigation is to start and all subsequent trip points
	 * @param mapToolId identifier specifying the map tool that will be active
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract void startTrip(List<TripPoint> trip, int mapToolId)
	throws RemoteException, APICallException ;


	/**
	 * Stop the active route
	 *  
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract void cancelNavigation()
	throws RemoteException ;


	/**
	 * Get a system property.
	 * @param propertyName name of the property in question
	 * @return value of the property
	 */
	public abstract String getSystemProperty(String propertyName)
	throws RemoteException;



	/**
	 * Get a list of system properties. An empty list is returned if no properties are available
	 * 
	 * @return all available properties
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract SystemProperties getSystemProperties()
	throws RemoteException ;


	/**
	 * Gets the speed limit of the road the Navigation device has matched to.
	 * 
	 * @return the speed limit in meters per second
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract float getSpeedLimit()
	throws RemoteException, APICallException ;


	/**
	 * Show a specific location on the Navigation screen.
	 * 
	 * @param location location to visit
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract void showLocation(SemicirclePoint location)
	throws RemoteException, APICallException;


	/**
	 * Get the current directFix GPS Time in milliseconds since Unix Epoch.
	 * 
	 * @return current GPS time in milliseconds since Unix Epoch 
	 * @throws NoGpsFixException GPS information is not available
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	
	public abstract long getGPSTimeMillis()
	throws NoGpsFixException, RemoteException;


	/**
	 * Get the current geographic latitude/longitude. 
	 * 
	 * @return current location from Navigation software
	 * @throws NoGpsFixException GPS information is not available
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract SemicirclePoint getCurrentLocation()
	throws NoGpsFixException, RemoteException ;
	
	
	/**
	 * Get the current geographic Latitude/Longitude.
	 * @param locationMode which location to use raw or snap to road.	 
	 * @return current location from Navigation software
	 * @throws NoGpsFixException GPS information is not available
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */	
	public abstract SemicirclePoint getCurrentLocation(LocationMode locationMode)
 	throws NoGpsFixException, RemoteException ;

	/**
	 * Get the current geographic latitude/longitude as a breadcrumb object.
	 * Since this is just a breadcrumb, direction and timestamp info are not valid.
	 *
	 * @return a minimal Breadcrumb object captured at the current location
	 * @throws NoGpsFixException GPS information is not available
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract Breadcrumb getCurrentBreadcrumb()
	throws NoGpsFixException, RemoteException ;

	/**
	 * Get the current geographic Latitude/Longitude as a breadcrumb object.
	 * Since this is just a breadcrumb, direction and timestamp info are not valid.
	 *
	 * @param locationMode which location to use raw or snap to road.
	 * @return a minimal Breadcrumb object captured at the current location
	 * @throws NoGpsFixException GPS information is not available
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract Breadcrumb getCurrentBreadcrumb(LocationMode locationMode)
	throws NoGpsFixException, RemoteException;


	/**
	 * Set whether to use a GPS simulator.
	 * 
	 * @param enableSimulator True enables the GPS simulator, false disables it
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @deprecated
	 */
	@Deprecated
	public abstract void setGpsSimulatorEnabled(boolean enableSimulator)
	throws UnsupportedOperationException, RemoteException;


	/**
	 * Get whether the GPS Simulator is enabled.
	 * 
	 * @return whether the GPS Simulator is enabled
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @deprecated
	 */
	@Deprecated
	public abstract boolean isGpsSimulatorEnabled()
	throws RemoteException;

	
	
	/**
	 * Determine the current odometer value.
	 * 
	 * @param type which odometer to get
	 * @return odometer value
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract double getOdometer(OdometerType type)
	throws UnsupportedOperationException, RemoteException, APICallException;


	/**
	 * Set the specified odometer to a new value.
	 * 
	 * @param type the odometer to reset
	 * @param newValue the value to set
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @throws IllegalArgumentException The new value was not acceptable
	 */
	public abstract void setOdometer(OdometerType type, double newValue)
	throws UnsupportedOperationException, RemoteException, APICallException, IllegalArgumentException;


	/**
	 * Get whether safe mode is enabled.  Safe mode consists of hiding 
	 * many button and disabling certain functionality when driving.
	 * 
	 * @return whether safe mode is enabled
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract boolean isSafeModeEnabled()
	throws RemoteException ;


	/**
	 * Set whether safe mode is enabled.  Safe mode consists of hiding 
	 * many button and disabling certain functionality when driving.
	 * 
	 * @param enable true to enable safe mode, false to disable it
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract void setSafeModeEnabled(boolean enable)
	throws UnsupportedOperationException, RemoteException ;


	/**
	 * Gets the vehicle icon mode setting.  This tells if the vehicle is a truck, or car.
	 * 
	 * @return truck/car setting for vehicle mode
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract VehicleMode getVehicleMode()
		throws RemoteException;


	/**
	 * Gets the route calculation mode.
	 * 
	 * @return the route calculation mode (CALCULATE_FASTER_TIME|CALCULATE_SHORTER_DISTANCE|CALCULATE_LESS_FUEL
	 * |CALCULATE_OFF_ROAD).
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract RouteCalculationMode getRouteCalculationMode()
		throws RemoteException ;

	/**
	 * Gets whether a route avoidance is enabled.
	 * 
	 * @return true, if avoidance is enabled
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract boolean isRouteAvoidanceEnabled(RouteAvoidance avoidance)
		throws RemoteException ;


	/**
	 * Determines if the vehicle is moving.
	 * 
	 * @return true, if the vehicle is moving
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract boolean isMoving()
		throws RemoteException;

	/**
	 * Determines if we are navigating.
	 * @return true, if the vehicle is navigating
	 */

	public abstract boolean isNavigating()
		throws RemoteException;

	/**
	 * Get whether speed limit change notification is enabled.  When enabled, a toast will indicate
	 * the new speed limit.
	 * 
	 * @return whether speed limit change notifications are enabled
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract boolean isNotifySpeedLimitChangeEnabled()
	throws RemoteException ;


	/**
	 * Set whether speed limit change notification is enabled.  When enabled, a toast will indicate
	 * the new speed limit.
	 * 
	 * @param enable set to try to enable speed limit change notification
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract void setNotifySpeedLimitChangeEnabled(boolean enable)
	throws RemoteException ;


	/**
	 * Set the calculation mode to use for routing.
	 * 
	 * @param mode the calculation mode to use for routing
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract void setRouteCalculationMode(RouteCalculationMode mode)
	throws UnsupportedOperationException, RemoteException;


	/**
	 * Set a road type avoidance for routing.
	 * 
	 * @param avoidType type of road to avoid
	 * @param enable true to enable the avoidance, false to disable it
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract void setRouteAvoidanceEnabled(RouteAvoidance avoidType, 
			boolean enable)
	throws UnsupportedOperationException, RemoteException ;


	/**
	 * Display a particular screen of Navigation software. 
	 * 
	 * @param pageId id of the Navigation page to display
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract boolean showPage(PageIdentifier pageId)
	throws RemoteException, APICallException ;



	/**
	 * Lock vehicle mode to the specified mode.
	 * 
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @deprecated Use setAndLockVehicleMode instead
	 */
	@Deprecated
	public abstract void setAndLockTruckMode(TruckProfile profile)
	throws UnsupportedOperationException, InvalidProfileException, RemoteException ;



	/**
	 * Set the truck mode and dimensions and lock vehicle mode.
	 * 
	 * @param profile truck settings to use
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @throws InvalidProfileException The profile specified was invalid.
	 * @deprecated Use setAndLockVehicleMode instead
	 */
	@Deprecated
	public abstract void setAndLockTruckMode(TruckProfile profile, double fuelEfficiency)
	throws UnsupportedOperationException, InvalidProfileException, RemoteException;





	/**
	 * Unlock vehicle mode.
	 * 
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract void unlockVehicleMode() throws RemoteException;


	/**
	 * Hide a particular map tool on Navigation software.
	 * 
	 * @param mapToolId the identifier of the tool to hide
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @see #getMapToolId(String)
	 * @see #showMapTool(MapToolIdentifier)
	 */
	
	public abstract void hideMapTool(int mapToolId)
		throws RemoteException, UnsupportedOperationException, APICallException;

	/**
	 * Hide a particular map tool on Navigation software.
	 * 
	 * @param key the key for the tool to hide
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @see #showMapTool(MapToolIdentifier)
	 * @see #getMapToolId(String)
	 */
	
	public abstract void hideMapTool(MapToolIdentifier key)
		throws RemoteException, UnsupportedOperationException;
	
	/**
	 * Show a particular map tool on Navigation software.
	 * 
	 * @param mapToolId the identifier of the tool to show
	 * @return boolean indicating whether the map tool was switched or not.
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @see #showMapTool(MapToolIdentifier)
	 * @see #hideMapTool(MapToolIdentifier)
	 * @see #getMapToolId(String)
	 */
	public abstract boolean showMapTool(int mapToolId)
	throws RemoteException, UnsupportedOperationException, APICallException;

	/**
	 * Show a particular map tool on Navigation software.
	 * 
	 * @param key the key for the tool to show
	 * @return boolean indicating whether the map tool was switched or not.
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @see #hideMapTool(MapToolIdentifier)
	 * @see #getMapToolId(String)
	 */
	public abstract boolean showMapTool(MapToolIdentifier key)
	throws RemoteException, UnsupportedOperationException, APICallException;


	/**
	 * Declares only RemoteException. A missing connection surfaces as NotConnectedException, a
	 * RemoteException subclass, and not as a false result.
	 */
	public abstract boolean isMapToolStackVisible()
	throws RemoteException ;


	/**
	 * Determine the currently visible map tool in Navigation software.
	 * 
	 * @return mapTool the map tool that is associated into visible view tag
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @see MapToolIdentifier#UNKNOWN
	 * @deprecated please use {@link #getVisibleMapToolInt()} instead.
	 */
	@Deprecated
	public abstract MapToolIdentifier getVisibleMapTool() 
	throws RemoteException ;


	/**
	 * Determine the currently visible map tool in Navigation software.
	 * 
	 * @return mapTool the identifier of the map tool that is currently visible
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract int getVisibleMapToolInt()
	throws RemoteException;
	
	
	/**
	 * Determine the currently visible identifier for a map tool.  Using this
	 * as a unique identifier will yield the best results on any device.
	 * @param tag the name of the map tool you are trying to obtain.
	 * @return mapToolId the identifier of the map tool which is assigned
	 *   to a specific view tag.
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract int getMapToolId(String tag) 
	throws RemoteException;


	/**
	 * Find the destination for the current route
	 * 
	 * @return Lat/Lon of the destination or null if there is no route
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract RoutePoint getDestination() 
	throws RemoteException;

	/**
	 * Find the next via point for the current route.
	 * 
	 * @return Lat/Lon of the next via point or null if a via is not set. If via is passed, return null.
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract RoutePoint getNextVia() 
	throws RemoteException ;
	
	
	/**
	 * Get the active truck profile 
	 * 
	 * @return the active truck profile
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @deprecated use getActiveVehicleProfile instead
	 */
	@Deprecated
	public abstract TruckProfile getActiveTruckProfile()
	throws UnsupportedOperationException, RemoteException;

	/**
	 * Get the active vehicle profile 
	 * 
	 * @return the active vehicle profile
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	
	public abstract VehicleProfile getActiveVehicleProfile()
	throws UnsupportedOperationException, RemoteException;


	/**
	 * Get the default size for images sent to the setCustomButton method
	 * 
	 * @param button the button for getting the size
	 * @return the size of the button
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract Size getCustomButtonBitmapSize(CustomButton button)
	throws UnsupportedOperationException, RemoteException;


	/**
	 * Set custom button state.
	 * <p>You must be either currently navigating, or have startNavigation
	 * called before setting a custom button to work.</p>
	 * <p>This provider currently has a known behavior.  Very large icons seen in the map
	 *  header will desire ever larger and larger icons.  For this reason it is 
	 *  important that the caller resize all images to an appropriate size
	 *  which does not cause the map header to resize the map tool widget.</p>
	 * 
	 * @param button the button being set
	 * @param icon predefined icon to use for the button
	 * @param severity severity level of the button
	 * @param componentName component name to be called when the button is pressed
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @throws NotNavigatingException if you call this without navigation
	 */
	
	public abstract void setCustomButton(CustomButton button, PredefinedIcon icon, ButtonSeverity severity, ComponentName componentName)
	throws UnsupportedOperationException, RemoteException;


	/**
	 * Set custom button state.
	 * <p>You must be either currently navigating, or have startNavigation
	 * called before setting a custom button to work.</p>
	 * <p>This provider currently has a known behavior.  Very large icons seen in the map
	 *  header will desire ever larger and larger icons.  For this reason it is 
	 *  important that the caller resize all images to an appropriate size
	 *  which does not cause the map header to resize the map tool widget.</p>
	 * 
	 * @param button the button being set
	 * @param icon predefined icon to use for the button
	 * @param severity severity level of the button
	 * @param action name to be called when the button is pressed
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @throws NotNavigatingException if you call this without navigation
	 */
	public abstract void setCustomButton(CustomButton button, PredefinedIcon icon, ButtonSeverity severity, String action)
	throws UnsupportedOperationException, RemoteException;

	
	/**
	 * Set custom button state.
	 * <p>You must be either currently navigating, or have startNavigation
	 * called before setting a custom button to work.</p>
	 * <p>This provider currently has a known behavior.  Very large icons seen in the map
	 *  header will desire ever larger and larger icons.  For this reason it is 
	 *  important that the caller resize all images to an appropriate size
	 *  which does not cause the map header to resize the map tool widget.</p>
	 * 
	 * @param button the button being set
	 * @param normalIcon the image to display in the button for normal button state
	 * @param pressedIcon the image to display in the button for pressed button state
	 * @param invalidIcon the image to display in the button for invalid button state
	 * @param componentName component name to be called when the button is pressed
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @throws NotNavigatingException if you call this without navigation
	 */
	
	public abstract void setCustomButton(CustomButton button, Bitmap normalIcon, Bitmap pressedIcon, Bitmap invalidIcon, ComponentName componentName)
	throws UnsupportedOperationException, IllegalArgumentException, RemoteException;

	
	/**
	 * Set custom button state.
	 * <p>You must be either currently navigating, or have startNavigation
	 * called before setting a custom button to work.</p>
	 * <p>This provider currently has a known behavior.  Very large icons seen in the map
	 *  header will desire ever larger and larger icons.  For this reason it is 
	 *  important that the caller resize all images to an appropriate size
	 *  which does not cause the map header to resize the map tool widget.</p>
	 * 
	 * @param button the button being set
	 * @param normalIcon the image to display in the button for normal button state
	 * @param pressedIcon the image to display in the button for pressed button state
	 * @param invalidIcon the image to display in the button for invalid button state
	 * @param action name to be called when the button is pressed
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @throws NotNavigatingException if you call this without navigation
	 */
	public abstract void setCustomButton(CustomButton button, Bitmap normalIcon, Bitmap pressedIcon, Bitmap invalidIcon, String action)
	throws UnsupportedOperationException, IllegalArgumentException, RemoteException;
	

	/**
	 * Set whether a custom button should be visible.  If not already visible,
	 * the button will be set visible and placed appropriately within the map tool header.
	 * 
	 * @param button the button affected
	 * @param visible whether the button is visible
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract void setCustomButtonVisible(CustomButton button, boolean visible)
	throws UnsupportedOperationException, RemoteException;


	/**
	 * Get whether a custom button is visible or not.  If the button is visible, 
	 * in may or may not be set yet.
	 * 
	 * @param button the button affected
	 * @return returns true if the button is visible
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract boolean isCustomButtonVisible(CustomButton button) 
	throws RemoteException;


	/**
	 * Set or update the setting widget and its associated title, description, and bitmaps
	 */
	public abstract int setMapToolWidget(String mapToolName, int mapToolId, MapToolSetting setting)
			throws UnsupportedOperationException, IllegalArgumentException, RemoteException, APICallException;

	/**
	 * Set the setting widget for the map tool specified by the identifier.
	 * @param mapToolDescription
	 * @param mapToolId
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	@Deprecated
	public abstract void setMapToolWidget(String mapToolDescription, int mapToolId)
	throws UnsupportedOperationException, IllegalArgumentException, RemoteException;


	/**
	 * Get the title of the setting widget for the map tool specified by the identifier
	 * @param mapToolId
	 * @return the title
	 * 
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @see #getMapToolId(String)
	 */
	
	public abstract String getMapToolWidget(int mapToolId)
	throws RemoteException;
	
	/**
	 * Enable or disable the menu item of the map tool's setting widget. 
	 * @param mapToolId
	 * @param isEnabled
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract void setMapToolMenuItemEnabled(int mapToolId, boolean isEnabled)
			throws RemoteException, UnsupportedOperationException, APICallException;

	/**
	 * Get the title of the setting widget for the currently visible map tool.
	 * @return title of the setting widget for current visible tool
	 * @deprecated
	 * @see #getVisibleMapTool
	 */
	@Deprecated
	public abstract String getMapToolWidget()
	throws RemoteException;

	
	
	/**
	 * Hide the setting widget for the map tool specified by the identifier
	 * @param mapToolId 
	 */
	public abstract boolean clearMapToolWidget(int mapToolId)
	throws RemoteException, UnsupportedOperationException, APICallException;


	
	/**
	 * The no-argument form acts on whichever map tool is visible at call time, so the target can
	 * change between calls. clearMapToolWidget(int) names the tool, reports the outcome as a
	 * boolean and may throw APICallException.
	 */
	@Deprecated
	/**
	 * Clears the setting widget for the current visible map tool
	 */
	public abstract void clearMapToolWidget()
	throws RemoteException;
	
	/**
	 * Clears all of the map tool widgets created by the calling process.
	 */
	public abstract void clearAllMapToolWidgets()
	throws RemoteException;

	/**
	 * Get the options of the setting widget for the current visible map tool.
	 */
	@Deprecated
	public abstract int getMapToolWidgetOptions()
	throws RemoteException;
	
	/**
	 * Get the options of the setting widget for the map tool specified by the identifier.
	 * @param mapToolId
	 */
	public abstract int getMapToolWidgetOptions(int mapToolId)
	throws RemoteException;


	/**
	 * Get whether Show Map while Moving is enabled or not.
	 *
	 * @return whether Show Map while Moving is enabled
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @deprecated
	 */
	
	@Deprecated
	public abstract boolean isShowMapWhenMovingEnabled()
	throws RemoteException ;


	/**
	 * Set whether Show Map while Moving is enabled.
	 * 
	 * @param enable true to enable Show Map while Moving, false to disable it
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @deprecated
	 */
	
	@Deprecated	
	public abstract void setShowMapWhenMovingEnabled(boolean enable)
	throws RemoteException ;


	/**
	 * Get the current geographic latitude/longitude of the arrival location.
	 * 
	 * @return the current location of the arrival
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @deprecated
	 */
	@Deprecated
	public abstract SemicirclePoint getArrivalLocation()	
	throws RemoteException ;

	
	/**
	 * Get the current geographic latitude/longitude of the via location.
	 * 
	 * @return the current location of the via OR null if not set
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @deprecated
	 */
	@Deprecated	
	public abstract SemicirclePoint getViaLocation()		
	throws RemoteException ;

	/**
	 * Get the current arrival distance (to the via first if set)
	 * 
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @deprecated
	 */
	@Deprecated
	public abstract long getArrivalDistanceMeters()
	throws RemoteException ;

	/**
	 * Get the arrival time (to via first if set)
	 * 
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @deprecated
	 */		
	@Deprecated	
	public abstract long getArrivalTimeMillis()	
	throws RemoteException ;

	/**
	 * Get the current via distance
	 * 
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @deprecated
	 */		
	@Deprecated
	public abstract long getViaDistanceMeters()
	throws RemoteException;
	

	/**
	 * Get the via time
	 * 
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 * @deprecated
	 */
	@Deprecated
	public abstract long getViaTimeMillis() throws RemoteException;


	/**
	 * Determine if vehicle mode is locked.
	 *
	 * @return boolean indicating whether vehicle mode is locked
	 * @throws NotConnectedException  Attempt to call API before connection has been established
	 */
	public abstract boolean isVehicleModeLocked()
	throws RemoteException ;


	/**
	 * Determine toll road decision mode.
	 *
	 * @return a DecisionModes value (DECISION_ALLOW|DECISION_AVOID|DECISION_ALWAYS_ASK)
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract DecisionMode getTollRoadDecisionMode()
	throws RemoteException ;


	/**
	 * Determine environmental zone decision mode.
	 *
	 * @return a DecisionModes value (DECISION_ALLOW|DECISION_AVOID|DECISION_ALWAYS_ASK)
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract DecisionMode getEnvironmentalZoneDecisionMode()
	throws RemoteException ;


	/**
	 * Set toll road decision mode.
	 *
	 * @param decisionMode a DecisionModes value (DECISION_ALLOW|DECISION_AVOID|DECISION_ALWAYS_ASK)
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract void setTollRoadDecisionMode(DecisionMode decisionMode)
	throws RemoteException ;


	/**
	 * Set environmental zone decision mode.
	 *
	 * @param decisionMode a DecisionModes value (DECISION_ALLOW|DECISION_AVOID|DECISION_ALWAYS_ASK)
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract void setEnvironmentalZoneDecisionMode(DecisionMode decisionMode)
	throws RemoteException ;



	/**
	 * Get the configurations for all map tools.
	 * 
	 * @return list of MapToolConfig objects, each describing a currently installed map tool
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract List<MapToolConfig> getMapToolConfigurations()
	throws RemoteException ;


	/**
	 * Obtain a list of reduced {@link MapInfo} objects describing all of the installed maps on the device.
	 * @return a list of overviews for installed maps.
	 */
	public abstract List<MapInfo> getInstalledMaps()
	throws RemoteException ;
	
	/**
	 * The VehicleProfile counterpart of the deprecated setAndLockTruckMode(TruckProfile). The lock
	 * it sets is reported by isVehicleModeLocked() and lifted with unlockVehicleMode(). It
	 * declares InvalidProfileException for a rejected profile.
	 */
	public abstract void setAndLockVehicleMode(VehicleProfile profile)
	throws UnsupportedOperationException, InvalidProfileException, RemoteException ;
	
	/**
	 * Same as the one-argument form, but also passes a fuel efficiency value, mirroring the
	 * deprecated setAndLockTruckMode(TruckProfile, double).
	 */
	public abstract void setAndLockVehicleMode(VehicleProfile profile, double fuelEfficiency)
	throws UnsupportedOperationException, InvalidProfileException, RemoteException;

	/**
	 * Clear the navigation data identified by the given value.
	 * @param dataType
	 * @throws UnsupportedOperationException Operation not supported by this platform
	 * @throws NotConnectedException Attempt to call API before connection has been established
	 */
	public abstract void clearData(int dataType)
	throws UnsupportedOperationException, RemoteException;
}
