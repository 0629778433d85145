package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

/**
 * The Windows metafile records of a point list (META_POLYGON, META_POLYLINE; MS-WMF 2.3.3.15-16):
 * a 16-bit count, then each point as two signed 16-bit coordinates, x first; read and written
 * back as that layout, here through META_POLYGON (TaggedContent).
 */
public class ArrayRecord2Test {

    @Test
    public void pointsAreTwoSixteenBitCoordinates() throws Exception {
        short[] coordinates = {10, 20, 300, -40, -7, 32767};
        ByteBuffer body = ByteBuffer.allocate(2 + 2 * coordinates.length).order(ByteOrder.LITTLE_ENDIAN);
        body.putShort((short) (coordinates.length / 2));
        for (short c : coordinates) {
            body.putShort(c);
        }

        TaggedContent record = new TaggedContent();
        record.write(body.array(), 0, body.capacity());
        assertEquals(3, record.entries.length);
        for (int i = 0; i < 3; i++) {
            assertEquals(coordinates[2 * i], record.entries[i].x);
            assertEquals(coordinates[2 * i + 1], record.entries[i].y);
        }

        byte[] written = new byte[body.capacity()];
        assertEquals(written.length, record.readFrom(written, 0));
        assertArrayEquals(body.array(), written);
    }
}
