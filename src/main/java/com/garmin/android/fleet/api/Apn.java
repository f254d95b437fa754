package com.garmin.android.fleet.api;

import java.io.Serializable;

/**
 * The class represents an Access Point Name, a configuration for how data is
 * transferred to and from the mobile network. 
 *
 */
public class Apn implements Serializable {

  private String apn;
  private String name;
  private String proxy;
  private String port;
  private String username;
  private String password;
  private String mmsc;
  private String mmsProxy;
  private String mmsPort;
  private String mcc;
  private String apnType;
  private ApnProtocol apnProtocol;
  private AuthenticationType authenticationType;
  /**
   * One flag per Bearer constant, indexed by ordinal.
   */
  private boolean[] bearer;

  /**
   * The protocol for User-specific APN settings configuration.
   *
   */
  public enum ApnProtocol {
    IP,
    IPV6,
    IPV4V6
  }

  /**
   * The Authentication Type for User-specific APN settings configuration.
   *
   */
  public enum AuthenticationType {
    NONE,
    PAP,
    CHAP,
    PAP_OR_CHAP
  }

  /**
   * The Bearer for User-specific APN settings configuration.
   *
   */
  public enum Bearer {
    UNSPECIFIED,
    GPRS,
    EDGE,
    UMTS,
    IS95A,
    IS95B,
    XxRTT,
    EVDO_0,
    EVDO_A,
    HSDPA,
    HSUPA,
    HSPA,
    EVDO_B,
    eHRPD,
    LTE,
    HSPAP
  }

  /**
   * Constructor with the APN name and locator.
   *
   * @param name the APN name
   * @param apn the APN locator
   */
  public Apn(final String name, final String apn) {
    // Stored unchecked, so null or empty values pass here even though the setters reject them;
    // isValid reports this.
    this.name = name;
    this.apn = apn;
    // Sized from Bearer.values(), so adding a constant grows the array. Reordering constants
    // changes which flag each index means, including in serialized objects.
    this.bearer = new boolean[Bearer.values().length];
  }

  /**
   * Store the name of an APN.
   *
   * @param name name of the APN
   * @return true if succeeded.
   */
  public boolean setName(final String name) {
    boolean success = false;
    // Rejects null and empty input, keeps the old name, and reports the outcome in the return
    // value.
    if (name != null && !name.isEmpty()) {
      this.name = name;
      success = true;
    }

    return success;
  }

  /**
   * Get the APN name.
   *
   * @return the APN name.
   */
  public String getName() {
    return this.name;
  }

  /**
   * Set the APN locator.
   *
   * @param apn APN Locator
   * @return true, if succeeded.
   */
  public boolean setApn(final String apn) {
    boolean success = false;
    if (apn != null && !apn.isEmpty()) {
      this.apn = apn;
      success = true;
    }

    return success;
  }

  /**
   * Get the APN locator.
   *
   * @return APN locator.
   */
  public String getApn() {
    return this.apn;
  }

  /**
   * Set the proxy to use for the APN.
   *
   * @param proxy the proxy to use
   */
  public void setProxy(final String proxy) {
    this.proxy = proxy;
  }

  /**
   * Get the proxy used for the APN. 
   *
   * @return the proxy
   */
  public String getProxy() {
    return this.proxy;
  }

  /**
   * Set the port to use when communicating via the APN.
   *
   * @param port the port
   * @return true if port is a valid port number
   */
  public boolean setPort(final String port) {
    boolean success = false;
    // Accepts null, which clears the port. Otherwise the text must parse as 0 to 65535, such as
    // "8080"; "-1" and "65536" are rejected.
    if (isPortNumber(port)) {
      this.port = port;
      success = true;
    }

    return success;
  }

  /**
   * Get the port used for the APN.
   *
   * @return the port.
   */
  public String getPort() {
    return this.port;
  }

  /**
   * Set the username used for the APN user controls.
   *
   * @param username the user.
   */
  public void setUsername(final String username) {
    this.username = username;
  }

  /**
   * Get the username used to access the APN.
   *
   * @return the username.
   */
  public String getUsername() {
    return this.username;
  }

  /**
   * Set the password used for the APN.
   *
   * @param password the password
   */
  public void setPassword(final String password) {
    this.password = password;
  }

  /**
   * Get the password used for the APN.
   *
   * @return the password.
   */
  public String getPassword() {
    return password;
  }

  /**
   * Set the MMS service center (MMSC)
   *
   * @param mmsc the MMS service center to use.
   */
  public void setMmsc(final String mmsc) {
    this.mmsc = mmsc;
  }

  /**
   * Get the MMS service center (MMSC)
   *
   * @return the MMS service center.
   */
  public String getMmsc() {
    return this.mmsc;
  }

  /**
   * Set the MMSC proxy to use for this APN.
   *
   * @param mmsProxy the MMS proxy to use
   */
  public void setMmsProxy(final String mmsProxy) {
    this.mmsProxy = mmsProxy;
  }

  /**
   * Get the MMSC proxy for this APN.
   *
   * @return the MMS proxy.
   */
  public String getMmsProxy() {
    return this.mmsProxy;
  }

