package com.garmin.android.fleet.api;

import android.location.Address;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * A helper class for using the address attribute within a place.
 *
 */
public class AddressAttribute {

  /**
   * Return the address attribute.
   *
   * @param place the place.
   * @return the address attribute.
   */
  public static Address getAddress(final Place place) {
    // Returns null when the place has no address. The phone, street and state helpers below read
    // its extras through getExtras, so they assume the address exists.
    return place.getAttributes().getParcelable("android.location.Address");
  }

  /**
   * Set the address attribute. If the address is null, the attribute will be removed.
   *
   * @param place the place.
   * @param address the address attribute value.
   */
  public static void setAddress(final Place place, final Address address) {
    if (address != null) {
      // The address is stored under its class name as key; getAddress and hasAddress read the same
      // key.
      place.getAttributes().putParcelable("android.location.Address", address);
    } else {
      place.getAttributes().remove("android.location.Address");
    }
  }

  /**
   * Return the extras of the address attribute, giving the address an empty bundle when it has
   * none, as a new address does.
   */
  private static Bundle getExtras(final Place place) {
    final Address address = getAddress(place);
    if (address.getExtras() == null) {
      // setExtras stores a copy, so the bundle is read back from the address.
      address.setExtras(new Bundle());
    }
    return address.getExtras();
  }

  /**
   * Return true if the address attribute exists.
   *
   * @param place the place.
   * @return true if the address attribute exists.
   */
  public static boolean hasAddress(final Place place) {
    // Checks only for the key, not for a non-null value.
    return place.getAttributes().containsKey("android.location.Address");
  }

  /**
   * Return the formatted phone number associated with the address attribute.
   *
   * @param place the place.
   * @return the formatted phone number.
   */
  public static String getDisplayPhoneNumber(final Place place) {
    // Returns null when the key is absent from the extras.
    return getExtras(place).getString("display_phone");
  }

  /**
   * Set the formatted phone number in the address attribute. If the phone number
   * is null or "", the attribute will be removed.
   *
   * @param place the place.
   * @param displayNumber this formatted phone number.
   */
  public static void setDisplayPhoneNumber(final Place place, final String displayNumber) {
    // Empty text counts as absent and removes the key, so hasDisplayPhoneNumber then returns
    // false.
    if ((displayNumber != null) && (displayNumber.length() > 0)) {
      getExtras(place).putString("display_phone", displayNumber);
    } else {
      getExtras(place).remove("display_phone");
    }
  }

  /**
   * Return true if the the address attribute of this place contains the display
   * phone number.
   *
   * @param place the place.
   * @return true if the display phone number exists.
   */
  public static boolean hasDisplayPhoneNumber(final Place place) {
    return getExtras(place).containsKey("display_phone");
  }

  /**
   * Return the intersecting streets for this place.
   *
   * @param place the place.
   * @return the intersecting streets.
   */
  public static ArrayList<String> getIntersectionStreets(final Place place) {
    // Kept in the place attributes directly, not in the address extras, so it works without an
    // address attribute.
    return place.getAttributes().getStringArrayList("intersection_streets");
  }

  /**
   * Set the intersecting streets for this place.
   *
   * @param place the place.
   * @param value the intersecting streets.
   */
  public static void setIntersectionStreets(final Place place, final ArrayList<String> value) {
    // Unlike the string setters, a null list is stored rather than removed. hasIntersectionStreets
    // then stays true, and getIntersectionStreets returns null.
    place.getAttributes().putStringArrayList("intersection_streets", value);
  }

  /**
   * Return true if the intersecting streets attribute exists.
   *
   * @param place the place.
   * @return true if the attribute exists.
   */
  public static boolean hasIntersectionStreets(final Place place) {
    return place.getAttributes().containsKey("intersection_streets");
  }

  /**
   * Return the street number for this place's address attribute.
   *
   * @param place the place.
   * @return the street number
   */
  public static String getStreetNumber(final Place place) {
    return getExtras(place).getString("street_num");
  }

  /**
   * Set the street number for this place's address attribute. If value is null
   * or "", the attribute will be removed..
   *
   * @param place the place.
   * @param value the street number value.
   */
  public static void setStreetNumber(final Place place, final String value) {
    // Same rule as the phone number: empty text removes the key.
    if ((value != null) && (value.length() > 0)) {
      getExtras(place).putString("street_num", value);
    } else {
      getExtras(place).remove("street_num");
    }
  }

  /**
   * Return true if the street number attribute exists. 
   *
   * @param place the place.
   * @return true if the attribute exists. 
   */
  public static boolean hasStreetNumber(final Place place) {
    return getExtras(place).containsKey("street_num");
  }

  /**
   * Return the street name attribute.
   *
   * @param place the place.
   * @return the street name.
   */
  public static String getStreetName(final Place place) {
    return getExtras(place).getString("street_name");
  }

  /**
   * Set the street name attribute for this place. If the value is null or "", the
   * attribute will be removed.
   *
   * @param place the place.
   * @param value the street name value.
   */
  public static void setStreetName(final Place place, final String value) {
    // Same rule as the phone number: empty text removes the key.
    if ((value != null) && (value.length() > 0)) {
      getExtras(place).putString("street_name", value);
    } else {
      getExtras(place).remove("street_name");
    }
  }

  /**
   * Return true if the street name attribute exists.
   *
   * @param place the place.
   * @return true if the attribute exists.
   */
  public static boolean hasStreetName(final  Place place) {
    return getExtras(place).containsKey("street_name");
  }

  /**
   * Return the full state attribute.
   *
   * @param place the place.
   * @return the full state attribute.
   */
  public static String getFullState(final Place place) {
    return getExtras(place).getString("full_state");
  }

  /**
   * Set the full state attribute of the address attribute. If the value is null
   * or "", the attribute will be removed.
   *
   * @param place the place.
   * @param value the full state.
   */
  public static void setFullState(final Place place, final String value) {
    // Same rule as the phone number: empty text removes the key.
    if ((value != null) && (value.length() > 0)) {
      getExtras(place).putString("full_state", value);
    } else {
      getExtras(place).remove("full_state");
    }
  }

  /**
   * Return true if the the address attribute of this place contains the full
   * state attribute.
   *
   * @param place the place.
   * @return true if the full state attribute exists.
   */
  public static boolean hasFullState(final Place place) {
    return getExtras(place).containsKey("full_state");
  }

}
