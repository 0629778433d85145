package com.spire.pdf.packages;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The colour profile's data block ('data'): after its signature and four reserved bytes, a
 * big-endian flag (0 for ASCII text, 1 for binary) and the data, printed as text or in hex.
 */
public final class DataTagType extends DumperBase
{
    public DataTagType(String name, int signature)
    {
        super(name, signature);
    }

    @Override
    public void dump(String prefix, byte[] data) throws CodecException, IOException
    {
        long flag = DescriptionTagType.readUInt32(data, 8);
        int length = data.length - 12;
        if (flag == 0) {
            while (length > 0 && data[12 + length - 1] == 0) {
                length--;
            }
            System.out.println(prefix + new String(data, 12, length, StandardCharsets.US_ASCII));
        } else {
            StringBuilder hex = new StringBuilder(prefix);
            for (int i = 0; i < length; i++) {
                hex.append(String.format("%02x", data[12 + i] & 0xFF));
            }
            System.out.println(hex);
        }
    }
}
