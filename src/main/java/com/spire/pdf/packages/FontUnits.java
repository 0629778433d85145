/*
 * Static unit helpers: two multiply by 1440 into an int, one divides a rectangle by per-axis
 * scales, and one tests trimmed text for a start and an end marker.
 */
package com.spire.pdf.packages;

public class FontUnits
{
  private static final int CONST_1075 = 1075;

  private static Class ownerClass = FontUnits.class;

  private static final int CONST_1081 = 1081;

  private static Rectangle3 boundingBox;
  private static final int CONST_1228 = 1228;
  private static final int CONST_4 = 4;

  private FontUnits() {}

  private static int pointsToTwips(float value)
  {
    // Truncates toward zero: 0.5 gives 720, and 0.0004 gives 0.576 and so 0.
    return (int)(1440.0F * value);
  }

  public static boolean isWrapped(String value)
  {
    String str = StringUtils2.trimChars(value, '\000', '\r', '\n', ' ', '\t');
    if ((str.startsWith(LocalizedStrings.decode(""))) && (str.endsWith(PdfObjectReader.decode("")))) {
      return true;
    }
    return false;
  }

  private static int scaleToTwips(int value)
  {
    return (int)(value * 1440.0F);
  }

  private static PdfRectangle2 scaleRectangle(PdfRectangle2 rect, final float scaleX, float scaleY)
  {
    // Each axis is divided by its own scale: rect (10, 20, 30, 40) with scales 2 and 4 gives (5,
    // 5, 15, 10), and a zero scale yields infinite or NaN floats.
    float f1 = rect.getX() / scaleX;
    float f2 = rect.getY() / scaleY;
    float f3 = rect.getWidth() / scaleX;
    float f4 = rect.getHeight() / scaleY;
    return new PdfRectangle2(f1, f2, f3, f4);
  }
}
