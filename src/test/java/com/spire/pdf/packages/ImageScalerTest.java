package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import org.junit.Test;

/** An in-memory image resized (setPixelValue(width, height, mode)), against the JDK drawing the same picture. */
public class ImageScalerTest {

    private static final int[] PIXELS = {0xFF111111, 0xFF222222, 0xFF333333, 0xFF444444, 0xFF555555, 0xFF666666};

    private static int[] resized(int mode) {
        JpegImage image = new JpegImage(3, 2, PIXELS.clone());
        image.setPixelValue(6, 4, mode);
        return image.getPixels(new Rectangle(0, 0, 6, 4));
    }

    private static BufferedImage picture() {
        BufferedImage picture = new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB);
        picture.setRGB(0, 0, 3, 2, PIXELS, 0, 3);
        return picture;
    }

    @Test
    public void aWideImageIsScaledAndPlacedByItsWidthAndHeight() {
        BufferedImage doubled = new AffineTransformOp(AffineTransform.getScaleInstance(2, 2),
                AffineTransformOp.TYPE_NEAREST_NEIGHBOR).filter(picture(), null);
        assertArrayEquals(doubled.getRGB(0, 0, 6, 4, null, 0, 6), resized(7));

        // mode 3: the image kept at the bottom right of the larger canvas
        BufferedImage placed = new BufferedImage(6, 4, BufferedImage.TYPE_INT_ARGB);
        placed.createGraphics().drawImage(picture(), 3, 2, null);
        assertArrayEquals(placed.getRGB(0, 0, 6, 4, null, 0, 6), resized(3));
    }
}
