package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A page image drawn under a clip, as the workbook extraction hands it to the clip helpers
 * (TableConstants.clipAndDrawScaled): the image is cut to the clip, its box on the page and its
 * bitmap both. The oracles are java.awt.geom's intersection and BufferedImage.getSubimage. The
 * helpers draw on the platform's canvas, so the test runs on its own classes, drawing natively.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageStateTest {

    @Test
    public void imageUnderAClipIsCutToTheClip() {
        BufferedImage pixels = new BufferedImage(20, 10, BufferedImage.TYPE_INT_ARGB);
        PdfBitmap4 bitmap = new PdfBitmap4(20, 10);
        for (int y = 0; y < 10; y++) {
            for (int x = 0; x < 20; x++) {
                int argb = x < 10 ? 0xFFFF0000 : 0xFF0000FF;
                pixels.setRGB(x, y, argb);
                bitmap.setPixel(x, y, PdfColor.fromArgbInt(argb));
            }
        }
        // as the extractor sets it: origin, size in pixels, the matrix taking pixels to the page
        ImageState image = new ImageState();
        image.setX(100);
        image.setY(50);
        image.setWidth(20);
        image.setHeight(10);
        image.setImage(bitmap);
        image.setMatrixElements(new float[] {2, 0, 0, 2, 100, 50});
        image.setClipBounds(new PdfRectangle2(110, 40, 100, 100));

        ElementCollector collector = new ElementCollector();
        assertTrue(TableConstants.clipAndDrawScaled(collector, image));
        assertSame(image, collector.getElementsByPage().get_Item(1).get_Item(0));

        Rectangle2D visible = new Rectangle2D.Float(100, 50, 40, 20)
                .createIntersection(new Rectangle2D.Float(110, 40, 100, 100));
        assertEquals(visible.getX(), image.getX(), 0.01);
        assertEquals(visible.getY(), image.getY(), 0.01);
        assertEquals(visible.getWidth(), image.getWidth(), 0.01);
        assertEquals(visible.getHeight(), image.getHeight(), 0.01);
        // the workbook places a cut image at its bounds
        assertTrue(image.hasBounds());
        assertEquals(visible, new Rectangle2D.Float(image.getBounds().getX(), image.getBounds().getY(),
                image.getBounds().getWidth(), image.getBounds().getHeight()));

        BufferedImage cut = pixels.getSubimage(5, 0, 15, 10);
        Image2 result = image.getImage();
        assertEquals(cut.getWidth(), result.getWidth());
        assertEquals(cut.getHeight(), result.getHeight());
        for (int y = 0; y < cut.getHeight(); y++) {
            for (int x = 0; x < cut.getWidth(); x++) {
                assertEquals("pixel " + x + "," + y, cut.getRGB(x, y), ((PdfBitmap4) result).getPixel(x, y).toArgb());
            }
        }
    }

    @Test
    public void clipInsideTheImageOnBothSidesCutsItToTheClip() {
        // an image from 10 to 110 across and 10 to 60 down under a clip from 30 to 70 and 20 to 40:
        // what is left is the clip itself, through either helper (scaled, or drawn as it stands)
        for (boolean scaled : new boolean[] {true, false}) {
            ImageState image = new ImageState();
            image.setX(10);
            image.setY(10);
            image.setWidth(100);
            image.setHeight(50);
            image.setImage(new PdfBitmap4(100, 50));
            image.setMatrixElements(new float[] {1, 0, 0, 1, 10, 10});
            image.setClipBounds(new PdfRectangle2(30, 20, 40, 20));
            if (scaled) {
                assertTrue(TableConstants.clipAndDrawScaled(new ElementCollector(), image));
            } else {
                TableConstants.clipAndDrawImage(new ElementCollector(), image);
            }
            assertEquals(new Rectangle2D.Float(30, 20, 40, 20),
                    new Rectangle2D.Float(image.getX(), image.getY(), image.getWidth(), image.getHeight()));
            assertEquals(40, image.getImage().getWidth());
            assertEquals(20, image.getImage().getHeight());
        }
    }
}
