package com.spire.pdf.packages;

public final class ScalarTypeRegistry extends TypeRegistry4
{
  static
  {
    TypeRegistry4.register(new TypeRegistration4(ScalarTypeRegistry.class
                                              , Integer.class));
  }
  private ScalarTypeRegistry()
  {

  }
//  MEMBERS

   /**
   The integer value of ZERO.
   */
  public static final int ZERO=0;

   /**
   The integer value of ONE.
   */
  public static final int ONE=1;

   /**
   The integer value of TWO.
   */
  public static final int TWO=2;
  }
