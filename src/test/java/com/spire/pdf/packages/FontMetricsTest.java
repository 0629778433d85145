package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import org.junit.Test;

/**
 * The image surface a metafile is played onto (EnhancedMetafile.toImage's new FontMetrics(image)):
 * the player starts from the surface's drawing hints, which a fresh surface has none of, and lays
 * each filled figure where the world transform puts it (MS-EMF 2.3.5.35 EMR_POLYGON, 2.3.12.2
 * EMR_SETWORLDTRANSFORM), as java.awt.geom places the same figure.
 */
public class FontMetricsTest {

    private static ByteBuffer record(ByteBuffer emf, int type, int size) {
        return emf.putInt(type).putInt(size);
    }

    @Test
    public void aMetafilePlaysOntoAFreshImageSurface() throws Exception {
        ByteBuffer emf = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
        // EMR_HEADER: bounds, frame, signature, version, size, 6 records, 2 handles, device, millimetres
        record(emf, 1, 88).putInt(0).putInt(0).putInt(59).putInt(39).putInt(0).putInt(0).putInt(1561).putInt(1032)
                .putInt(0x464D4520).putInt(0x10000).putInt(0).putInt(6).putShort((short) 2).putShort((short) 0)
                .putInt(0).putInt(0).putInt(0).putInt(1024).putInt(768).putInt(270).putInt(203);
        record(emf, 39, 24).putInt(1).putInt(0).putInt(0x000000FF).putInt(0); // EMR_CREATEBRUSHINDIRECT, solid red
        record(emf, 37, 12).putInt(1); // EMR_SELECTOBJECT
        record(emf, 35, 32).putFloat(2).putFloat(0).putFloat(0).putFloat(2).putFloat(10).putFloat(4);
        record(emf, 3, 60).putInt(0).putInt(0).putInt(10).putInt(10).putInt(4)
                .putInt(0).putInt(0).putInt(10).putInt(0).putInt(10).putInt(10).putInt(0).putInt(10);
        record(emf, 14, 20).putInt(0).putInt(16).putInt(20); // EMR_EOF
        emf.putInt(48, emf.position());
        PdfDocument7 metafile = new PdfDocument7(new ByteArrayInputStream(Arrays.copyOf(emf.array(), emf.position())));

        Image image = new Image(60, 40, 2);
        metafile.renderTo(new FontMetrics(image));

        Shape square = new AffineTransform(2, 0, 0, 2, 10, 4).createTransformedShape(new Rectangle2D.Double(0, 0, 10, 10));
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 60; x++) {
                // pixel centres clear of the outline the selected pen draws along the edges
                Rectangle2D around = new Rectangle2D.Double(x - 1, y - 1, 3, 3);
                if (square.contains(around)) {
                    assertEquals("(" + x + "," + y + ")", 0xFFFF0000, image.getRGB(x, y));
                } else if (!square.intersects(around)) {
                    assertEquals("(" + x + "," + y + ")", 0, image.getRGB(x, y) >>> 24);
                }
            }
        }
    }
}
