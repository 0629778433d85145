/*
 * Holds a label, a description, a start offset and a length, plus a static helper that applies a
 * two-key XOR to a string; the string getters never return null.
 */
package com.spire.pdf.packages;

public abstract class NamedRangeBase
{
    private String label = "";

  private String description = "";

  private int startOffset;

  private int length;


  // Characters are XOR-ed alternately with 's' and '-', starting from the last one
  public static String decodeXorString(Object encrypted)
  {
    // The cast throws ClassCastException for a non-String, and length() throws
    // NullPointerException for null. Parity counts from the end: for length 3, positions 2 and 0
    // use 's' and position 1 uses '-'. XOR is its own inverse, so the same call also produces the
    // encoded form.
    String cStr = ((String) encrypted);
    int len = cStr.length();
    char[] dec = new char[len];
    for (int i = len - 1; i >= 0; i -= 2)
    {
      dec[i] = (char) (cStr.charAt(i) ^ 's');
      if (i - 1 < 0)
        break;
      dec[i - 1] = (char) (cStr.charAt(i - 1) ^ '-');
    }

    String result = new String(dec);
    return result;
  }


  public String getDescription()
  {
    // A null stored by setDescription is replaced here on read, so callers always get at least an
    // empty string; getLabel does the same for label.
    if (this.description == null)
    {
      this.description = "";
    }

    return this.description;
  }

  public void setDescription(String value)
  {
    this.description = value;
  }

  public int getStartOffset()
  {
    return startOffset;
  }

  public void setStartOffset(int startOffset)
  {
    this.startOffset = startOffset;
  }

  public int getLength()
  {
    return length;
  }


  public void setLength(int length)
  {
    this.length = length;
  }

  public String getLabel()
  {
    if (this.label == null)
    {
      this.label = "";
    }

    return this.label;
  }


  public void setLabel(String value)
  {
    this.label = value;
  }
}
