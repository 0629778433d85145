/*
 * Parses a chunk body into an int array, reading length / 2 values and handing them to an
 * IntArrayChunkEncoder.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

public class IntArrayPrimitive extends PrimitiveType {
   @Override
   public int getTagId() {
      return 1749635924;
   }

   @Override
   public AbstractChunkEncoder parseBody(TokenReader2 reader) {
      // Integer division: a length of 5 reads 2 values, and a length of -1 gives 0, which passes
      // the check below.
      int count = this.length / 2;
      if(count < 0) {
         throw new IllegalArgumentException("length");
      }

      // Starts with at most 1024 slots and doubles up to count, so a count of 3000 grows 1024,
      // 2048, 3000; memory follows the values actually read.
      int[] values = new int[Math.min(count, 1024)];
      for(int i = 0; i < count; ++i) {
         if(i == values.length) {
            values = Arrays.copyOf(values, (int)Math.min((long)count, 2L * values.length));
         }
         values[i] = reader.readInt();
      }

      IntArrayChunkEncoder encoder = new IntArrayChunkEncoder();
      encoder.allocate(values);

      return encoder;
   }
}
