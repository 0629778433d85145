/*
 * Keeps sorted, disjoint ranges as start/end pairs in coords, with count giving the number of used
 * slots. addCrossing toggles a range in: parts already covered are removed and uncovered parts are
 * added, so the set holds the symmetric difference. contains is true only when exactly one range
 * spans the query.
 */
package com.spire.pdf.packages;

public final class DoubleIntervalSet
  extends BoundedRegion
{
  public DoubleIntervalSet(double MinX, double MinY, double MaxX, double MaxY)
  {
    super(MinX, MinY, MaxX, MaxY);
  }

  @Override
  public final boolean contains(double XStart, double XEnd)
  {
    return (this.count == 2) && (this.coords[0] <= XStart) && (this.coords[1] >= XEnd);
  }

  @Override
  public void addCrossing(double _xstart, double _xend, int curve_crossing)
  {
    // Empty or reversed ranges change nothing.
    if (_xstart >= _xend)
    {
      return;
    }
    int j = 0;

    // skip the ranges lying completely before the new one
    while ((j < this.count) && (_xstart > this.coords[(j + 1)]))
    {
      j += 2;
    }

    int i = j;

    while (i < this.count)
    {
      double lo = this.coords[i];
      double hi = this.coords[(i + 1)];
      i += 2;

      // The new range lies wholly before this one, so it is written out and the existing range is
      // carried forward as the pending one, which keeps the pairs sorted.
      if (_xend < lo)
      {
        this.coords[(j++)] = _xstart;
        this.coords[(j++)] = _xend;
        _xstart = lo;
        _xend = hi;
        continue;
      }

      // overlapping ranges: order the bounds, keep the uncovered part, carry on with the rest
      double lowHigh;

      if (_xstart < lo)
      {
        lowHigh = lo;
        lo = _xstart;
      }
      else
      {
        lowHigh = _xstart;
      }

      if (_xend < hi)
      {
        double swap = hi;
        hi = _xend;
        _xend = swap;
      }

      // Touching ranges join: with [0,5] stored, adding [5,8] moves the pending start to 0, no
      // pair is written, and the result is [0,8].
      if (lowHigh == hi)
      {
        hi = lo;
        _xstart = lo;
      }
      else
      {
        if (lowHigh > hi)
        {
          double swap = lowHigh;
          lowHigh = hi;
          hi = swap;
        }

        if (lo != lowHigh)
        {
          this.coords[(j++)] = lo;
          this.coords[(j++)] = lowHigh;
        }

        _xstart = hi;
      }

      if (hi >= _xend)
      {
        break;
      }
    }

    // Ranges past the stopping point slide down over the slots freed by merging.
    if (j < i && i < this.count)
    {
      System.arraycopy(this.coords, i, this.coords, j, this.count - i);
    }

    int newCount = j + (this.count - i);

    if (_xstart < _xend)
    {
      // When full, the array grows to the new count plus 10 slots before the last pair is
      // appended.
      if (newCount >= this.coords.length)
      {
        double[] newcoords = new double[newCount + 10];
        System.arraycopy(this.coords, 0, newcoords, 0, newCount);
        this.coords = newcoords;
      }

      this.coords[(newCount++)] = _xstart;
      this.coords[(newCount++)] = _xend;
    }

    this.count = newCount;
  }
}