  /**
   * Set the MMS port to use for this APN.
   *
   * @param mmsPort the port.
   * @return true if using a valid port.
   */
  public boolean setMmsPort(final String mmsPort) {
    boolean success = false;
    // Same rule as setPort.
    if (isPortNumber(mmsPort)) {
      this.mmsPort = mmsPort;
      success = true;
    }

    return success;
  }

  /**
   * Get the MMS port to use for this APN.
   *
   * @return the MMS port.
   */
  public String getMmsPort() {
    return this.mmsPort;
  }

  /**
   * Set the Mobile Country Code (MCC)
   *
   * @param mcc the Mobile code to use.
   * @return true if using a valid MCC.
   */
  public boolean setMcc(final String mcc) {
    boolean success = false;

    // Null clears the MCC. Otherwise the text must be exactly three characters that parse as an
    // integer: "310" passes, while "31" and "3100" are rejected.
    if ((mcc == null) || ((mcc.length() == 3) && isNumbersOnly(mcc))) {
      this.mcc = mcc;
      success = true;
    }

    return success;
  }

  /**
   * Get the Mobile Country Code (MCC)
   *
   * @return the MCC.
   */
  public String getMcc() {
    return this.mcc;
  }

  /**
   * Set the type of authentication used when accessing the APN.
   *
   * @param authenticationType the type to use.
   */
  public void setAuthenticationType(final AuthenticationType authenticationType) {
    this.authenticationType = authenticationType;
  }

  /**
   * Get the type of authentication used when accessing the APN.
   *
   * @return the type.
   */
  public AuthenticationType getAuthenticationType() {
    return this.authenticationType;
  }

  /**
   * Set the type of the APN.
   *
   * @param apnType the APN type.
   */
  public void setApnType(final String apnType) {
    this.apnType = apnType;
  }

  /**
   * Get the type of the APN.
   *
   * @return the APN type.
   */
  public String getApnType() {
    return this.apnType;
  }

  /**
   * The protocol used by the APN.
   *
   * @param apnProtocol the protocol used.
   */
  public void setApnProtocol(final ApnProtocol apnProtocol) {
    this.apnProtocol = apnProtocol;
  }

  /**
   * Get the protocol used by the APN.
   *
   * @return the protocol used.
   */
  public ApnProtocol getApnProtocol() {
    return this.apnProtocol;
  }

  /**
   * Specify if the given bearer is enabled on the APN.
   *
   * @param bearerValue the bearer value to enable or disable.
   * @param isEnabled true if this bearer is enabled.
   */
  public void setBearerEnabled(final Bearer bearerValue, final boolean isEnabled) {
    // A null bearerValue throws NullPointerException from ordinal().
    bearer[bearerValue.ordinal()] = isEnabled;
  }

  /**
   * Return true if the given bearer is enabled on this APN.
   *
   * @param bearerValue the bearer value.
   * @return true if the given bearer value is enabled on this APN.
   */
  public boolean isBearerEnabled(final Bearer bearerValue) {
    return bearer[bearerValue.ordinal()];
  }

  @Override
  public String toString() {
    String objString = "name=" + name + " apn=" + apn + " proxy=" + proxy + " port=" + port
         + " username=" + username + " password=" + password + " mmsc=" + mmsc + " mmsProxy="
         + mmsProxy + " mmsPort=" + mmsPort + " mcc=" + mcc + " authenticationType=" + authenticationType
         + " apnType=" + apnType + " apnProtocol=" + apnProtocol + " bearer=";
    
    // Flags follow Bearer ordinal order, one bracketed entry per constant, e.g.
    // "[false][true]...".
    for (int i = 0; i < bearer.length; i++) {
      objString += "[" + bearer[i] + "]";
    }
      
    return objString;
  }

  /**
   * Determine if this APN is valid. The name and APN must be set.
   *
   * @return true if name and apn have been set to valid values. 
   */
  public boolean isValid() {
    // Same rule as setName and setApn; only the constructor can leave these null or empty.
    return ((name != null) && !name.isEmpty() && (apn != null) && !apn.isEmpty());
  }

  /**
   * Return true if the given string is null or an integer from 0 to 65535.
   *
   * @return true if the given string is null or a valid port number.
   */
  private boolean isPortNumber(final String port) {
    if (port == null) {
      return true;
    }
    if (!isNumbersOnly(port)) {
      return false;
    }
    final int portNumber = Integer.parseInt(port);
    return (portNumber >= 0) && (portNumber <= 65535);
  }

  /**
   * Return true if the given string is a parse-able integer or null.
   *
   * @return true if the given string is a parse-able integer or null.
   */
  private boolean isNumbersOnly(final String intString) {
    // Starts true so that a null string counts as accepted.
    boolean success = true;

    // null is accepted
    if (intString != null) {
      try {
        // Only parsability matters and the value is discarded. Text beyond int range, such as
        // "99999999999", still fails.
        Integer.parseInt(intString);
      } catch (final  NumberFormatException nfe) {
        success = false;
      }
    }

    return success;
  }

}
