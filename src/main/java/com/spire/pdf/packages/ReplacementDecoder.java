/*
 * Decodes bytes 0 to 127 one to one into chars of the same value, as a CharsetDecoder producing
 * one char per byte. decodeLoop takes the array path when both buffers are array-backed and the
 * buffer path otherwise. Both paths stop with a malformed result of length 1 on a negative byte
 * and leave that byte unread. decodeArray instead writes the replacement char for such bytes.
 */
package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

public class ReplacementDecoder
  extends CharsetDecoder
  implements ArrayDecoder
{
  private char replacement;

  ReplacementDecoder(Charset charset)
  {
    super(charset, 1.0F, 1.0F);
    // Starts as U+FFFD, the Unicode replacement character; implReplaceWith keeps only the first
    // char of a new replacement.
    this.replacement = 65533;
  }

  // Decodes 7-bit bytes directly between backing arrays; any negative byte is malformed
  private CoderResult decodeArrayLoop(ByteBuffer src, CharBuffer dst)
  {
    byte[] srcArray = src.array();
    int i = src.arrayOffset() + src.position();
    int j = src.arrayOffset() + src.limit();
    if (CustomCharset.class.desiredAssertionStatus() && i > j) {
      throw new AssertionError();
    }
    // A position past the limit is clamped, so the loop sees an empty range.
    if (i > j) {
      i = j;
    }
    char[] dstArray = dst.array();
    int k = dst.arrayOffset() + dst.position();
    int m = dst.arrayOffset() + dst.limit();
    if (CustomCharset.class.desiredAssertionStatus() && k > m) {
      throw new AssertionError();
    }
    if (k > m) {
      k = m;
    }
    try
    {
      while (i < j)
      {
        int n = srcArray[i];
        if (n >= 0)
        {
          if (k >= m) {
            return CoderResult.OVERFLOW;
          }
          dstArray[(k++)] = ((char)n);
          i++;
        }
        else
        {
          // Bytes 0x41 0x80 give 'A', then this result, with src left on 0x80.
          return CoderResult.malformedForLength(1);
        }
      }
      return CoderResult.UNDERFLOW;
    } finally {
      src.position(i - src.arrayOffset());
      dst.position(k - dst.arrayOffset());
    }
  }

  private CoderResult decodeBufferLoop(ByteBuffer src, CharBuffer dst)
  {
    int i = src.position();
    try
    {
      while (src.hasRemaining()) {
        // get() has already moved past a bad byte; the finally resets to i, which counts only the
        // bytes written out.
        int j = src.get();
        if (j >= 0)
        {
          if (!dst.hasRemaining()) {
            return CoderResult.OVERFLOW;
          }
          i++;
          dst.put((char)j);
        }
        else {
          return CoderResult.malformedForLength(1);
        }
      }
      return CoderResult.UNDERFLOW;
    }
    finally
    {
      // Only consumed bytes advance the position
      src.position(i);
    }
  }

  @Override
  public int decodeArray(byte[] bytes, int offset, int length, char[] chars)
  {
    int i = 0;
    // At most chars.length bytes are decoded even when length is larger; the return value is how
    // many chars were filled.
    int j = Math.min(length, chars.length);
    while (i < j) {
      int k = bytes[(offset++)];
      if (k >= 0)
      {
        chars[(i++)] = ((char)k);
      }
      else {
        chars[(i++)] = this.replacement;
      }
    }
    return i;
  }

  @Override
  public CoderResult decodeLoop(ByteBuffer src, CharBuffer dst)
  {
    if ((src.hasArray()) && (dst.hasArray())) {
      return decodeArrayLoop(src, dst);
    }
    return decodeBufferLoop(src, dst);
  }

  @Override
  public void implReplaceWith(String newReplacement)
  {
    this.replacement = newReplacement.charAt(0);
  }
}
