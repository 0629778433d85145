/*
 * Applies PNG row filtering to raw component bytes and passes each filtered row to a wrapped
 * colour space. convert walks the rows, runs the filter chosen by the predictor on each one, and
 * gives the delegate a one-row rectangle and a byte array whose first byte is the filter type tag.
 * Every filter treats width as the byte length of a row and bytesPerPixel as the distance to the
 * left neighbour. The up, average and Paeth filters also read the previous row of the same array.
 */
package com.spire.pdf.packages;

/**
 * PNG谓词颜色空间过滤器。
 */
public class PngPredictorFilter implements ColorSpace2 {
    private final ColorSpace2 delegate;
    /**
     * Row length in bytes, not pixels. Row r starts at r * width in the source array, and each
     * filtered row is width + 1 bytes long.
     */
    private final int width;
    private final int height;

    /**
     * 每像素字节数。
     */
    private final int bytesPerPixel;
    /**
     * Picks the row filter: 0 none, 1 sub, 2 up, 3 average, 4 Paeth, 5 chosen per row. Any other
     * value makes every filtered row throw CalendarException.
     */
    private final int predictor;

    public PngPredictorFilter(final ColorSpace2 delegate, final int width, final int height, final int bytesPerPixel, final int predictor) {
        this.delegate = delegate;
        this.width = width;
        this.height = height;
        this.bytesPerPixel = bytesPerPixel;
        this.predictor = predictor;
    }

    private byte[] filterRow(final byte[] image, final int row) {
        byte[] result;
        switch (predictor) {
            case 0: // none
                result = filterNone(image, row);
                return result;
            case 1: // sub
                result = filterSub(image, row);
                return result;
            case 2: // up
                result = filterUp(image, row);
                return result;
            case 3: // average
                result = filterAverage(image, row);
                return result;
            case 4: // paeth
                result = filterPaeth(image, row);
                return result;
            case 5: // optimum
                result = filterOptimal(image, row);
                return result;
            default:
                throw new CalendarException();
        }
    }

    private byte[] filterSub(final byte[] image, final int row) {
        final int rowlen = this.width;
        final int bpp = this.bytesPerPixel;
        // Index 0 holds the filter type tag, 1 here, and the filtered bytes start at index 1.
        final byte[] result = new byte[rowlen + 1];

        int col = 0;
        int idx = 0;
        // The first bpp bytes have no left neighbour, so they are copied unchanged.
        while (col < bpp) {
            final byte v = image[rowlen * row + idx];
            result[idx + 1] = v;

            final int tmpVal = idx + 1;
            col = tmpVal;
            idx = tmpVal;
        }

        col = bpp;
        idx = bpp;
        while (col < rowlen) {
            // Differences wrap modulo 256. With bpp 3, a byte of 50 whose left neighbour is 200
            // gives -150, which is stored as 106.
            final byte v = (byte) ((image[rowlen * row + idx] & 0xff) - (image[rowlen * row + idx - bpp] & 0xff));
            result[idx + 1] = v;

            final int tmpVal = idx + 1;
            col = tmpVal;
            idx = tmpVal;
        }

        result[0] = (byte) 1;
        return result;
    }

    private byte[] filterUp(final byte[] image, final int row) {
        final int rowlen = this.width;
        final byte[] result = new byte[rowlen + 1];

        result[0] = (byte) 2;
        // The first row has no row above, so up filtering becomes a plain copy, but the row is
        // still tagged as type 2.
        if (row != 0) {
            int col = 0;
            int idx = 0;
            while (col < rowlen) {
                final byte v = (byte) ((image[rowlen * row + idx] & 0xff) - (image[(row - 1) * rowlen + idx] & 0xff));
                result[idx + 1] = v;

                final int tmpVal = idx + 1;
                col = tmpVal;
                idx = tmpVal;
            }
        } else {
            System.arraycopy(image, rowlen * row, result, 1, rowlen);
        }
        return result;
    }

