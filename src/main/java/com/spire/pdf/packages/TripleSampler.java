/*
 * Expands a single-byte channel into four-byte target pixels by copying each source byte into
 * three slots, the decoding step for one tile region.
 */
package com.spire.pdf.packages;

public class TripleSampler extends TileDecoder {
  
  public TripleSampler(int imgHeight, int imgWidth, int pixWidthInBits, PixelFormat format, Rectangle region, PixelFormat resultFormat, int rowPadding) {
    super(imgHeight, imgWidth, pixWidthInBits, format, region.Clone(), resultFormat, rowPadding);
  }
  
  @Override
  public void decodeRow(byte[] sourceTileData, int sourceOffset, int sourceTileWidth, int regionWidth, int regionHeight, byte[] targetTileData, int targetOffset, int targetTileWidth) {
    for (int y = 0; y < regionHeight; y++) {
      // Source rows are rowBytes apart and read one byte per pixel. Target rows are
      // targetTileWidth apart, so that width must hold at least four bytes for every pixel in the
      // region.
      int sourceOffset0 = sourceOffset + this.rowBytes * y;
      int targetOffset0 = y * targetTileWidth + targetOffset;
      for (int i = 0; i < regionWidth; i++) {
        // For example, source byte 0x40 fills target bytes 0 to 2 of that pixel with 0x40.
        byte b = sourceTileData[i + sourceOffset0];
        targetTileData[targetOffset0++] = b;
        targetTileData[targetOffset0++] = b;
        targetTileData[targetOffset0++] = b;
        // the fourth byte of each target pixel is left untouched
        targetOffset0++;
      } 
    } 
  }
}
