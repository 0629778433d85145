/*
 * Converts Lab colour components to RGB, using a white point, black point and range read from a
 * PDF colour-space dictionary. Entries missing from the dictionary keep the field defaults. toRgb
 * scales inverseLabComponent's results by the white point, passes them to
 * ConformanceChecks.xyzToRgb, and reverses the result.
 */
package com.spire.pdf.packages;

public class LabColorSpace extends PdfColorSpace
{
  public float[] whitePoint = { 1.0F, 1.0F, 1.0F };
  public float[] blackPoint = { 0.0F, 0.0F, 0.0F };
  /**
   * Default limits for the a and b components: -100 to 100 each.
   */
  public float[] range = { -100.0F, 100.0F, -100.0F, 100.0F };

  public float[] fromRgb(float[] components)
  {
    return new float[3];
  }

  public float[] toXyz(float[] components)
  {
    return new float[3];
  }

  public float[] fromXyz(float[] components)
  {
    return new float[3];
  }

  /**
   * Each entry may be an indirect reference and is dereferenced first; a present entry must hold
   * at least three numbers, or four for Range, or the cast or item lookup fails.
   */
  public LabColorSpace(PdfObject3 dictionary)
  {
    PdfObject3 whitePointEntry = ConformanceChecks.getDictionaryEntry(dictionary, "WhitePoint");
    if ((whitePointEntry instanceof PdfReference2)) {
      whitePointEntry = TypeUtil.cast(whitePointEntry, PdfReference2.class).dereference();
    }
    if (whitePointEntry != null) {
      for (int i = 0; i < 3; i++) {
        this.whitePoint[i] = TypeUtil.cast(TypeUtil.cast(whitePointEntry, PdfArray2.class).getItem(i), PdfNumber2.class).floatValue();
      }

    }

    PdfObject3 blackPointEntry = ConformanceChecks.getDictionaryEntry(dictionary, "BlackPoint");
    if ((blackPointEntry instanceof PdfReference2)) {
      blackPointEntry = TypeUtil.cast(blackPointEntry, PdfReference2.class).dereference();
    }
    if (blackPointEntry != null) {
      for (int i = 0; i < 3; i++) {
        this.blackPoint[i] = TypeUtil.cast(TypeUtil.cast(blackPointEntry, PdfArray2.class).getItem(i), PdfNumber2.class).floatValue();
      }

    }

    PdfObject3 rangeEntry = ConformanceChecks.getDictionaryEntry(dictionary, "Range");
    if ((rangeEntry instanceof PdfReference2)) {
      rangeEntry = TypeUtil.cast(rangeEntry, PdfReference2.class).dereference();
    }
    if (rangeEntry != null)
      for (int i = 0; i < 4; i++)
        this.range[i] = TypeUtil.cast(TypeUtil.cast(rangeEntry, PdfArray2.class).getItem(i), PdfNumber2.class).floatValue();
  }

  public float inverseLabComponent(float value)
  {
    // Cubes values at or above the threshold and maps lower values linearly, so 0.5 gives 0.125
    // and 0.1 gives about -0.00487.
    return value >= 0.20689656F ? value * value * value : 0.12841855F * (value - 0.13793103F);
  }

  @Override
  public int getComponentCount()
  {
    return 3;
  }

  @Override
  public ColorSpaceType getKind()
  {
    return ColorSpaceType.LAB;
  }

  @Override
  public float[] toRgb(float[] components)
  {
    float[] result;
    if (components.length == 3)
    {
      // With L=100 and a=b=0 all three terms equal 1, so the XYZ values equal the white point.
      float f1 = (components[0] + 16.0F) / 116.0F + components[1] / 500.0F;

      float f2 = (components[0] + 16.0F) / 116.0F;

      float f3 = (components[0] + 16.0F) / 116.0F - components[2] / 200.0F;

      // A D50 white point is replaced by fixed X and Z values
      if ((Math.abs(0.964203F - this.whitePoint[0]) < 0.0001D) && (Math.abs(0.824905F - this.whitePoint[2]) < 0.0001D))
      {
        this.whitePoint[0] = 0.95047F;
        this.whitePoint[2] = 1.08883F;
      }

      // Changes made to whitePoint above persist on the object, so later calls see the replaced X
      // and Z values.
      result = ConformanceChecks.xyzToRgb(new float[] { inverseLabComponent(f1) * this.whitePoint[0], this.whitePoint[1] * inverseLabComponent(f2), this.whitePoint[2] * inverseLabComponent(f3) });

      // The RGB array's order is reversed in place before it is returned.
      ArrayUtils4.reverseFloats(result);
    }
    else
    {
      // Input that is not three components returns the blackPoint field itself, not a copy, so
      // changing the result changes the field.
      result = this.blackPoint;
    }
    return result;
  }
}
