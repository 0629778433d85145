/*
 * Recognises byte arrays that begin with the preamble bytes and turns the bytes after that prefix
 * into a String; hasBomPrefix is the non-throwing check and decodeWithBom the throwing decode.
 */
package com.spire.pdf.packages;

import java.io.UnsupportedEncodingException;

public class BomTextDecoder extends BaseParser2 implements Encryptable
{
  // an XMP packet in a JPEG APP1 segment follows the XMP namespace header
  private static final byte[] preamble = XMP_HEADER;

  public BomTextDecoder()
  {
    setByteOrder(77);
  }

  /**
   * An array shorter than the preamble, including an empty one, returns false instead of throwing.
   */
  public boolean hasBomPrefix(byte[] value)
  {
    if ((value.length >= preamble.length))
    {
      for (int i = 0; i < preamble.length; i++)
        if ((value[i] != preamble[i]))
          return false;

      return true;
    }

    return false;
  }

  public String decodeWithBom(byte[] value) throws CodecException
  {
    if ((value.length < preamble.length)) {
      throw new CodecException(TextCodec3.unscramble(""));
    }
    for (int i = 0; i < preamble.length; i++)
      if ((value[i] != preamble[i])) {
        throw new CodecException(GlyphTableEncoder.xorDecode(""));
      }
    try
    {
      // Decoding starts right after the prefix and uses the charset named by
      // TextCodec3.unscramble; an unsupported charset is reported as CodecException.
      return new String(value, preamble.length, value.length - preamble.length, TextCodec3.unscramble(""));
    } catch (UnsupportedEncodingException e) {
      throw new CodecException(GlyphTableEncoder.xorDecode(""));
    }
  }
}
