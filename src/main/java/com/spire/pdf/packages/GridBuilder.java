/*
 * A PointGridShape with a default height of 90, whose writeTo passes its polylines to the writer
 * before the base shape writes.
 */
package com.spire.pdf.packages;

public final class GridBuilder extends PointGridShape {
  public GridBuilder(Point7[][] point, IntRect mBounds) {
    super(point, mBounds);
  }
  public GridBuilder() {}
  @Override
  public int getDefaultHeight() {
    return 90;
  }

  @Override
  public void writeTo(PdfContentProcessor writer, ContentContext resources, int options) throws PdfException9 {
    writer.addPolylines(this.polylines);
    super.writeTo(writer, resources, options);
  }
}
