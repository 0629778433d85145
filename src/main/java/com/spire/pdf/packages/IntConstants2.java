/*
 * Three int constants, 0 to 2, registered with Integer in TypeRegistry4 when the class loads.
 */
package com.spire.pdf.packages;

public final class IntConstants2
{
  public static final int ZERO = 0;
  public static final int ONE = 1;
  public static final int TWO = 2;
  
  static
  {
    TypeRegistry4.register(new TypeMapping(IntConstants2.class,
      Integer.class));
  }
}
