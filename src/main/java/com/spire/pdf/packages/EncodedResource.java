/*
 * Pairs a descriptor with a loader, and fetches the resource's bytes by giving the descriptor's
 * first element to the loader.
 */
package com.spire.pdf.packages;

public class EncodedResource
{
  private NodePair2 descriptor;
  private KeyEncoder reader;

  // Reverses the alternating-key XOR applied to the string, walking from the end
  public static String unscramble(Object paramObject)
  {
    String str = (String)paramObject;
    char[] arrayOfChar = new char[str.length()];
    int i = arrayOfChar.length - 1;
    while (i >= 0) {
      int j = str.charAt(i);
      int k = i - 1;
      // In a three-character string, positions 2 and 0 use key 0x26 and position 1 uses 0x1D. So
      // the key a position gets depends on whether the length is odd or even.
      arrayOfChar[i] = (char)(j ^ 0x26);
      if (k < 0)
        break;
      i = k - 1;
      arrayOfChar[k] = (char)(str.charAt(k) ^ 0x1D);
    }
    return new String(arrayOfChar);
  }

  public NodePair2 getDescriptor()
  {
    return this.descriptor;
  }

  public EncodedResource(NodePair2 paramEmbeddedPair, KeyEncoder paramFileLoader)
  {
    this.descriptor = paramEmbeddedPair;
    this.reader = paramFileLoader;
  }

  public byte[] readBytes()
  {
    return this.reader.getBytes(this.descriptor.getFirst());
  }

    public static String decodeString(String value) {
        return value;
    }
}
