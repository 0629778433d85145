/*
 * Registers Integer with the type registry when the class is initialized; it cannot be
 * instantiated from outside.
 */
package com.spire.pdf.packages;

public final class IntegerType2 extends TypeRegistry4
{
  private IntegerType2() {}
  
  static
  {
    register(new TypeRegistration(IntegerType2.class, Integer.class));
  }
  
  public static final int MIN_TAG = 65;
  public static final int MAX_TAG = 86;
}
