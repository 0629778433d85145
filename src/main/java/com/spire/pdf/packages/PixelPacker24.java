package com.spire.pdf.packages;

@Deprecated
public class PixelPacker24 extends BitmapCodecBase {
  public PixelPacker24(PdfBitmap4 bitmap, BlockLayout layout) {
    super(bitmap, layout);
  }
  
  @Override
  public void decodeRows(int[] pixels, byte[] out) {
    int pos = 0;
    for (int row = 0; row < rows; row++) {
      for (int col = 0; col < columns; col++) {
        int i = pixels[row * columns + col];
        out[pos++] = (byte)(i & 0xFF);
        out[pos++] = (byte)(i >> 8 & 0xFF);
        out[pos++] = (byte)(i >> 16 & 0xFF);
      } 
      pos += padding;
    } 
  }
  
  @Override
  public void copyRaw(byte[] out) {
    RasterBuffer rasterBuffer = getRaster();
    int i = getFirstSample();
    int j = getSampleSkip();
    int pos = 0;
    for (int row = 0; row < rows; row++) {
      int col = 0;
      while (col < columns) {
        out[pos++] = (byte)rasterBuffer.getSampleAt(i++);
        out[pos++] = (byte)rasterBuffer.getSampleAt(i++);
        out[pos++] = (byte)rasterBuffer.getSampleAt(i++);
        col++;
      } 
      pos += padding;
      i += j;
    } 
  }
}
