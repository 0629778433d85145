/*
 * Pairs a start-to-end sequence shape with an owning ColorPair. It paints by handing a
 * CountedPainter visitor to TraversalDispatcher. A static counter, read and written through static
 * methods, is shared by every instance.
 */
package com.spire.pdf.packages;

public class CountedBuffer extends PairedSequenceShape
{
  private final ColorPair owner;
  private static int counter;

  public CountedBuffer(TiffDirectory sink, int start, int end, ColorPair owner)
  {
    super(sink, start, end);
    this.owner = owner;
  }

  public static ColorPair getOwner(CountedBuffer item)
  {
    return item.owner;
  }

  public static void setCounter(int value)
  {
    counter = value;
  }

  public static int getCounter()
  {
    return counter;
  }

  public static int getCounterValue() {
    return counter;
  }

  @Override
  public void paint(PrimitiveStream renderer, Rectangle bounds, RowSink callback)
  {
    // The visitor and the dispatcher each get their own copy of bounds, so neither sees changes
    // the other makes.
    CountedPainter visitor = new CountedPainter(this, renderer, callback, bounds.Clone());
    TraversalDispatcher.dispatch(bounds.Clone(), visitor);
  }
}
