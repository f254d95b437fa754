package com.garmin.android.fleet.api;

import android.os.RemoteException;

/**
 * Error signaling that communication with another component has been interrupted.
 * This error occurs if an API is called without a connection to the service, or
 * if the connection was severed during the API call.
 */
public class NotConnectedException extends RemoteException{

}
