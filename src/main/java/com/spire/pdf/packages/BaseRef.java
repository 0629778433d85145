/*
 * Abstract base that keeps an owning AxisValue and an index, with a shared static default string
 * set to the platform line separator.
 */
package com.spire.pdf.packages;

public abstract class BaseRef {
   public static String defaultValue;
   public AxisValue owner;
   public int index;

   public BaseRef(AxisValue owner, int index) {
      this.owner = null;
      this.index = 0;
      this.owner = owner;
      this.index = index;
   }

   static {
      defaultValue = SystemEnvironment.lineSeparator;
   }
}
