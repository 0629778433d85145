package com.spire.pdf.packages;

public interface ValueProvider {
   int getFirstIndex();

   int getLastIndex();

   boolean isEnabled();

   /** The filter's kind, as its subclasses give it. */
   int countChannels();

   int getWidthValue();

   int getHeightValue();

   int getOffsetX();

   int getOffsetY();

   int getLeftBound();

   int getRightBound();

   int getTopBound();

   int getBottomBound();

   boolean isInRange(int value, int lower, int upper);

   /** The type of the samples the filter works on (3 integers, 4 floats), as getHeightValue gives it. */
   default int getTypeCode() {
      return getHeightValue();
   }
}
