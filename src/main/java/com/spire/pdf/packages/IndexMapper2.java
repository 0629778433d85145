/*
 * Declares four abstract operations on indices: a range check, start and end computation, and
 * offsetting an IndexRange, all left to subclasses.
 */
package com.spire.pdf.packages;

public abstract class IndexMapper2 extends BaseMapper
{

  public abstract boolean isInRange(int startIndex, int size);


  public abstract int computeStart(int startIndex, int numberIndices, int start);


  public abstract int computeEnd(int startIndex, int numberIndices, int end);


  public abstract IndexRange withOffset(int offset, IndexRange range);
}
