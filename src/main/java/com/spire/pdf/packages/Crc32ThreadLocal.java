package com.spire.pdf.packages;

import java.util.zip.CRC32;

/**
 * Holds one CRC32 instance per thread.
 */
public final class Crc32ThreadLocal extends ThreadLocal<CRC32>
{
    @Override
    public CRC32 initialValue()
    {
        return new CRC32();
    }
}
