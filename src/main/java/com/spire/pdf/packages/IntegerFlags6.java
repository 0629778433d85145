/*
 * Integer flag constants, one for each power of two from 1 to 16384, plus 32767, which is the sum
 * of all fifteen. The private constructor blocks instances, and class initialization registers the
 * class against Integer in TypeRegistry4.
 */
package com.spire.pdf.packages;

@TypeTag2
public final class IntegerFlags6 extends TypeRegistry4
{
  /**
   * Equals all the other flags combined: 16384 + 8192 + ... + 1.
   */
  public static final int FLAG_32767 = 32767;
  public static final int FLAG_16384 = 16384;
  public static final int FLAG_8192 = 8192;
  public static final int FLAG_4096 = 4096;
  public static final int FLAG_2048 = 2048;
  public static final int FLAG_1024 = 1024;
  public static final int FLAG_512 = 512;
  public static final int FLAG_256 = 256;
  public static final int FLAG_128 = 128;
  public static final int FLAG_64 = 64;
  public static final int FLAG_32 = 32;
  public static final int FLAG_16 = 16;
  public static final int FLAG_8 = 8;
  public static final int FLAG_4 = 4;
  public static final int FLAG_2 = 2;
  public static final int FLAG_1 = 1;

  private IntegerFlags6()
  {
  }

  static
  {
    TypeRegistry4.register(new TypeRegistration(IntegerFlags6.class, Integer.class));
  }
}
