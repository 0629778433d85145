/*
 * Decodes a grid of sample cells strip by strip. decodeAll unpacks each strip's bytes with
 * decodeStrip. decodeRows then reads one sample set per cell from the bits, rebuilds it with
 * reconstructSamples and hands it to the codec. The column and row cursors persist across strips,
 * so each strip resumes where the previous one stopped.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class PredictorRowDecoder extends Segment3 {
   private final int sampleBits;
   private final int tileColumns;
   private final TileNode tileNode;
   private final int tileRows;
   private final int predictor;
   private int currentRow = 0;
   private final int stripHeight;
   private int currentColumn = 0;

   public PredictorRowDecoder(RowCodec codec, int sampleBits, int[] lowTile, int tileCount, int sampleCount, int tileColumns, int tileRows, int predictor, int stripHeight, TileNode tileNode) {
      super(codec, lowTile, tileCount, sampleCount);
      this.sampleBits = sampleBits;
      this.tileColumns = tileColumns;
      this.tileRows = tileRows;
      this.predictor = predictor;
      this.stripHeight = stripHeight;
      this.tileNode = tileNode;
   }

   private void decodeRows(Image target, byte[] encodedPredictors, int tilePredictors) throws CodecException, IOException {
      ByteArrayInputStream input = new ByteArrayInputStream(encodedPredictors);
      BitInputStream bits = new BitInputStream(input);

      for(int index = 0; index < tilePredictors; ++index) {
         int[] predictedRow = readSamples(bits);
         // Skips cells once the grid is full, which matters when a strip begins after the last row
         // has already been reached.
         if(this.currentColumn < this.tileColumns && this.currentRow < this.tileRows) {
            int[] samples = reconstructSamples(predictedRow, this.currentColumn);
            this.codec.decodeRows(target, samples, this.currentColumn, this.currentRow);
         }

         ++this.currentColumn;
         // At each row end the column wraps to 0 and the bit reader is reset. After the final row,
         // any predictors left in the strip are ignored.
         if(this.currentColumn >= this.tileColumns) {
            this.currentColumn = 0;
            ++this.currentRow;
            bits.resetBitBuffer();
            if(this.currentRow >= this.tileRows) {
               return;
            }
         }
      }

   }

   @Override
   public void decodeAll(Image target) throws CodecException, IOException {
      for(int t = 0; t < this.tileNode.children.length; ++t) {
         // The last strip may be shorter: with 10 rows and a strip height of 4, the strips hold 4,
         // 4 and 2 rows.
         int rows = Math.min(this.tileRows - this.stripHeight * t, this.stripHeight);
         int tilePredictors = rows * this.tileColumns;
         // Rounds up to whole bytes: a sampleBits of 3 with 10 predictors needs 30 bits, so (30 +
         // 7) / 8 = 4 bytes.
         int encodedLength = (this.sampleBits * tilePredictors + 7) / 8;
         byte[] encoded = decodeStrip(this.tileNode.children[t].data, this.predictor, encodedLength);
         this.decodeRows(target, encoded, tilePredictors);
      }

   }
}
