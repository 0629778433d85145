/*
 * Chains the point iterators of each rectangle in region.rects, each obtained from getPaint with
 * the shared transform. Writes go to the current iterator. reset advances it, and once it reports
 * closed, moves on to the next rectangle. isClosed is true only when there are no rectangles, or
 * the last rectangle's iterator is closed.
 */
package com.spire.pdf.packages;

public final class SegmentedPathIterator
  implements NumericSink
{
  private NumericSink current;
  private int index = 0;
  private ShadingRef region;
  private AffineMatrix3 transform;

  public SegmentedPathIterator(ShadingRef region, AffineMatrix3 transform)
  {
    this.region = region;
    this.transform = transform;
    // With an empty rects array, current stays null and isClosed is true from the start.
    if (this.index < region.rects.length)
      this.current = region.rects[this.index].getPaint(transform);
  }

  @Override
  public int writeFloats(float[] values) {
    return this.current.writeFloats(values);
  }

  @Override
  public int writeDoubles(double[] values) {
    return this.current.writeDoubles(values);
  }

  @Override
  public int flush() {
    return 1;
  }

  @Override
  public boolean isClosed() {
    boolean closed = true;
    if (this.index < this.region.rects.length) {
      if (!this.current.isClosed())
        closed = false;
      else if (this.index + 1 < this.region.rects.length)
        closed = false;
    }
    return closed;
  }

  @Override
  public void reset()
  {
    if (this.index < this.region.rects.length) {
      this.current.reset();
      // The switch happens only after the current iterator closes, so each rectangle's points are
      // all emitted before the next rectangle starts.
      if (this.current.isClosed()) {
        this.index += 1;
        if (this.index < this.region.rects.length)
          this.current = this.region.rects[this.index].getPaint(this.transform);
      }
    }
  }
}
