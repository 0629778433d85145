/*
 * Decorator over a StreamAccess: offset, length and point lookups go straight to the wrapped
 * instance, while the two process methods are left to subclasses.
 */
package com.spire.pdf.packages;

public abstract class AbstractWrapperStream extends DelegatingNc
  implements StreamAccess
{
  /**
   * The same object given to the base constructor. It is public, so replacing it changes what the
   * delegating getters read.
   */
  public StreamAccess wrapped;
  public static final char DEFAULT_CHAR = 'C';
  /**
   * Two rows of four strings, built once when the class loads.
   */
  private static String[][] namesTable = { { TextKeyA.decodeString(""), IntConstants6.decodeString(""), TextKeyA.decodeString(""), IntConstants6.decodeString("") }, { TextKeyA.decodeString(""), IntConstants6.decodeString(""), TextKeyA.decodeString(""), IntConstants6.decodeString("") } };

  @Override
  public int getOffset()
  {
    return this.wrapped.getOffset();
  }

  @Override
  public int getLength()
  {
    return this.wrapped.getLength();
  }

  public static String[][] getNamesTable()
  {
    // Returns the shared array itself, so a change made by one caller is seen by every other
    // caller.
    return namesTable;
  }

  @Override
  public abstract Block process(int start, int count, int branch, Point markup, Block context);

  @Override
  public abstract Block processAlt(int start, int count, int branch, Point markup, Block context);

  public AbstractWrapperStream(StreamAccess raw)
  {
    super(raw);
    this.wrapped = raw;
  }

  @Override
  public Point getPoint(int paramInt1, int paramInt2)
  {
    return this.wrapped.getPoint(paramInt1, paramInt2);
  }
}
