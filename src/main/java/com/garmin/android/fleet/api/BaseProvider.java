package com.garmin.android.fleet.api;

/**
 * The common base of the API's providers; NavigationProvider extends it with its own type.
 *
 * @param <T> the provider type
 */
public abstract class BaseProvider<T> {
}
