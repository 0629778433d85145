/*
 * Reads a table of count + 1 offsets from the inherited data and treats each neighbouring pair as
 * the bounds of one run. The offsets are stored either as halved unsigned shorts or as full ints,
 * depending on the OffsetFormat. getSegmentStart and getSegmentLength accept indexes 0 to count -
 * 1, while getSegmentOffset also accepts count so that the end of the last run can be read.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public final class RunList extends BaseFilter
{
  private final int count;
  private final OffsetFormat layout;

  public int getSegmentLength(int index)
  {
    if ((index < 0) || (index >= this.count))
      throw new IndexOutOfBoundsException(Messages4.decode(""));
    // The length is the gap between this boundary and the next, so offsets 10 and 25 give 15.
    return getSegmentOffset(index + 1) - getSegmentOffset(index);
  }

  public OffsetFormat getLayout()
  {
    return this.layout;
  }

  public int getSegmentStart(int index)
  {
    if ((index < 0) || (index >= this.count))
      throw new IndexOutOfBoundsException(StringLookupA.decode(""));
    return getSegmentOffset(index);
  }

  /**
   * In SHORT form entry i sits at byte 2*i, so a stored 5 at index 3 is read from byte 6 and gives
   * offset 10. In the other form entry i is an int read at byte 4*i.
   */
  public int getSegmentOffset(int index)
  {
    if ((index < 0) || (index > this.count))
      throw new IndexOutOfBoundsException(StringLookupA.decode(""));
    // Short entries hold the offset halved; long entries hold it as is.
    return this.layout == OffsetFormat.SHORT ? data.readUnsignedShort(index * 2) * 2 : data.readInt(index * 4);
  }

  public int getCount()
  {
    return this.count;
  }

  /**
   * There is one more boundary than there are runs, because each run needs a start and an end.
   */
  public int getBoundaryCount()
  {
    return this.count + 1;
  }

  private RunList(PageContext context, AnnotationSettings settings, OffsetFormat format, int count)
  {
    super(context, settings);

    this.layout = format;
    this.count = count;
  }

  public RunList(PageContext context, AnnotationSettings settings, OffsetFormat format, int count, ConstructorMarker access)
  {
    this(context, settings, format, count);
  }

  public Iterator<Integer> iterator()
  {
    return new RangeIterator(this, null);
  }

  public static int countOf(RunList list)
  {
    return list.count;
  }
}
