package com.garmin.android.fleet.api;

/**
 * The tunnel category a load restricts the truck to; the first constant means no restriction.
 */
public enum TunnelRestrictions {
	TUNNEL_RESTRICTION_NONE,
	TUNNEL_RESTRICTION_B,
	TUNNEL_RESTRICTION_C,
	TUNNEL_RESTRICTION_D,
	TUNNEL_RESTRICTION_E
}