    private byte[] filterNone(final byte[] image, final int row) {
        final int rowlen = width;
        byte[] result = new byte[rowlen + 1];

        System.arraycopy(image, rowlen * row, result, 1, rowlen);
        result[0] = (byte) 0;
        return result;
    }

    private byte[] filterAverage(final byte[] image, final int row) {
        final int rowlen = this.width;
        final int bpp = this.bytesPerPixel;
        final byte[] result = new byte[rowlen + 1];

        result[0] = (byte) 3;
        // For row 0 the row offset is zero, so indexing image directly reads the current row.
        if (row == 0) {
            System.arraycopy(image, 0, result, 1, bpp);
            int col = bpp;
            int idx = bpp;
            while (col < rowlen) {
                // By Java precedence only the left neighbour is halved before the subtraction. For
                // example, a value of 100 with a left neighbour of 30 gives 100 - 15 = 85.
                final byte v = (byte) ((image[idx] & 0xff) - (image[idx - bpp] & 0xff) / 2);
                result[idx + 1] = v;

                final int tmpVal = idx + 1;
                col = tmpVal;
                idx = tmpVal;
            }
        } else {
            int col = 0;
            int idx = 0;
            while (col < bpp) {
                // For the first bpp bytes of later rows, only the byte above is halved and
                // subtracted, as if the left neighbour were zero.
                byte v = (byte) ((image[rowlen * row + idx] & 0xff) - (image[(row - 1) * rowlen + idx] & 0xff) / 2);
                result[idx + 1] = v;

                final int tmpVal = idx + 1;
                col = tmpVal;
                idx = tmpVal;
            }

            col = bpp;
            idx = bpp;
            while (col < rowlen) {
                // The integer average of left and above, rounded down: a value of 100 with left 10
                // and above 21 gives 100 - 15 = 85.
                final byte v = (byte) (
                        ((image[rowlen * row + idx] & 0xff)
                                - ((image[rowlen * row + idx - bpp] & 0xff) + (image[(row - 1) * rowlen + idx] & 0xff)) / 2));
                result[idx + 1] = v;

                final int tmpVal = idx + 1;
                col = tmpVal;
                idx = tmpVal;
            }
        }
        return result;
    }

    private byte[] filterPaeth(final byte[] image, final int row) {
        final int rowlen = this.width;
        final int bpp = this.bytesPerPixel;
        final byte[] result = new byte[rowlen + 1];

        result[0] = (byte) 4;
        if (row == 0) {
            int col = 0;
            int idx = 0;
            while (col < bpp) {
                // In row 0 the above and above-left bytes are passed as zero, and the left byte is
                // also zero within the first pixel.
                byte v = (byte) ((image[idx] & 0xff) - (PaethMath.predict((byte) 0, (byte) 0, (byte) 0) & 0xff));
                result[idx + 1] = v;

                final int tmpVal = idx + 1;
                col = tmpVal;
                idx = tmpVal;
            }

            col = bpp;
            idx = bpp;
            while (col < rowlen) {
                final byte a = image[row * rowlen + idx - bpp];
                final byte b = 0;
                final byte c = 0;
                final byte v = (byte) ((image[idx] & 0xff) - (PaethMath.predict(a, b, c) & 0xff));
                result[idx + 1] = v;

                final int tmpVal = idx + 1;
                col = tmpVal;
                idx = tmpVal;
            }
        } else {
            int col = 0;
            int idx = 0;
            while (col < bpp) {
                // In later rows the first pixel has only the byte above, so left and above-left
                // are passed as zero.
                final byte a = 0;
                final byte b = image[(row - 1) * rowlen + idx];
                final byte c = 0;
                byte v = (byte) ((image[rowlen * row + idx] & 0xff) - (PaethMath.predict(a, b, c) & 0xff));
                result[idx + 1] = v;

                final int tmpVal = idx + 1;
                col = tmpVal;
                idx = tmpVal;
            }

            col = bpp;
            idx = bpp;
            while (col < rowlen) {
                // In the general case a is the byte bpp positions to the left, b the byte directly
                // above and c the byte above and to the left.
                final byte a = image[row * rowlen + idx - bpp];
                final byte b = image[(row - 1) * rowlen + idx];
                final byte c = image[(row - 1) * rowlen + idx - bpp];
                byte v = (byte) ((image[row * rowlen + idx] & 0xff) - (PaethMath.predict(a, b, c) & 0xff));
                result[idx + 1] = v;

                final int tmpVal = idx + 1;
                col = tmpVal;
                idx = tmpVal;
            }
        }
        return result;
    }

