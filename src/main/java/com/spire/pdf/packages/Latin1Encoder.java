/*
 * Encodes chars as single bytes, mapping each char up to U+00FF to its low byte, as ISO-8859-1
 * does. encodeLoop picks an array loop or a get/put loop depending on whether both buffers have
 * backing arrays. Both loops stop with OVERFLOW when output is full, and let the shared
 * UnmappableHandler pick a malformed or unmappable result for any higher char. encodeToBytes is a
 * separate array path that never fails: it writes replacementByte for each higher char and folds a
 * surrogate pair into one byte.
 */
package com.spire.pdf.packages;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

public class Latin1Encoder extends CharsetEncoder
  implements EncoderContract
{
  private final UnmappableHandler unmappableHandler = new UnmappableHandler();
  /**
   * The default is 63, the code of '?'; implReplaceWith overwrites it with the first byte of a new
   * replacement.
   */
  private byte replacementByte = 63;

  /**
   * Declares 1.0 average and maximum bytes per char to CharsetEncoder, matching the
   * one-byte-per-char output.
   */
  private Latin1Encoder(Charset cs) {
    super(cs, 1.0F, 1.0F);
  }

  public Latin1Encoder(Charset cs, EmptyMarker3 emptyMarker3) {
    this(cs);
  }

  /**
   * Works on the backing arrays directly, turning buffer positions into absolute indices by adding
   * arrayOffset. The finally block turns the indices back into positions on every return, so the
   * caller sees exactly how far encoding got.
   */
  private CoderResult encodeArrayLoop(CharBuffer input, ByteBuffer output)
  {
    char[] ia = input.array();
    int ip = input.arrayOffset() + input.position();
    int il = input.arrayOffset() + input.limit();
    assert (ip <= il);
    // Clamps the start to the limit so that, with assertions off, a bad position gives an empty
    // loop instead of reading past the limit.
    ip = ip <= il ? ip : il;
    byte[] oa = output.array();
    int op = output.arrayOffset() + output.position();
    int ol = output.arrayOffset() + output.limit();
    assert (op <= ol);
    op = op <= ol ? op : ol;
    try {
      while (ip < il) {
        char c = ia[ip];
        // 'ÿ' is U+00FF, so the byte cast keeps the whole value; for example 'é' (U+00E9) becomes
        // 0xE9.
        if (c <= 'ÿ') {
          // Room is checked before ip advances, so on OVERFLOW the char stays unconsumed and is
          // retried after the caller drains output.
          if (op >= ol) {
            CoderResult localCoderResult = CoderResult.OVERFLOW;
            return localCoderResult;
          }
          oa[(op++)] = (byte)c;
          ip++;
        }
        else if (this.unmappableHandler.handleSurrogatePair(c, ia, ip, il) < 0)
        {
          // Only the sign of handleSurrogatePair's return picks malformed over unmappable. ip is
          // not advanced, so the input position is left on the char that stopped encoding.
          CoderResult localCoderResult = this.unmappableHandler.malformedResult();
          return localCoderResult;
        }
        else
        {
          CoderResult localCoderResult = this.unmappableHandler.unmappableResult();
          return localCoderResult;
        }
      }

      CoderResult localCoderResult = CoderResult.UNDERFLOW;
      return localCoderResult;
    }
    finally {
      ((Buffer)input).position(ip - input.arrayOffset());
      ((Buffer)output).position(op - output.arrayOffset());
    }
  }

  /**
   * Used for buffers without accessible arrays. input.get() advances even for a char that is then
   * rejected, so mark counts only chars actually written, and the finally block rewinds input to
   * it.
   */
  private CoderResult encodeBufferLoop(CharBuffer input, ByteBuffer output)
  {
    int mark = input.position();
    try {
      while (input.hasRemaining()) {
        char c = input.get();
        if (c <= 'ÿ') {
          if (!output.hasRemaining()) {
            CoderResult localCoderResult = CoderResult.OVERFLOW;
            return localCoderResult;
          }
          mark++;
          output.put((byte)c);
        }
        else if (this.unmappableHandler.handleSingleChar(c, input) < 0)
        {
          CoderResult localCoderResult = this.unmappableHandler.malformedResult();
          return localCoderResult;
        }
        else
        {
          CoderResult localCoderResult = this.unmappableHandler.unmappableResult();
          return localCoderResult;
        }
      }

      CoderResult localCoderResult = CoderResult.UNDERFLOW;
      return localCoderResult;
    }
    finally {
      ((Buffer)input).position(mark);
    }
  }

  @Override
  public int encodeToBytes(char[] src, int sp, int sl, byte[] dst)
  {
    // leftSl keeps the requested count, and sl becomes an end index capped at dst.length chars
    // from sp; for example sp=2, sl=10 and dst.length=4 give an end of 6.
    int leftSl = sl;
    sl = Math.min(sl, dst.length) + sp;
    int dp = 0;
    while (sp < sl) {
      char c = src[(sp++)];
      if (c > 'ÿ')
      {
        // A high surrogate followed by a low surrogate is consumed as a pair but yields one byte.
        // When the read was capped by dst.length, the end moves one further so the extra source
        // char does not cost an output slot.
        if (Character.isHighSurrogate(c)) {
          if (sp < sl) {
            char d = src[sp];
            if (Character.isLowSurrogate(d)) {
              if (leftSl > dst.length) {
                leftSl--;
                sl++;
              }
              sp++;
            }
          }
        }
        // Lone surrogates, pairs and all other chars above U+00FF each produce this single
        // replacement byte.
        dst[(dp++)] = replacementByte;
      }
      else
      {
        dst[(dp++)] = (byte)c;
      }
    }
    // dp is the number of bytes written: one per plain char or consumed surrogate pair.
    return dp;
  }

  @Override
  public boolean canEncode(char c) {
    return c <= 'ÿ';
  }

  @Override
  public CoderResult encodeLoop(CharBuffer input, ByteBuffer output) {
    // Read-only or direct buffers report no accessible array and so take the get/put loop.
    if ((input.hasArray()) && (output.hasArray())) {
      return encodeArrayLoop(input, output);
    }
    return encodeBufferLoop(input, output);
  }

  @Override
  public void implReplaceWith(byte[] newReplacement) {
    // Only the first byte is kept; encodeToBytes writes it once per char it cannot encode.
    this.replacementByte = newReplacement[0];
  }

  @Override
  public boolean isLegalReplacement(byte[] repl) {
    return true;
  }
}
