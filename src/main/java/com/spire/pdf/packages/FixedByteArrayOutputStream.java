/*
 * An OutputStream backed by a byte array whose size is fixed at construction, so a write past
 * capacity throws IOException instead of growing the array.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class FixedByteArrayOutputStream extends OutputStream {
    private final byte[] buffer;
    private int count;
    public FixedByteArrayOutputStream(int maxBufferSize) {
        count = 0;
        buffer = new byte[maxBufferSize];
    }

    @Override
    public void write(int b) throws IOException {
        if(count >= buffer.length)
        {
            throw new IOException(MessageStrings.decodeString("") + count + StringDecoderE.decodeString("")
                    + buffer.length + MessageStrings.decodeString(""));
        }
        buffer[count] = (byte)b;
        count++;
    }
    public byte[] toByteArray()
    {
        byte res[];
        // A partly filled buffer is copied to an array of exactly count bytes. A full buffer is
        // returned as the internal array itself, so changes to the result show in the stream.
        if(count < buffer.length)
        {
            res = new byte[count];
            System.arraycopy(buffer, 0, res, 0, count);
        } else
        {
            res = buffer;
        }
        return res;
    }
    public int size()
    {
        return count;
    }

    /**
     * Uses the same alternating XOR as the other decoders, walking from the end, with the last
     * character XORed by xorKey and the one before it by the second key.
     */
    public static String decryptString(Object data)
    {
        String dataString = (String) data;
        int xorKey = 0x63;
        int i = dataString.length();
        char[] chars = new char[i--];
        while(i >= 0)
        {
            chars[i] = (char)(dataString.charAt(i) ^ xorKey);
            if(--i < 0)
            {
                break;
            }
            chars[i] = (char)(dataString.charAt(i) ^ 0x2a);
            i--;
        }
        return new String(chars);
    }
}
