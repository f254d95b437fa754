/*
 * An APICallException subtype for calls made without active navigation, with an optional detail
 * message.
 */
package com.garmin.android.fleet.api;

public class NotNavigatingException
extends APICallException
{
	public NotNavigatingException()
	{
		super();
	}
	
	public NotNavigatingException(String detailedMessage)
	{
		super(detailedMessage);
	}
}
