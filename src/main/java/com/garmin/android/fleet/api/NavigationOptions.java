package com.garmin.android.fleet.api;

/**
 * Namespace for navigation options. Not instantiable.
 */
public final class NavigationOptions
{
    /**
     * The private constructor and the final class mean this type cannot be instantiated or
     * subclassed.
     */
    private NavigationOptions() {}
    
}
