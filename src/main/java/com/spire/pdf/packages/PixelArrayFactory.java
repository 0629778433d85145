/*
 * Abstract base for color spaces that convert float component arrays from RGB and to RGB, XYZ and
 * CMYK, each with a type code and a component count. ofType lazily creates one LabColorSpace2 per
 * type code from 1000 to 1004 and caches it in a static field. For some codes it also stores the
 * instance in GammaTables. Any other code throws IllegalArgumentException. Every method that takes
 * a component index checks it against the component count before answering.
 */
package com.spire.pdf.packages;

import java.io.Serializable;

public abstract class PixelArrayFactory
  implements Serializable
{
  private static final long SERIAL_VERSION = -409452704308689724L;
  public static final int CODE_9 = 9;
  public static final int CODE_8 = 8;
  public static final int CODE_12 = 12;
  public static final int CODE_0 = 0;
  public static final int CODE_5 = 5;
  public static final int CODE_2 = 2;
  public static final int CODE_1 = 1;
  public static final int CODE_3 = 3;
  public static final int CODE_4 = 4;
  public static final int CODE_7 = 7;
  public static final int CODE_16 = 16;
  public static final int CODE_19 = 19;
  public static final int CODE_25 = 25;
  public static final int CODE_22 = 22;
  public static final int CODE_13 = 13;
  public static final int CODE_17 = 17;
  public static final int CODE_24 = 24;
  public static final int CODE_18 = 18;
  public static final int CODE_21 = 21;
  public static final int CODE_6 = 6;
  public static final int CODE_23 = 23;
  public static final int CODE_14 = 14;
  public static final int CODE_20 = 20;
  public static final int CODE_15 = 15;
  public static final int CODE_11 = 11;
  public static final int TYPE_1000 = 1000;
  public static final int TYPE_1003 = 1003;
  public static final int TYPE_1002 = 1002;
  public static final int TYPE_1001 = 1001;
  public static final int TYPE_1004 = 1004;
  /**
   * One cached instance per type code, created on the first matching ofType call; later calls
   * return the same object.
   */
  private static PixelArrayFactory instance1003 = null;
  private static PixelArrayFactory instance1002 = null;
  private static PixelArrayFactory instance1001 = null;
  private static PixelArrayFactory instance1004 = null;
  private static PixelArrayFactory instance1000 = null;
  private int colorSpaceType;
  /**
   * Valid component indexes run from 0 to componentCount - 1, and each index-taking method here
   * rejects anything outside that range.
   */
  private int componentCount;

  public PixelArrayFactory(int type, int componentCount)
  {
    this.componentCount = componentCount;
    colorSpaceType = type;
  }

  public static PixelArrayFactory ofType(int type)
  {
    switch (type)
    {
    case 1000:
      if (instance1000 == null)
      {
        instance1000 = new LabColorSpace2(new ConstantSegment(type));
        GammaTables.deviceGray = (LabColorSpace2) instance1000;
      }
      return instance1000;
    case 1003:
      if (instance1003 == null)
      {
        instance1003 = new LabColorSpace2(new ConstantSegment(type));
        GammaTables.deviceRgb = (LabColorSpace2) instance1003;
      }
      return instance1003;
    case 1004:
      if (instance1004 == null)
      {
        instance1004 = new LabColorSpace2(new ConstantSegment(type));
        GammaTables.deviceRgb = (LabColorSpace2) instance1003;
      }
      return instance1004;
    case 1002:
      if (instance1002 == null)
        instance1002 = new LabColorSpace2(new ConstantSegment(type));
      return instance1002;
    case 1001:
      if (instance1001 == null)
        instance1001 = new LabColorSpace2(new ConstantSegment(type));
      return instance1001;
    }
    // Reached for any code outside 1000 to 1004.
    throw new IllegalArgumentException(ErrorMessages8.translate(MacOutputStream.decode("")));
  }

  public abstract float[] convertFromRgb(float[] values);

  public abstract float[] convertToRgb(float[] values);

  public abstract float[] convertToXyz(float[] values);

  public abstract float[] convertToCmyk(float[] values);

  /**
   * The base class gives every valid component a range of 0 to 1. With componentCount 3, for
   * example, index 3 throws instead of returning a value.
   */
  public float getComponentMinimum(int index)
  {
    if ((index < 0) || (index > componentCount - 1))
      throw new IllegalArgumentException(ErrorMessages8.formatIntArg(MacOutputStream.decode(""), index));
    return 0.0F;
  }

  public float getComponentMaximum(int index)
  {
    if ((index < 0) || (index > componentCount - 1))
      throw new IllegalArgumentException(ErrorMessages8.formatIntArg(StringDecoderB2.decode(""), index));
    return 1.0F;
  }

  public int getColorSpaceType()
  {
    return colorSpaceType;
  }

  /**
   * This is an identity check: it is true only for the object that ofType(1000) cached, not for
   * another instance built with the same code.
   */
  public boolean isInstance1000()
  {
    return this == instance1000;
  }

  public int getComponentCount()
  {
    return componentCount;
  }

  public String componentName(int index)
  {
    if ((index < 0) || (index > componentCount - 1))
      throw new IllegalArgumentException(ErrorMessages8.formatIntArg(MacOutputStream.decode(""), index));
    // The name is a decoded prefix followed by the index digits, so index 2 ends in "2".
    return StringDecoderB2.decode("") + index;
  }
}
