/*
 * A mutable holder that pairs a byte array with an int index through plain getters and setters.
 */
package com.spire.pdf.packages;

public class RawData
{
  private byte[] data;
  private int index;

  public byte[] getData() {
    return this.data; }

  public void setData(byte[] value) {
    this.data = value; }

  public int getIndex() {
    return this.index; }

  public void setIndex(int value) {
    this.index = value;
  }
}
