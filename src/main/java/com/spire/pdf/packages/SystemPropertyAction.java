/*
 * Wraps a lookup of one system property as a PrivilegedAction, so it can be run with elevated
 * privileges.
 */
package com.spire.pdf.packages;

import java.security.PrivilegedAction;

public final class SystemPropertyAction implements PrivilegedAction<String> {

  public final String propertyName;

  public final String defaultValue;


  public SystemPropertyAction(String propertyName, String defaultValue) {
    this.propertyName = propertyName;
    this.defaultValue = defaultValue;
  }

  @Override
  public String run() {
    // Gives defaultValue when the property is not set.
    return System.getProperty(propertyName, defaultValue);
  }
}
