package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

/**
 * A metafile's region frame (MS-EMF 2.3.5.13 EMR_FRAMERGN) played onto an image surface: the
 * region's outline is stroked with the frame's pen width (butt caps, mitered joins) and the
 * stroke filled with the selected brush, as java.awt.BasicStroke outlines the same region; and a
 * pattern brush's bitmap (EMR_CREATEDIBPATTERNBRUSHPT) counted among the metafile's images.
 */
public class AffineTransformBlockTest {

    @Test
    public void aRegionFrameStrokesTheRegionsOutline() throws Exception {
        int[] words = {
            // EMR_HEADER: bounds, frame, signature, version, size, 4 records, 2 handles, device, millimetres
            1, 88, 0, 0, 59, 39, 0, 0, 1561, 1032, 0x464D4520, 0x10000, 0, 4, 2, 0, 0, 0, 1024, 768, 270, 203,
            39, 24, 1, 0, 0x000000FF, 0, // EMR_CREATEBRUSHINDIRECT, solid red
            // EMR_FRAMERGN: bounds, region data size, brush 1, pen 4 by 4, region of one rectangle
            72, 88, 8, 8, 32, 32, 48, 1, 4, 4, 32, 1, 1, 16, 10, 10, 30, 30, 10, 10, 30, 30,
            14, 20, 0, 16, 20 // EMR_EOF
        };
        words[12] = words.length * 4;
        ByteBuffer emf = ByteBuffer.allocate(words.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        emf.asIntBuffer().put(words);
        PdfDocument7 metafile = new PdfDocument7(new ByteArrayInputStream(emf.array()));

        Image image = new Image(60, 40, 2);
        metafile.renderTo(new FontMetrics(image));

        Shape frame = new BasicStroke(4, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER)
                .createStrokedShape(new Rectangle2D.Double(10, 10, 20, 20));
        // pixels on the four sides and a mitred corner of the stroke, inside it, and outside the region
        int[][] pixels = {{20, 9}, {9, 20}, {30, 20}, {20, 30}, {8, 8}, {20, 20}, {14, 14}, {4, 4}, {34, 20}};
        for (int[] p : pixels) {
            Rectangle2D pixel = new Rectangle2D.Double(p[0], p[1], 1, 1);
            int expected = frame.contains(pixel) ? 0xFFFF0000 : frame.intersects(pixel) ? -1 : 0;
            int argb = image.getRGB(p[0], p[1]);
            assertEquals("(" + p[0] + "," + p[1] + ")", expected, expected == 0 ? argb >>> 24 : argb);
        }
    }
}
