/*
 * Builds an EMR_POLYGON16 record for a triangle, loads it through write and plays it with visit
 * into a 40 by 40 image, with a black brush and no pen selected, then checks the image's pixels
 * against java.awt.Polygon.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.Polygon;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

/**
 * EMR_POLYGON16 (ArrayValue2, MS-EMF 2.3.5.23) as the metafile player plays each record (visit):
 * the polygon of its points filled with the selected brush, the pixels java.awt.Polygon holds.
 */
public class ArrayValue2Test {

    @Test
    public void thePlayerFillsThePolygon() throws Exception {
        Polygon triangle = new Polygon(new int[] {4, 36, 4}, new int[] {4, 4, 36}, 3);
        // The body is 32 bytes: four ints of bounds (4, 4, 36, 36), an int count of 3, then three
        // points of two 16-bit coordinates each (16 + 4 + 12).
        ByteBuffer body = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
        body.putInt(4).putInt(4).putInt(36).putInt(36).putInt(3);
        for (int i = 0; i < 3; i++) {
            body.putShort((short) triangle.xpoints[i]).putShort((short) triangle.ypoints[i]);
        }
        ArrayValue2 record = new ArrayValue2();
        record.write(body.array(), 0, body.capacity());

        Image image = new Image(40, 40, 2);
        PdfContentProcessor player = new PdfContentProcessor(new FontMetrics(image));
        player.selectObject(0x80000004); // BLACK_BRUSH
        player.selectObject(0x80000008); // NULL_PEN
        record.visit(player, null, 1);

        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                // A pixel whose 2 by 2 square lies wholly inside the triangle must be opaque
                // black, and one whose square misses it must stay 0; pixels along the edges are
                // not checked.
                if (triangle.contains(x - 0.5, y - 0.5, 2, 2)) {
                    assertEquals("(" + x + "," + y + ")", 0xFF000000, image.getRGB(x, y));
                } else if (!triangle.intersects(x - 0.5, y - 0.5, 2, 2)) {
                    assertEquals("(" + x + "," + y + ")", 0, image.getRGB(x, y));
                }
            }
        }
    }
}
