/*
 * Checks how a little-endian 16-bit read orders the two bytes.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteStreamUtilTest {

    @Test
    public void readInt16LittleEndianPutsTheFirstByteLow() {
        // Bytes 1 then 2 give 0x0201, which is 513.
        assertEquals(0x0201, ByteStreamUtil.readInt16LittleEndian(new ByteArrayStream(new byte[] {1, 2})));
    }
}
