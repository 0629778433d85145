/*
 * Decodes bytes one-to-one into chars through the table's mapping array, indexed by unsigned byte
 * value. Decoding stops with OVERFLOW when the output is full. It stops with a malformed result of
 * length 1 on an unmapped byte, and with UNDERFLOW once all input is consumed.
 */
package com.spire.pdf.packages;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

public class TableCharsetDecoder extends CharsetDecoder {
  public final CharTable table;
  
  public TableCharsetDecoder(CharTable table, Charset charset) {
    super(charset, 1.0F, 1.0F);
    this.table = table;
  }
  
  @Override
  public CoderResult decodeLoop(ByteBuffer in, CharBuffer out) {
    int[] mappings = this.table.mappings;
    // The input count is read once, and the loop consumes exactly that many bytes.
    int remaining = in.remaining();
    while (remaining-- > 0) {
      // This check runs before a byte is read, so no input is lost on overflow.
      if (out.remaining() < 1) {
        return CoderResult.OVERFLOW;
      } 
      // Masking turns the signed byte into 0 to 255, so byte -1 reads mappings[255].
      int ch = mappings[in.get() & 0xFF];
      // -1 marks a byte without a mapping
      if (ch == -1) {
        ((Buffer) in).position(in.position() - 1);
        // The position was stepped back, so the unmapped byte stays in the input for the caller's
        // error handling.
        return CoderResult.malformedForLength(1);
      } 
      // The mapped int is cast to a char and keeps only its low 16 bits.
      out.put((char)ch);
    } 
    return CoderResult.UNDERFLOW;
  }
}
