package com.spire.pdf.packages;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The colour profile's text description block ('desc'): after its signature and four reserved
 * bytes, a big-endian count of ASCII bytes (the closing zero included) and the ASCII text.
 */
public final class DescriptionTagType extends DumperBase
{
    public DescriptionTagType(String name, int signature)
    {
        super(name, signature);
    }

    @Override
    public void dump(String prefix, byte[] data) throws CodecException, IOException
    {
        int count = (int) readUInt32(data, 8);
        int length = Math.max(0, Math.min(count, data.length - 12));
        while (length > 0 && data[12 + length - 1] == 0) {
            length--;
        }
        System.out.println(prefix + new String(data, 12, length, StandardCharsets.US_ASCII));
    }

    static long readUInt32(byte[] data, int offset) throws CodecException
    {
        if (data.length < offset + 4) {
            throw new CodecException("block too short");
        }
        return ((data[offset] & 0xFFL) << 24) | ((data[offset + 1] & 0xFFL) << 16)
                | ((data[offset + 2] & 0xFFL) << 8) | (data[offset + 3] & 0xFFL);
    }
}
