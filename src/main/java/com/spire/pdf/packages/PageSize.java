/*
 * Holds a width, a height and a validity flag, read from and written to a 9-byte record: two
 * 32-bit integers at offsets 0 and 4 and a flag byte at offset 8. The double-valued getters and
 * setters scale by 0.0254, and the getters return -1 whenever the flag is not 1.
 */
package com.spire.pdf.packages;

public class PageSize
  extends AbstractNamedObject
{
  public static final String EMPTY = "";
  private long width;
  private long height;
  private int valid;
  
  public PageSize(ImageLayout layout)
  {
    super("", layout);
  }
  
  @Override
  public void readFrom(ChecksumBlock b)
  {
    // A record of any other length is rejected before any bytes are read.
    if (b.length != 9) {
      throw new PdfRuntimeException5(SizeChunkStrings.decodeString("") + b);
    }
    // stored values are unsigned 32-bit integers
    this.width = PngStreamUtils.readIntAt(b.data, 0);
    if (this.width < 0L) {
      // Treats the signed read as unsigned, so -1 becomes 4294967295.
      this.width += 4294967296L;
    }
    this.height = PngStreamUtils.readIntAt(b.data, 4);
    if (this.height < 0L) {
      this.height += 4294967296L;
    }
    this.valid = PngStreamUtils.byteAt(b.data, 8);
  }
  
  @Override
  public ObjectType2 getValueNode()
  {
    return ObjectType2.SIZE;
  }
  
  @Override
  public ChecksumBlock getRecord()
  {
    ChecksumBlock b = newRecord(9, true);
    // The int cast keeps the low 32 bits, which undoes the unsigned widening done in readFrom.
    PngStreamUtils.intToBytesAt((int)this.width, b.data, 0);
    PngStreamUtils.intToBytesAt((int)this.height, b.data, 4);
    b.data[8] = ((byte)this.valid);
    return b;
  }
  
  @Override
  public void copyFrom(RegisteredElement other)
  {
    PageSize size = (PageSize)other;
    this.width = size.width;
    this.height = size.height;
    this.valid = size.valid;
  }
  
  public double[] getSize()
  {
    if (this.valid != 1) {
      return new double[] { -1.0D, -1.0D };
    }
    // For example, a width of 100 gives 2.54.
    return new double[] { this.width * 0.0254D, this.height * 0.0254D };
  }
  
  public double getUniformSize()
  {
    if (this.valid != 1) {
      return -1.0D;
    }
    // Only square sizes have a single value; unequal sides give -1.
    if (this.width != this.height) {
      return -1.0D;
    }
    return this.width * 0.0254D;
  }
  
  public void setFlag(int flag)
  {
    this.valid = flag;
  }
  
  public int getFlag()
  {
    return this.valid;
  }
  
  public void setSize(double actualWidth, double actualHeight)
  {
    this.valid = 1;
    // Rounds to the nearest whole unit: 2.54 / 0.0254 = 100, plus 0.5 is 100.5, which truncates to
    // 100.
    this.width = ((long)(actualWidth / 0.0254D + 0.5D));
    this.height = ((long)(actualHeight / 0.0254D + 0.5D));
  }
  
  public void setUniformSize(double size)
  {
    this.valid = 1;
    this.width = ((long)(size / 0.0254D + 0.5D));
    this.height = this.width;
  }
  
  /**
   * Leaves the flag unchanged, so getSize still returns -1 until the flag is set to 1.
   */
  public void setWidth(long value)
  {
    this.width = value;
  }
  
  public void setHeight(long value)
  {
    this.height = value;
  }
  
  public long getWidth()
  {
    return this.width;
  }
  
  public long getHeight()
  {
    return this.height;
  }
}
