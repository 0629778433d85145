/*
 * Twenty integer codes from 1 to 23, with 13, 15 and 18 not defined, declared on a class that
 * cannot be instantiated. A static initializer registers the class with TypeRegistry4 as an
 * Integer-valued set.
 */
package com.spire.pdf.packages;

/**
 * Integer codes registered as an enumeration.
 */
public final class TypeCodes9 extends TypeRegistry4
{
  public static final int CODE_1 = 1;

  public static final int CODE_2 = 2;

  public static final int CODE_3 = 3;

  public static final int CODE_4 = 4;

  public static final int CODE_5 = 5;

  public static final int CODE_6 = 6;

  public static final int CODE_7 = 7;

  public static final int CODE_8 = 8;

  public static final int CODE_9 = 9;

  public static final int CODE_10 = 10;

  public static final int CODE_11 = 11;

  public static final int CODE_12 = 12;

  public static final int CODE_14 = 14;

  public static final int CODE_16 = 16;

  public static final int CODE_17 = 17;

  public static final int CODE_19 = 19;

  public static final int CODE_20 = 20;

  public static final int CODE_21 = 21;

  public static final int CODE_22 = 22;

  public static final int CODE_23 = 23;

  /**
   * Reading these compile-time constants does not initialize the class in Java, so this
   * registration runs only when the class is initialized in some other way.
   */
  static
  {
    // Register these codes in the global registry
    TypeRegistry4.register(new TypeRegistry5(TypeCodes9.class, Integer.class));
  }

  /**
   * Private constructor
   */
  private TypeCodes9()
  {
  }
}
