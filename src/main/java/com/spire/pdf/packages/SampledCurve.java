package com.spire.pdf.packages;

import com.spire.pdf.widget.PdfListWidgetItem;

/**
 * A tone curve resampled onto a number of evenly spaced points, by linear
 * interpolation between the curve's own samples.
 */
public class SampledCurve extends BaseRef
{
  /** The curve's value at each of the points. */
  public float[] points;

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder(PdfListWidgetItem.decodeText(""));
    stringBuilder = StrBuilder.appendIfNotNull(stringBuilder, TextDecoder.decodeString("") + this.points.length);
    stringBuilder = StrBuilder.appendIfNotNull(stringBuilder, "");
    return stringBuilder.toString();
  }
  
  public SampledCurve(AxisValue axis, int count) {
    super(axis, count);
    this.points = new float[count];
    double d1 = (double)(axis.size - 1) / (count - 1);
    // resample the axis values linearly onto count points
    for (int i = 0, j = 0; i < count; i++, j++) {
      double d2 = j * d1;
      double d3 = PdfMath.floor(d2);
      int k = (int)d3;
      int m = (int)PdfMath.ceil(d2);
      if (k == m) {
        this.points[j] = (float)AxisValue.toDouble(axis.valueAt(k));
      } else {
        double d4 = AxisValue.toDouble(axis.valueAt(k));
        double d5 = AxisValue.toDouble(axis.valueAt(m));
        this.points[j] = (float)((d2 - d3) * (d5 - d4) + d4);
      } 
    } 
  }
}
