package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Reads an image stored in tiles: each tile is decompressed, then its pixels are read row by row
 * (each row starting on a whole byte, the predictor starting afresh) and handed to the codec;
 * the parts of the edge tiles that lie past the image are skipped. The tiles run left to right,
 * then top to bottom.
 */
public final class TiledDecoder extends Segment3 {
   private final int tileWidth;
   private final int tileHeight;
   private final int sampleBits;
   private final int width;
   private final int height;
   private final int compression;
   private final TiledFilter tiles;

   public TiledDecoder(RowCodec codec, int tileWidth, int tileHeight, int sampleBits, int[] bitsPerSample,
         int predictor, int samplesPerPixel, int width, int height, int compression, TiledFilter tiles) {
      super(codec, bitsPerSample, predictor, samplesPerPixel);
      this.tileWidth = tileWidth;
      this.tileHeight = tileHeight;
      this.sampleBits = sampleBits;
      this.width = width;
      this.height = height;
      this.compression = compression;
      this.tiles = tiles;
   }

   @Override
   public void decodeAll(Image target) throws CodecException, IOException {
      int bytesPerRow = (this.tileWidth * this.sampleBits + 7) / 8;
      int bytesPerTile = bytesPerRow * this.tileHeight;
      int x = 0;
      int y = 0;
      for (int t = 0; t < this.tiles.filters.length; ++t) {
         byte[] decoded = decodeStrip(this.tiles.filters[t].data, this.compression, bytesPerTile);
         decodeTile(target, decoded, x, y);
         x += this.tileWidth;
         if (x >= this.width) {
            x = 0;
            y += this.tileHeight;
            if (y >= this.height) {
               return;
            }
         }
      }
   }

   private void decodeTile(Image target, byte[] decoded, int startX, int startY) throws CodecException, IOException {
      BitInputStream bits = new BitInputStream(new ByteArrayInputStream(decoded));
      int tileX = 0;
      int tileY = 0;
      int pixels = this.tileWidth * this.tileHeight;
      for (int i = 0; i < pixels; ++i) {
         int[] samples = readSamples(bits);
         int x = startX + tileX;
         int y = startY + tileY;
         if (x < this.width && y < this.height) {
            this.codec.decodeRows(target, reconstructSamples(samples, tileX), x, y);
         }
         ++tileX;
         if (tileX >= this.tileWidth) {
            tileX = 0;
            ++tileY;
            bits.resetBitBuffer();
            if (tileY >= this.tileHeight) {
               return;
            }
         }
      }
   }
}
