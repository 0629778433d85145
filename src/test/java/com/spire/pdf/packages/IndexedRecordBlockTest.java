package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

/**
 * The enhanced metafile records of 16-bit points (EMR_POLYBEZIER16 ... EMR_POLYLINETO16, MS-EMF
 * 2.3.5.17-22): a bounds rectangle, a count, then each point as two signed 16-bit coordinates, x
 * first; read and written back as that layout, here through EMR_POLYLINETO16 (ArrayNode).
 */
public class IndexedRecordBlockTest {

    @Test
    public void pointsAreTwoSixteenBitCoordinates() throws Exception {
        int[][] points = {{10, 20}, {300, -40}, {-7, 32767}};
        ByteBuffer body = ByteBuffer.allocate(16 + 4 + 4 * points.length).order(ByteOrder.LITTLE_ENDIAN);
        body.putInt(-7).putInt(-40).putInt(300).putInt(32767).putInt(points.length);
        for (int[] p : points) {
            body.putShort((short) p[0]).putShort((short) p[1]);
        }

        ArrayNode record = new ArrayNode();
        record.write(body.array(), 0, body.capacity());
        assertEquals(points.length, record.items.length);
        for (int i = 0; i < points.length; i++) {
            assertEquals(points[i][0], record.items[i].x);
            assertEquals(points[i][1], record.items[i].y);
        }
        assertEquals(body.capacity(), record.getBodySize());

        byte[] written = new byte[body.capacity()];
        assertEquals(written.length, record.readFrom(written, 0));
        assertArrayEquals(body.array(), written);
    }
}
