package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * The PNG writer's row filters (PNG specification, 9.2): each row goes on after its filter type
 * byte as None, Sub, Up or Average of the bytes one pixel back and above, so that a reader's
 * predictor gives the image back.
 */
public class PngPredictorFilterTest {

    /** The filtered rows the filter hands on, one after another. */
    private static byte[] filtered(int type, byte[] image, int rowBytes, int rows, int bytesPerPixel) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ColorSpace2 sink = new ColorSpace2() {
            @Override
            public void convert(Rectangle bounds, byte[] data, IntPoint4 from, IntPoint4 to) {
                out.write(data, 0, data.length);
            }
        };
        new PngPredictorFilter(sink, rowBytes, rows, bytesPerPixel, type)
                .convert(new Rectangle(0, 0, rowBytes / bytesPerPixel, rows), image, new IntPoint4(), new IntPoint4());
        return out.toByteArray();
    }

    @Test
    public void rowsAreFilteredAsAReaderUndoesThem() {
        // two RGB pixels a row, two rows
        byte[] image = {10, 20, 30, 15, 25, 40, 100, 90, 50, 60, 120, 0};
        assertArrayEquals(new byte[] {1, 10, 20, 30, 5, 5, 10, 1, 100, 90, 50, -40, 30, -50}, filtered(1, image, 6, 2, 3));
        assertArrayEquals(new byte[] {2, 10, 20, 30, 15, 25, 40, 2, 90, 70, 20, 45, 95, -40}, filtered(2, image, 6, 2, 3));
        assertArrayEquals(new byte[] {3, 10, 20, 30, 10, 15, 25, 3, 95, 80, 35, 3, 63, -45}, filtered(3, image, 6, 2, 3));
        for (int type = 0; type <= 3; type++) {
            assertArrayEquals("type " + type, image, new PngPredictor(6, 8, 3).decode(filtered(type, image, 6, 2, 3)));
        }
    }

    @Test
    public void anUnknownFilterTypeIsRefused() {
        try {
            filtered(6, new byte[3], 3, 1, 3);
            fail("filter type 6");
        } catch (CalendarException expected) {
        }
    }
}
