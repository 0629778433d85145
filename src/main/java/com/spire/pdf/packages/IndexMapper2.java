package com.spire.pdf.packages;

public interface IndexMapper2 extends BaseMapper
{

  boolean isInRange(int startIndex, int size);


  int computeStart(int startIndex, int numberIndices, int start);


  int computeEnd(int startIndex, int numberIndices, int end);


  IndexRange withOffset(int offset, IndexRange range);
}
