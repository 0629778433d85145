/*
 * Key specification that only holds the two table-and-index pairs, the sizes and the
 * ShortTensorKey parameters given to its constructor. The arrays are stored and returned by
 * reference without copying, so any change made through a getter or by the original caller shows
 * up in every later read.
 */
package com.spire.pdf.packages;

import java.security.spec.KeySpec;

public class PackedKeySpec implements KeySpec {
   private short[][] primaryTables;
   private short[] primaryIndex;
   private short[][] secondaryTables;
   private short[] secondaryIndex;
   private int[] sizes;
   private ShortTensorKey[] parameters;

   public PackedKeySpec(short[][] primaryTables, short[] primaryIndex, short[][] secondaryTables, short[] secondaryIndex, int[] sizes, ShortTensorKey[] spec) {
      this.primaryTables = primaryTables;
      this.primaryIndex = primaryIndex;
      this.secondaryTables = secondaryTables;
      this.secondaryIndex = secondaryIndex;
      this.sizes = sizes;
      this.parameters = spec;
   }

   public short[][] getSecondaryTables() {
      return this.secondaryTables;
   }

   public short[] getSecondaryIndex() {
      return this.secondaryIndex;
   }

   public short[] getPrimaryIndex() {
      return this.primaryIndex;
   }

   public short[][] getPrimaryTables() {
      return this.primaryTables;
   }

   public int[] getSizes() {
      return this.sizes;
   }

   public ShortTensorKey[] getParameters() {
      return this.parameters;
   }
}
