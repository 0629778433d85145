/*
 * Predictor task that hands every argument of process unchanged to the static FilterHost.process;
 * the host given at construction is kept in the public inner field.
 */
package com.spire.pdf.packages;

public class ForwardingFilter extends FilterPredictorTask
{
  public ForwardingFilter(FilterHost inner)
  {
    this.inner = inner;
  }

  @Override
  public void process(FilterHost previous, int[] left, int offset, int inited, int width, int bytesPerPixel, int length, int bytesPerRow, byte[] right, int lowerOffset, int predictor, int lowerEnd, int upperBegin, int upperOffset)
  {
    FilterHost.process(previous, left, offset, inited, width, bytesPerPixel, length, bytesPerRow, right, lowerOffset, predictor, lowerEnd, upperBegin, upperOffset);
  }

  public final FilterHost inner;
}
