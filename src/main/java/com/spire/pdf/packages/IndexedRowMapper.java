package com.spire.pdf.packages;

/**
 * Converts a row of pixels to one byte each and forwards it to the consumer, along with clones of
 * the rectangle and both points. Each pixel is mapped through the palette reader and, when a table
 * was given, further through that table, with pixels equal to the sentinel set to the replacement
 * byte.
 */
public class IndexedRowMapper implements RowSink {
  private final ColorSpace2 consumer;
  
  private final ColorPalette source;
  
  private final int[] table;
  
  private final byte replacement;
  
  private final int sentinel;
  
  private boolean useTable = true;
  
  private final PixelReader lookup;
  
  public IndexedRowMapper(ColorSpace2 consumer, ColorPalette source, int[] table, byte replacement, int sentinel) {
    this.consumer = consumer;
    this.source = source;
    this.lookup = new PixelReader(source);
    this.table = table;
    this.replacement = replacement;
    this.sentinel = sentinel;
    // A null table turns off both the table remapping and the sentinel check.
    if (this.table == null)
      this.useTable = false; 
  }
  
  @Override
  public void emitRow(Rectangle rect, int[] pixels, IntPoint4 a, IntPoint4 b) {
    byte[] writeback = new byte[pixels.length];
    if (this.useTable) {
      for (int i = 0; i < pixels.length; i++) {
        if (pixels[i] == this.sentinel) {
          writeback[i] = this.replacement;
        } else {
          writeback[i] = TypeUtil.toByte(this.table[this.lookup.read(pixels[i])], 9);
        } 
      } 
    } else {
      for (int i = 0; i < pixels.length; i++) {
        writeback[i] = TypeUtil.toByte(this.lookup.read(pixels[i]), 9);
      } 
    } 
    this.consumer.write(rect.Clone(), writeback, a.Clone(), b.Clone());
  }
}
