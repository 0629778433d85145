/*
 * Raster backed by a private byte array sized from sizes.length: getByte widens a stored byte to
 * 0..255 (byte -1 reads as 255), and clear zeroes the array before the base class clears.
 */
package com.spire.pdf.packages;

public class ByteBackedRaster extends Raster
{
  private final byte[] data;

  public ByteBackedRaster(int[] sizes, double[] domain)
  {
    super(sizes, domain);
    this.data = new byte[sizes.length];
  }

  @Override
  public int getByte(int index) {
    return this.data[index] & 0xFF;
  }

  @Override
  public void setByte(int index, byte value)
  {
    this.data[index] = value;
  }

  @Override
  public void writeBytes(byte[] source, int offset, int srcPos, int count) {
    // The one-element array lets transferBytes hand back an updated offset.
    int[] tmp = { offset };
    transferBytes(null, source, tmp, srcPos, count);
    int pos = tmp[0];
  }

  @Override
  public void clear()
  {
    for (int i = 0; i < this.data.length; i++)
      this.data[i] = 0;
    super.clear();
  }
}
