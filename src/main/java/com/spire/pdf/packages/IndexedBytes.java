/*
 * Pairs a byte array with an int tag and compares instances by both: the tag first, then the array
 * content through ArrayUtils. The array reference is stored and returned as given, so changing its
 * contents changes equality and hash.
 */
package com.spire.pdf.packages;

public class IndexedBytes
{
  private byte[] data;
  private int tag;
  
  public IndexedBytes(byte[] bytes, int value)
  {
    data = bytes;
    tag = value;
  }
  
  public int getTag()
  {
    return tag;
  }
  
  @Override
  public boolean equals(Object other)
  {
    boolean equal = false;
    if ((other instanceof IndexedBytes))
    {
      IndexedBytes that = (IndexedBytes)other;
      if (that.tag == tag) {
        equal = ArrayUtils.areEqual(data, that.data);
      }
    }
    return equal;
  }
  
  @Override
  public int hashCode()
  {
    return ArrayUtils.arrayHash(data) ^ tag;
  }
  
  public byte[] getData()
  {
    return data;
  }
}