    private byte[] filterOptimal(final byte[] image, final int row) {
        final byte[][] filtered = new byte[5][];
        filtered[0] = filterNone(image, row);
        filtered[1] = filterSub(image, row);
        filtered[2] = filterUp(image, row);
        filtered[3] = filterAverage(image, row);
        filtered[3] = filterPaeth(image, row);

        // The unfiltered row is the baseline. Sums skip the tag at index 0 and add each byte
        // unsigned, from 0 to 255.
        int sum = 0;
        int i = 1;
        int index = 1;
        while (i < filtered[0].length) {
            final byte v = filtered[0][index];
            sum += (v & 0xff);

            final int tmpVal = index + 1;
            i = tmpVal;
            index = tmpVal;
        }

        int best = 0;

        i = 1;
        // Only slots 1 to 3 are compared with the baseline. A candidate wins only with a strictly
        // smaller sum, so on a tie the earlier choice stays.
        while (i < 4) {
            final byte[] result = filtered[i];
            int sumFiltered = 0;
            int i2 = 1;
            int index2 = 1;
            while (i2 < result.length) {
                final byte v = result[index2];
                sumFiltered += (v & 0xff);

                final int tmpVal2 = index2 + 1;
                i2 = tmpVal2;
                index2 = tmpVal2;
            }

            if (sumFiltered < sum) {
                sum = sumFiltered;
                best = i;
            }

            final int tmpVal = i + 1;
            i = tmpVal;
        }

        return filtered[best];
    }

    @Override
    public void convertWithColors(Rectangle rectangle, byte[] components, IntPoint4 point, IntPoint4 dstOffset, ColorPair colorPair) {
        throw new NotImplementedException();
    }

    /**
     * 转换。
     */
    @Override
    public void convert(Rectangle rectangle, byte[] components, IntPoint4 offset, IntPoint4 dstOffset) {
        // If the rectangle height differs from the configured height, row 0 is sent unfiltered
        // with tag 0 and filtering starts at row 1. Otherwise every row, including row 0, goes
        // through filterRow.
        if (this.height != rectangle.getHeight()) {
            byte[] result = filterNone(components, 0);
            // The rectangle's own position is not used: rows are read from the start of
            // components, and the delegate learns each row index from the y coordinate of a
            // width-by-1 rectangle.
            this.delegate.convert(
                    new Rectangle(0, 0, width, 1),
                    result,
                    offset.Clone(),
                    dstOffset.Clone());
            int h = 1;
            int row = 1;
            while (h < rectangle.getHeight()) {
                result = filterRow(components, row);
                this.delegate.convert(new Rectangle(0, row, width, 1), result, offset.Clone(), dstOffset.Clone());

                final int tmpVal = row + 1;
                h = tmpVal;
                row = tmpVal;
            }
        } else {
            int h = 0;
            int row = 0;
            while (h < rectangle.getHeight()) {
                final byte[] result = filterRow(components, row);
                this.delegate.convert(
                        new Rectangle(0, row, width, 1),
                        result,
                        offset.Clone(),
                        dstOffset.Clone());

                final int tmpVal = row + 1;
                h = tmpVal;
                row = tmpVal;
            }
        }
    }

    public ColorSpace2 getDelegate() {
        return delegate;
    }
}
