/*
 * Registers the class against Integer.class with TypeRegistry4 when the class initializes, and
 * offers only a private constructor.
 */
package com.spire.pdf.packages;

public final class IntegerConverter3 extends TypeRegistry4
{
  static
  {
    TypeRegistry4.register(new TypeRegistration(IntegerConverter3.class, Integer.class));
  }
  
  public static final int ZERO = 0;
  public static final int ONE = 1;
  
  private IntegerConverter3() {}
}
