/*
 * Base64 coding in two independent ways: table-driven encodeToChars and decode working on char
 * arrays and Strings, and stream and byte-array methods that delegate to one shared Base64Codec.
 * The static initializer builds the standard 64-character alphabet and a 256-entry reverse table.
 * The byte-array helpers collect codec output in a ByteArrayOutputStream and rethrow any failure
 * as an unchecked exception.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public final class Base64 {

    private final static char[] alphabet;
    private final static int[] decodeTable;
    private static final Codec2 codec = new Base64Codec();

    static {
        alphabet =
                "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();


        int x;
        decodeTable = new int[256];

        // A value of -1 marks characters that decode skips, both when it counts and when it reads.
        Arrays.fill(decodeTable, -1);
        for (x = 0; x < alphabet.length; x++) {
            decodeTable[alphabet[x]] = x;
        }


        // Index 61 is '=': mapping it to 0 lets padding count toward decode's multiple-of-four
        // check and add only zero bits.
        decodeTable[61] = 0;
    }

    public final static String encodeToString(byte[] buffer,
            int offset,
            int length,
            boolean lineBreak) {

        return new String(encodeToChars(buffer, offset, length,
                lineBreak));
    }

    public final static String encodeBytes(byte[] buffer, boolean lineBreak) {
        return encodeToString(buffer, 0, buffer.length, lineBreak);
    }

    public final static char[] encodeToChars(byte[] buffer,
                                             int offset,
                                             int length, boolean lineBreak) {
        // A null or zero-length buffer gives an empty result whatever offset and length say.
        if (buffer == null || buffer.length == 0) {
            return new char[]{};
        }

        int triplets = (length / 3);

        int leftOver = (length - (triplets * 3));
        // Rounds up to whole 4-character groups: a length of 5 gives ((4 / 3) + 1) << 2 = 8
        // characters.
        int num = (((length - 1) / 3) + 1) << 2;

        // Reserves CR LF for each full 76-character line except the last, e.g. num 160 gives (159
        // / 76) << 1 = 4 extra characters.
        int breaks = lineBreak ? ((num - 1) / 76 << 1) : 0;

        num += breaks;
        int currentPos = 0;
        int lineCount = 0;
        char chars[] = new char[num];


        for (int i = 0; i < (triplets * 3); i += 3) {
            // Packs three bytes into a 24-bit value, masking with 0xFF to undo sign extension; the
            // four 6-bit slices below index the alphabet.
            int d = ((((int) buffer[i + offset]) & 0xFF) << 16) |
                    ((((int) buffer[i + 1 + offset]) & 0xFF) << 8) |
                    (((int) buffer[i + 2 + offset]) & 0xFF);

            chars[currentPos++] = alphabet[(d >>> 18) & 0x3F];
            chars[currentPos++] = alphabet[(d >>> 12) & 0x3F];
            chars[currentPos++] = alphabet[(d >>> 6) & 0x3F];
            chars[currentPos++] = alphabet[d & 0x3F];


            if (lineBreak) {

                // line break after every 19 groups (76 characters)
                if (++lineCount == 19) {
                    // Writes a break only when it is not at the very end: with exactly 57 input
                    // bytes the array is 76 long, currentPos is 76 after 19 groups, and no break
                    // follows.
                    if (currentPos < (chars.length - 2)) {
                        chars[currentPos++] = '\r';
                        chars[currentPos++] = '\n';
                        lineCount = 0;
                    }
                }
            }
        }


        if (leftOver > 0) {
            // Lines up the last one or two bytes so the shifts below give 6-bit slices: d = b0 <<
            // 10 | b1 << 2, so d >> 12 is the top six bits of b0 and the low two bits of d stay
            // zero.
            int d = (((int) buffer[triplets * 3 + offset]) & 0xFF) << 10;
            d |= (leftOver == 2) ? ((((int) buffer[triplets * 3 + 1 + offset]) &
                    0xFF) << 2) : 0;

            // The tail is written from the end of the array, so it comes after any line breaks
            // already placed.
            chars[chars.length - 4] = alphabet[d >> 12];
            chars[chars.length - 3] = alphabet[(d >>> 6) & 0x3F];
            chars[chars.length - 2] = (leftOver == 2) ? alphabet[d & 0x3F] : '=';
            chars[chars.length - 1] = '=';
        }
        return chars;
    }

    /**
     * Gives an empty array for null or empty input and null when the count of alphabet characters
     * and '=' is not a multiple of four; other characters, such as whitespace, are skipped.
     */
    public static final byte[] decode(String encodedBytes) {
        int padCount = 0;

        if (encodedBytes == null) {
            return new byte[]{};
        }

        int pos = encodedBytes.length();

        if (pos == 0) {
            return new byte[]{};
        }

        int leftOver = pos;
        int invalidCount = 0;

        for (int i = 0; i < pos; i++) {
            if (decodeTable[encodedBytes.charAt(i)] < 0) {
                invalidCount++;
            }
        }

        leftOver = leftOver - invalidCount;

        if (leftOver % 4 != 0) {
            return null;
        }

        // Walks back from the end over characters whose table value is at most 0 (skipped
        // characters, 'A' and '='), counting only '='. It stops at the first other alphabet
        // character or at index 1.
        while (pos > 1) {
            pos--;

            if (decodeTable[encodedBytes.charAt(pos)] <= 0) {
                if (encodedBytes.charAt(pos) == '=') {
                    padCount++;
                }
            } else {
                break;
            }
        }

        // Four characters carry three bytes, so "QUI=" gives (4 * 6 >> 3) - 1 = 2 bytes.
        leftOver = (leftOver * 6 >> 3) - padCount;

        byte[] decodedBytes = new byte[leftOver];
        int outBuffPosn = 0;
        int index = 0;

        while (outBuffPosn < leftOver) {
            int i = 0;
            // Collects four table values into a 24-bit group; a skipped character repeats the same
            // j slot through j--, so it adds no bits.
            for (int j = 0; j < 4; j++) {
                int b = decodeTable[encodedBytes.charAt(index++)];

                if (b >= 0) {
                    i |= (b << (18 - j * 6));
                } else {
                    j--;
                }
            }

            decodedBytes[outBuffPosn++] = (byte) (i >> 16);

            // The final group writes only the bytes left after padding, so one '=' yields two
            // bytes and two yield one.
            if (outBuffPosn < leftOver) {
                decodedBytes[outBuffPosn++] = (byte) (i >> 8);

                if (outBuffPosn < leftOver) {
                    decodedBytes[outBuffPosn++] = (byte) i;
                }
            }
        }

        return decodedBytes;
    }


  public static int encode(byte[] data, OutputStream out)
    throws IOException
  {
    // Returns whatever count the codec reports for the bytes it wrote.
    return codec.writeEncodedBytes(data, 0, data.length, out);
  }

  public static String toEncodedString(byte[] data)
  {
    return BytesCodec.fromLatin1(encodeRangeToBytes(data, 0, data.length));
  }

  public static byte[] encode(byte[] data)
  {
    return encodeRangeToBytes(data, 0, data.length);
  }

  public static int decode(String text, OutputStream out)
    throws IOException
  {
    return codec.writeString(text, out);
  }

  public static String toEncodedString(byte[] data, int offset, int length)
  {
    return BytesCodec.fromLatin1(encodeRangeToBytes(data, offset, length));
  }

  /**
   * Encodes only data[offset, offset + length) and returns the codec's output bytes.
   */
  public static byte[] encodeRangeToBytes(byte[] data, int offset, int length)
  {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    try
    {
      codec.writeEncodedBytes(data, offset, length, output);
    }
    catch (Exception e)
    {
      // The lookup text is followed by the codec's message, and the original exception is kept as
      // the cause.
      throw new NestedIllegalStateException(ContentException.xorText("") + e.getMessage(), e);
    }
    return output.toByteArray();
  }

  /**
   * Runs the codec's writeBytes over the whole array and returns what it wrote; failures become
   * DecodeFailureException.
   */
  public static byte[] decodeToBytes(byte[] data)
  {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    try
    {
      codec.writeBytes(data, 0, data.length, output);
    }
    catch (Exception e)
    {
      throw new DecodeFailureException(DecodeException2.decodeText("") + e.getMessage(), e);
    }
    return output.toByteArray();
  }

  public static int encode(byte[] data, int offset, int length, OutputStream out)
    throws IOException
  {
    return codec.writeEncodedBytes(data, offset, length, out);
  }
}
