package com.garmin.android.fleet.api;

import android.os.RemoteException;

/**
 * An exception to indicate that the service is already bound.
 *
 */
public class AlreadyBoundException extends RemoteException {
}
