/*
 * Packs 24-bit pixels into three bytes each, low byte first. It then skips operandCount bytes
 * after every row. decodeRows takes packed ints, and copyRaw copies three raster samples per
 * pixel.
 */
package com.spire.pdf.packages;

@Deprecated
public class PixelPacker24 extends BitmapCodecBase {
  public PixelPacker24(PdfBitmap4 bitmap, BlockLayout layout) {
    super(bitmap, layout);
  }
  
  @Override
  public void decodeRows(int[] pixels, byte[] out) {
    int pos = 0;
    for (int row = 0; row < height; row++) {
      for (int col = 0; col < width; col++) {
        int i = pixels[row * width + col];
        // For pixel 0x112233 this writes 0x33, then 0x22, then 0x11. The top byte is dropped.
        out[pos++] = (byte)(i & 0xFF);
        out[pos++] = (byte)(i >> 8 & 0xFF);
        out[pos++] = (byte)(i >> 16 & 0xFF);
      } 
      // The operandCount bytes at the end of each row are skipped and left unwritten.
      pos += operandCount;
    } 
  }
  
  @Override
  public void copyRaw(byte[] out) {
    RasterBuffer rasterBuffer = getRasterBuffer();
    int i = getStartIndex();
    int j = getRowPadding();
    int pos = 0;
    for (int row = 0; row < height; row++) {
      int col = 0;
      while (col < width) {
        out[pos++] = (byte)rasterBuffer.getSampleAt(i++);
        out[pos++] = (byte)rasterBuffer.getSampleAt(i++);
        out[pos++] = (byte)rasterBuffer.getSampleAt(i++);
        col++;
      } 
      pos += operandCount;
      // getRowPadding source samples are skipped between rows, so source and output strides can
      // differ.
      i += j;
    } 
  }
}
