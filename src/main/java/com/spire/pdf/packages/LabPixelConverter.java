/*
 * Converts Lab pixels to packed RGB samples. unpackPixels rescales each pixel's L byte, and
 * convertLabToRgb maps Lab to XYZ and then XYZ to gamma-corrected 8-bit sRGB. The XYZ triple
 * passes between those two steps through the xyzValues field, which each conversion overwrites.
 */
package com.spire.pdf.packages;

public class LabPixelConverter extends RasterDecoder
{
  private double[] xyzValues;

  public final int pixelStride;

  public LabPixelConverter(int bitsPerPixel, int samplesPerPixel, int offset, Rectangle clipBounds)
  {
    super(bitsPerPixel, samplesPerPixel, offset, clipBounds.Clone());
    int divisor = 8;
    // Bytes per pixel, the integer quotient of bitsPerPixel by 8: 24 bits give 3, so each pixel
    // advances step by three bytes.
    this.pixelStride = (bitsPerPixel / divisor);
  }

  private ColorInfo xyzToRgb(double x, double y, double z)
  {
    double xNorm = x / 100.0;
    double yNorm = y / 100.0;
    double zNorm = z / 100.0;

    // Linear RGB from XYZ scaled to 0..1; results can fall outside 0..1 and are clamped only after
    // scaling to 255.
    double red = 3.2406 * xNorm + -1.5372 * yNorm + -0.4986 * zNorm;
    double green = -0.9689 * xNorm + 1.8758 * yNorm + 0.0415 * zNorm;
    double blue = 0.0557 * xNorm + -0.204 * yNorm + 1.057 * zNorm;

    // sRGB gamma companding
    double gamma = 0.0031308;

    double r;
    if (red > gamma) {
      r = 1.055D * PdfMath.powDouble(red, 0.41666666666666669D) - 0.055D;
    }
    else {
      r = 12.92D * red;
    }

    double g;
    if (green > gamma) {
      g = 1.055D * PdfMath.powDouble(green, 0.41666666666666669D) - 0.055D;
    }
    else {
      g = 12.92D * green;
    }

    double b;
    if (blue > gamma) {
      b = 1.055D * PdfMath.powDouble(blue, 0.41666666666666669D) - 0.055D;
    }
    else {
      b = 12.92D * blue;
    }

    r *= 255.0D;
    g *= 255.0D;
    b *= 255.0D;

    // After this clamp and the zero floor below, the byte cast followed by the 0xFF mask yields
    // 0..255; for example r = 255 casts to byte -1 and masks back to 255.
    if (r >= 255.0D) {
      r = 255.0D;
    }
    if (g >= 255.0D) {
      g = 255.0D;
    }
    if (b >= 255.0D) {
      b = 255.0D;
    }

    int red8 = (byte)(int)(r < 0.0D ? 0.0D : r) & 0xFF;
    int green8 = (byte)(int)(g < 0.0D ? 0.0D : g) & 0xFF;
    int blue8 = (byte)(int)(b < 0.0D ? 0.0D : b) & 0xFF;

    return PdfGraphicsUtils.colorFromRgb(red8, green8, blue8);
  }

  // CIE Lab to XYZ with the D65 reference white
  private void computeXyz(double l, double a, double b)
  {
    // Despite the local names, the X result comes from (L+16)/116 + a/500, Y from (L+16)/116 and Z
    // from (L+16)/116 - b/200. Each is cubed when its cube exceeds 0.008856 and otherwise goes
    // through the linear branch.
    double lTerm = (16.0D + l) / 116.0D;
    double y = lTerm + a / 500.0D;
    double z = lTerm - b / 200.0D;

    double threshold = 0.008856D;
    double offset = 0.13793103448275862D;
    double divisor = 7.787D;

    double xVal;
    if (PdfMath.powDouble(lTerm, 3.0D) > threshold) {
      xVal = PdfMath.powDouble(lTerm, 3.0D);
    }
    else
    {
      xVal = (lTerm - offset) / divisor;
    }

    double yVal;
    if (PdfMath.powDouble(y, 3.0D) > threshold) {
      yVal = PdfMath.powDouble(y, 3.0D);
    }
    else
    {
      yVal = (y - offset) / divisor;
    }

    double zVal;
    if (PdfMath.powDouble(z, 3.0D) > threshold) {
      zVal = PdfMath.powDouble(z, 3.0D);
    }
    else
    {
      zVal = (z - offset) / divisor;
    }

    double x = yVal * 95.047D;
    y = xVal * 100.0D;
    z = zVal * 108.883D;
    this.xyzValues = new double[] { x, y, z };
  }

  public ColorInfo convertLabToRgb(double l, double a, double b)
  {
    // computeXyz has to run first, because xyzToRgb reads the field it fills.
    computeXyz(l, a, b);
    return xyzToRgb(this.xyzValues[0], this.xyzValues[1], this.xyzValues[2]);
  }

  @Override
  public void unpackPixels(int[] samples, int[] offset, byte[] data, int step, int stride, int length)
  {
    int index = 0;
    while (index < length) {
      // scale L from 0..255 to 0..100
      int scaledL = (int)(0.5D + 100.0D * (data[step] & 0xFF) / 255.0D);
      // The scaled L replaces the raw byte in data itself. For example, a raw 128 gives (int)(0.5
      // + 50.196) = 50. The a and b bytes are then read as signed values, so a raw 200 arrives as
      // -56.
      data[step] = (byte)scaledL;
      byte[] labData = new byte[3];
      ArrayUtils6.copyArrayRange(ArrayBase2.asVector(new byte[] { data[step], data[(step + 1)], data[(step + 2)] }), 0, ArrayBase2.asVector(labData), 0, 3);

      ColorInfo colorInfo = convertLabToRgb(labData[0], labData[1], labData[2]);
      samples[(offset[0]++)] = PdfGraphicsUtils.toPacked(colorInfo);
      step += this.pixelStride;
      index++;
    }
  }
}
