/*
 * Two int constants, registered with Integer in TypeRegistry4 when the class loads.
 */
package com.spire.pdf.packages;

public final class BoolConstants
{
  public static final int ZERO = 0;
  
  public static final int ONE = 1;
  
  static
  {
    TypeRegistry4.register(new DefaultOptionMap(
      BoolConstants.class, Integer.class));
  }
}
