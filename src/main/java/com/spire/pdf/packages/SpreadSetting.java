/*
 * Pairs a FilterMode with two factors clamped to 0..1 and reports whether the setting is neutral:
 * mode None with both factors near 0.5.
 */
package com.spire.pdf.packages;

public class SpreadSetting {
  private float factorY;

  private float factorX;

  private FilterMode mode;

  /**
   * Defaults to mode None with both factors 0.5, which isCentered reports as true.
   */
  public SpreadSetting() {
    this(FilterMode.None, 0.5F, 0.5F);
  }

  public SpreadSetting(FilterMode paramSpreadMode, float paramFloat1, float paramFloat2) {
    this.mode = paramSpreadMode;
    // Clamps to 0..1, so 1.5 becomes 1.0 and -0.2 becomes 0.0; NaN fails both tests and is stored
    // unchanged.
    if (paramFloat1 > 1.0F) {
      paramFloat1 = 1.0F;
    } else if (paramFloat1 < 0.0F) {
      paramFloat1 = 0.0F;
    }
    this.factorX = paramFloat1;
    if (paramFloat2 > 1.0F) {
      paramFloat2 = 1.0F;
    } else if (paramFloat2 < 0.0F) {
      paramFloat2 = 0.0F;
    }
    this.factorY = paramFloat2;
  }

  public static boolean isNone(FilterMode paramSpreadMode) {
    return (paramSpreadMode == FilterMode.None);
  }

  public FilterMode getMode() {
    return this.mode;
  }

  public boolean isCentered() {
    // Both helpers test the same open range (0.49, 0.51), so each factor must fall inside it
    // whichever helper checks it.
    return isNone(getMode()) && isNearCenterY(getFactorX()) && isNearCenterX(getFactorY());
  }

  public static boolean isNearCenterX(float paramFloat) {
    float f = 0.5F;
    return (paramFloat > f - 0.01F && paramFloat < f + 0.01F);
  }

  // Decodes from the end, XOR-ing characters alternately with 0x41 and 0x30.
  public static String decodeString(Object paramObject) {
    String str = (String) paramObject;
    int length = str.length();
    char[] arrayOfChar = new char[length];
    // For length 3, index 2 uses 0x41, index 1 uses 0x30 and index 0 uses 0x41; a non-String
    // argument throws ClassCastException.
    int i = length - 1;
    while (i >= 0) {
      arrayOfChar[i] = (char) (str.charAt(i) ^ 0x41);
      int j = i - 1;
      if (j < 0)
        break;
      arrayOfChar[j] = (char) (str.charAt(j) ^ 0x30);
      i = j - 1;
    }
    return new String(arrayOfChar);
  }

  public static boolean isNearCenterY(float paramFloat) {
    float f = 0.5F;
    return (paramFloat > f - 0.01F && paramFloat < f + 0.01F);
  }

  public float getFactorX() {
    return this.factorX;
  }

  public float getFactorY() {
    return this.factorY;
  }
}
