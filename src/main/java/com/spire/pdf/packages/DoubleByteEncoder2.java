package com.spire.pdf.packages;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

/**
 * <p>Abstract charset encoder for any encoding where one or two bytes are
 * used per character based upon a double byte table.
 * Subclasses supply the lookup tables and may override singleByteValue
 * and pairBytes.</p>
 *
 */

public abstract class DoubleByteEncoder2
    extends CharsetEncoder
{
    final private SurrogatePairState pairState =
        new SurrogatePairState();

    /**
     * <p>Create an encoder with given Charset and table.</p>
     */

    public DoubleByteEncoder2 (Charset cs,
                                  short[] lowByteTable, 
                                  String[] doubleByteTable)
    {
        super(cs, 2.0f, 2.0f);
        this.lowTable = lowByteTable;
        this.stringTable = doubleByteTable;
    }

    public DoubleByteEncoder2 (Charset cs,
                                  short[] lowByteTable, 
                                  String[] doubleByteTable,
                                  float bytesPerCharLower,
                                  float bytesPerCharUpper)
    {
        super(cs, bytesPerCharLower, bytesPerCharUpper);
        this.lowTable = lowByteTable;
        this.stringTable = doubleByteTable;
    }

    public DoubleByteEncoder2 (Charset cs,
                                  short[] lowByteTable, 
                                  String[] doubleByteTable,
                                  byte[] replacement)
    {
        super(cs, (float) 2.0, (float) 2.0,
              replacement);
        this.lowTable = lowByteTable;
        this.stringTable = doubleByteTable;
    }

    public DoubleByteEncoder2 (Charset cs,
                                  short[] lowByteTable, 
                                 String[] doubleByteTable,
                                 byte[] replacement,
                                 float bytesPerCharLower,
                                 float bytesPerCharUpper)
    {
        super(cs, bytesPerCharLower, bytesPerCharUpper,
              replacement);
        this.lowTable = lowByteTable;
        this.stringTable = doubleByteTable;
    }

    /**
     * byte to short lookup table
     */
    private short[] lowTable;

    private String[] stringTable;

    /**
     * <p>Decodes a string whose characters were XOR-ed with two
     * alternating keys, starting from the last character.</p>
     */
    public static String decodeString(Object encoded)
    {
        String s = (String) encoded;
        int length = s.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0)
        {
            char last = s.charAt(i);
            int prev = i - 1;
            chars[i] = (char) (last ^ 0x5f);
            if (prev < 0)
            {
                break;
            }
            i = prev - 1;
            chars[prev] = (char) (s.charAt(prev) ^ 0x6a);
        }
        return new String(chars);
    }

    /**
     * <p>The value for single byte characters.</p>
     * @param ch the character to encode.
     * @return integer value. -1 means the character has no mapping.
     */
    public int singleByteValue(char ch)
    {
        return (ch < 0x80) ? ((int) ((byte) ch)) : -1;
    }

    /**
     * <p>The value for two byte characters.</p>
     * @param ch the character to encode.
     * @return integer value (0 - 0xffff). 0 means no mapping.
     */
    
    public int doubleByteValue(char ch)
    {
        int code = ((ch & 0xff00) >> 8) & 0xff;
        int highByte = lowTable[code] << 8;
        String page = stringTable[highByte >> 12];
        int pageOffset = highByte & 0xfff;
        int lowByte = ch & 0xff;
        return page.charAt(pageOffset + lowByte);
    }

    /**
     * <p>Internal implementation of canEncode().
     * @param ch character to be encoded.
     * @return true if can be encoded, else false.
     */
    @Override
    public boolean canEncode(char ch)
    {
        return ((singleByteValue(ch) != -1) ||
                (doubleByteValue(ch) != 0)); 
    }

    /**
     * <p>Internal implementation of encodeLoop.</p>
     * <p>Encode arrays rather than buffers if possible.</p>
     * @param in the input character buffer.
     * @param out the output byte buffer.
     * @return coder result.
     */
    @Override
    public CoderResult encodeLoop(CharBuffer in, ByteBuffer out)
    {
        // If there is direct access to array, use it.
        if (in.hasArray() && out.hasArray())
        {
            return encodeArray(in, out);
        }
        return encodeBuffer(in, out);
    }

    /**
     * <p>Internal handling for encoding if there is array access to input
     * and output buffers.
     * @param in the input character buffer.
     * @param out the output byte buffer.
     * @return coder result.
     */
    private CoderResult encodeArray(CharBuffer in, ByteBuffer out)
    {
        CoderResult result = CoderResult.UNDERFLOW;
        char[] inArr = in.array();
        int charPos = in.arrayOffset() + in.position();
        int limit = in.arrayOffset() + in.limit();
        byte[] outArr = out.array();
        int outOffset = out.arrayOffset();
        int bytePos = outOffset + out.position();
        int byteLimit = out.arrayOffset() + out.limit();
        try
        {
            while (charPos < limit)
            {
                char ch = inArr[charPos];
                if (Surrogates.isSurrogate(ch))
                {
                    if (pairState.parseFromArray(ch, inArr, charPos, limit) < 0)
                    {
                        result = pairState.getError();
                        return result;
                    }
                    if (limit - charPos < 2)
                    {
                        result = CoderResult.UNDERFLOW;
                        return result;
                    }
                    byte[] pPairB = pairBytes(ch, inArr[charPos + 1]);
                    if (pPairB == null)
                    {
                        result = pairState.unmappableResult();
                        return result;
                    }
                    if (byteLimit - bytePos < 2)
                    {
                        result = CoderResult.OVERFLOW;
                        return result;
                    }
                    outArr[bytePos++] = pPairB[0];
                    outArr[bytePos++] = pPairB[1];
                    charPos += 2;
                }
                else if (ch < (char) 0xfffe)
                {
                    int sByteValue = singleByteValue(ch);
                    if (sByteValue != -1)
                    {
                        if (byteLimit - bytePos < 1)
                        {
                            result = CoderResult.OVERFLOW;
                            return result;
                        }
                        outArr[bytePos++] = (byte) sByteValue;
                        ++charPos;
                    }
                    else
                    {
                        int dByteValue = doubleByteValue(ch);
                        if (dByteValue == 0 || ch == '\u0000')
                        {
                            result = CoderResult.unmappableForLength(1);
                            return result;
                        }
                        if (byteLimit - bytePos < 2)
                        {
                            result = CoderResult.OVERFLOW;
                            return result;
                        }
                        outArr[bytePos++] = (byte)((dByteValue & 0xff00) >> 8);
                        outArr[bytePos++] = (byte)(dByteValue & 0xff);
                        ++charPos;
                    }
                }
                else
                {
                    result = CoderResult.unmappableForLength(1);
                    return result;
                }
            }
            result = CoderResult.UNDERFLOW;
            return result;
        }
        finally
        {
            ((Buffer) in).position(charPos - in.arrayOffset());
            ((Buffer) out).position(bytePos - out.arrayOffset());
        } 
    }

    /**
     * <p>Internal handling for encoding if there is no array access to input
     * and output buffers.</p>
     * @param in the input character buffer.
     * @param out the output byte buffer.
     * @return coder result.
     */
    private CoderResult encodeBuffer(CharBuffer in, ByteBuffer out)
    {
        CoderResult result = CoderResult.UNDERFLOW;
        int charPos = in.position();
        try
        {
            while (in.hasRemaining())
            {
                char ch = in.get();
                if (Surrogates.isSurrogate(ch))
                {
                    int code = pairState.parseFromBuffer(ch, in);
                    if (code < 0)
                    {
                        return pairState.getError();
                    }
                    byte[] pairB = pairBytes(ch, Surrogates.lowSurrogateOf(code));
                    if (pairB == null)
                    {
                        return pairState.unmappableResult();
                    }
                    if (out.remaining() < 2)
                    {
                        result = CoderResult.OVERFLOW;
                        return result;
                    }
                    ++charPos;
                    ++charPos;
                    out.put(pairB[0]);
                    out.put(pairB[1]);
                }
                else if (ch < (char) 0xfffe)
                {
                    int sByteValue = singleByteValue(ch);
                    if (sByteValue != -1)
                    {
                        if (out.remaining() < 1)
                        {
                            result = CoderResult.OVERFLOW;
                            return result;
                        }
                        ++charPos;
                        out.put((byte) sByteValue);
                    }
                    else
                    {
                        int dByteValue = doubleByteValue(ch);
                        if (dByteValue != 0 && ch != '\u0000')
                        {
                            if (out.remaining() < 2)
                            {
                                result = CoderResult.OVERFLOW;
                                return result;
                            }
                            ++charPos;
                            out.put((byte)((dByteValue & 0xff00) >> 8));
                            out.put((byte)dByteValue);
                        }
                        else
                        {
                            result = CoderResult.unmappableForLength(1);
                            return result;
                        }
                    }
                }
                else
                {
                    result = CoderResult.unmappableForLength(1);
                    return result;
                }
            }
            result = CoderResult.UNDERFLOW;
            return result;
        }
        finally
        {
            ((Buffer) in).position(charPos);
        } 
    }

    /**
     * <p>Get the byte pair that represents a surrogate pair if supported.</p>
     * @param highSurrogate the high surrogate value.
     * @param lowSurrogate the low surrogate value.
     * @return array containing the pair of bytes or null if not supported
     *         or non-existent.
     */
    public byte[] pairBytes(char highSurrogate, char lowSurrogate)
    {
        return null;
    }
}
