/*
 * Mutable header record of ten int and two short fields that is read from a DataInput, copied, and
 * written to a BufferedSink. Constructors either set defaults, or read the length and then the
 * remaining fields through readFields, or through readSwappedFields when the byte order must be
 * reversed; the variants that take a length do not read it. writeFields emits the length first and
 * then every field in the order the readers consume them. The readers store width and height as
 * absolute values.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class FontTableHeader
{
  public int width; 
  public int height; 
  public short depth; 
  public short exponent; 
  public int length; 
  public int originX; 
  public int originY; 
  public int size; 
  public int stride; 
  public int bias; 
  public int reserved; 
  public int spacing; 

  public
  FontTableHeader()
    {
    // Defaults are length 40, depth 1, exponent 0 and every other field 0; size is set to 0 here
    // rather than derived from exponent, because only the readers compute it.
    this.length = 40; 
    this.width = this.height = this.stride = this.bias = this.originX =
                   this.originY = this.spacing = this.reserved = this.size = 0;
    this.depth = 1;
    this.exponent = 0;
  }

  public
  FontTableHeader(DataInput in)
    throws IOException
    {
    this.length = in.readInt();
    this.readFields(in, this.length);
  }


  public
  FontTableHeader(DataInput in,
     int length)
    throws IOException
    {
    this.readFields(in, length);
  }

  public
  FontTableHeader(DataInput in,
     boolean bigEndian)
    throws IOException
    {

     // With the flag true, the length and every later field are byte-swapped after being read.
     if (bigEndian) {
         this.length = swapInt(in.readInt());
      this.readSwappedFields(in, this.length);
    } else {
      this.length = in.readInt();
      this.readFields(in, this.length);
    }
  }

  public
  FontTableHeader(DataInput in,
     int length,
     boolean bigEndian)
    throws IOException
    {
    if (bigEndian) {
      this.readSwappedFields(in, length);
    } else {
      this.readFields(in, length);
    }
  }

  static public int
  swapInt(int v)
  {
    // Reverses the four bytes, so 0x11223344 becomes 0x44332211; masking after each right shift
    // keeps sign extension out of the result.
    return ((v >> 24) & 0xff) |
        ((v >> 16) & 0xff) << 8 |
        ((v & 0x00ff00)) << 8 |
        ((v & 0x0000ff)) << 24;
  }

  static public int
  encodeInt(int i)
  {
      // Identity encoding, so writeFields writes values exactly as they are held.
      return i;
  }

  static public short
  swapShort(short v)
  {
    // Swaps the two bytes, so 0x1234 becomes 0x3412; the mask after the shift discards the sign
    // bits of negative values.
    return (short)((v & 0x00ff) << 8 | (v >> 8) & 0x00ff);
    }

  static public int
  encodeShort( int s)
  {
      return s;
  }

  public FontTableHeader
  copy()
  {
    // Starts from the defaults and then overwrites all twelve fields, so the copy equals this
    // header, and because every field is primitive the two share no state.
    FontTableHeader theCopy = new FontTableHeader();
    theCopy.exponent = this.exponent;
    theCopy.depth = this.depth;
    theCopy.reserved = this.reserved;
    theCopy.spacing = this.spacing;
    theCopy.originX = this.originX;
    theCopy.originY = this.originY;
    theCopy.size = this.size;
    theCopy.height = this.height;
    theCopy.width = this.width;
    theCopy.length = this.length;
    theCopy.stride = this.stride;
    theCopy.bias = this.bias;
    return theCopy;

  }



  public void readSwappedFields(DataInput in,int hdrLength)
  throws IOException
  {
      // Reads the same layout as readFields but byte-swaps each value before using it; width and
      // height are swapped first and only then made non-negative.
      this.length = hdrLength;
      this.width = in.readInt();
      this.width = swapInt(this.width);
      this.width = this.width >= 0 ? this.width : -this.width;
      this.height = in.readInt();
      this.height = swapInt(this.height);
      this.height = this.height >= 0 ? this.height : -this.height;
      this.depth = in.readShort();
      this.depth = swapShort(this.depth);
      this.exponent = in.readShort();
      this.exponent = swapShort(this.exponent);
      // Derived from the swapped exponent as in readFields; it is never read from the stream.
      this.size = (int) Math.pow(2, this.exponent);
      this.originX = in.readInt();
      this.originX = swapInt(this.originX);
      this.originY = in.readInt();
      this.originY = swapInt(this.originY);
      this.stride = in.readInt();
      this.stride = swapInt(this.stride);
      this.bias = in.readInt();
      this.bias = swapInt(this.bias);
      this.spacing = in.readInt();
      this.spacing = swapInt(this.spacing);
      this.reserved = in.readInt();
      this.reserved = swapInt(this.reserved);
  }


  public void readFields(DataInput in,
     int hdrLength)
    throws IOException
    {
    // The caller supplies the length and it is not read here, so the stream must already be
    // positioned at width.
    this.length = hdrLength; 
    this.width = in.readInt();
    // A negative width or height is stored as its absolute value.
    this.width = this.width >= 0 ? this.width : -this.width;
    this.height = in.readInt();
      this.height = this.height >= 0 ? this.height : -this.height;
    this.depth = in.readShort();
    this.exponent = in.readShort();
    // size is 2 raised to exponent: exponent 3 gives 8, exponent 0 gives 1, and a negative
    // exponent gives a fraction that the int cast turns into 0.
    this.size = (int) Math.pow(2, this.exponent);

    this.originX = in.readInt();
    this.originY = in.readInt();
    this.stride = in.readInt();
    this.bias = in.readInt();
    this.spacing = in.readInt();
    this.reserved = in.readInt();
  }

  public void
  writeFields(BufferedSink out)
    throws IOException
    {
    // Writes 40 bytes in total, ten ints and two shorts, with the length first and width and
    // height as currently stored.
    out.writeInt(encodeInt(this.length));
    out.writeInt(encodeInt(this.width));
    out.writeInt(encodeInt(this.height));
    out.writeShort(encodeShort(this.depth));
    out.writeShort(encodeShort(this.exponent));
    out.writeInt(encodeInt(this.originX));
    out.writeInt(encodeInt(this.originY));
    out.writeInt(encodeInt(this.stride));
    out.writeInt(encodeInt(this.bias));
    out.writeInt(encodeInt(this.spacing));
    out.writeInt(encodeInt(this.reserved));
  }
}
