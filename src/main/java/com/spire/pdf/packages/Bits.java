package com.spire.pdf.packages;

/**
 * Pixel work on whole images: cutting a rectangle out of an image, and bringing an image whose
 * colours need converting into plain 32-bit ARGB. Also the resolution an image file's header
 * gives, for an image whose decoder left it unset.
 */
public final class Bits {
    /** The image type of 32-bit pixels with alpha, red, green and blue. */
    private static final int TYPE_ARGB = 2;

    /** How much of a file's start is searched for its resolution. */
    private static final int HEADER_LIMIT = 65536;

    private Bits() {
    }

    /**
     * Whether an image's CMYK or YCCK pixels stand in its raster raw (inverted, four bytes a pixel),
     * as the image readers hand them on when their switch ({@link FeatureFlags#isEnabled}) is on;
     * a writer then reads them back raw.
     */
    public static boolean isSupported() {
        return FeatureFlags.isEnabled();
    }

    /** A new image of the rectangle's pixels, of the source's type where it has a standard one. */
    public static Image extract(Image source, int x, int y, int width, int height) {
        int type = source.getType();
        Image target = new Image(width, height, hasStandardModel(type) ? type : TYPE_ARGB);
        copy(source, x, y, target, width, height);
        return target;
    }

    /** The image with its pixels as 32-bit ARGB. */
    public static Image convert(Image source) {
        Image target = new Image(source.getWidth(), source.getHeight(), TYPE_ARGB);
        copy(source, 0, 0, target, source.getWidth(), source.getHeight());
        return target;
    }

    /**
     * The horizontal and vertical resolution (dots per inch) that the header of the image file
     * in the stream gives: a JPEG file's JFIF segment, a PNG file's pHYs chunk or a BMP file's
     * info header; none when the header gives none, or the stream cannot be read again. The
     * stream is left where it was.
     */
    public static float[] readFromStream(DataInput stream) {
        try {
            long position = stream.getPosition();
            try {
                stream.seek(0);
                byte[] header = new byte[HEADER_LIMIT];
                int count = 0;
                int n;
                while (count < header.length && (n = stream.read(header, count, header.length - count)) > 0) {
                    count += n;
                }
                return readResolution(header, count);
            } finally {
                stream.seek(position);
            }
        } catch (java.io.IOException e) {
            // a stream that cannot be read again gives no resolution
            return new float[0];
        }
    }

    /** The resolution the image file in the source gives, as {@link #readFromStream} reads it. */
    public static float[] readFromSource(InputSource source) {
        long position = source.getPosition();
        try {
            source.setPosition(0);
            byte[] header = new byte[HEADER_LIMIT];
            int count = 0;
            int n;
            while (count < header.length && (n = source.read(header, count, header.length - count)) > 0) {
                count += n;
            }
            return readResolution(header, count);
        } finally {
            source.setPosition(position);
        }
    }

    private static float[] readResolution(byte[] data, int count) {
        if (count >= 4 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8) {
            return readJfif(data, count);
        }
        if (count >= 8 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return readPhys(data, count);
        }
        if (count >= 46 && data[0] == 'B' && data[1] == 'M' && readLittle(data, 14) >= 40) {
            return perMetre(readLittle(data, 38), readLittle(data, 42));
        }
        return new float[0];
    }

    /** The density of a JPEG file's JFIF segment (units 1: per inch, 2: per centimetre). */
    private static float[] readJfif(byte[] data, int count) {
        int offset = 2;
        while (offset + 4 <= count && (data[offset] & 0xFF) == 0xFF) {
            int marker = data[offset + 1] & 0xFF;
            int length = (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
            if (marker == 0xE0 && offset + 16 <= count && data[offset + 4] == 'J' && data[offset + 5] == 'F'
                    && data[offset + 6] == 'I' && data[offset + 7] == 'F' && data[offset + 8] == 0) {
                int units = data[offset + 11] & 0xFF;
                float x = (data[offset + 12] & 0xFF) << 8 | (data[offset + 13] & 0xFF);
                float y = (data[offset + 14] & 0xFF) << 8 | (data[offset + 15] & 0xFF);
                if (units == 1 && x > 0 && y > 0) {
                    return new float[] {x, y};
                }
                if (units == 2 && x > 0 && y > 0) {
                    return new float[] {x * 2.54F, y * 2.54F};
                }
                return new float[0];
            }
            if (marker == 0xDA) {
                break;
            }
            offset += 2 + length;
        }
        return new float[0];
    }

    /** The pixels per unit of a PNG file's pHYs chunk (unit 1: the metre). */
    private static float[] readPhys(byte[] data, int count) {
        int offset = 8;
        while (offset + 8 <= count) {
            long length = readBig(data, offset);
            if (data[offset + 4] == 'p' && data[offset + 5] == 'H' && data[offset + 6] == 'Y' && data[offset + 7] == 's') {
                if (offset + 17 > count || data[offset + 16] != 1) {
                    return new float[0];
                }
                return perMetre(readBig(data, offset + 8), readBig(data, offset + 12));
            }
            if (data[offset + 4] == 'I' && data[offset + 5] == 'D' && data[offset + 6] == 'A' && data[offset + 7] == 'T') {
                break;
            }
            offset += 12 + (int) length;
        }
        return new float[0];
    }

    private static float[] perMetre(long x, long y) {
        if (x <= 0 || y <= 0) {
            return new float[0];
        }
        return new float[] {x * 0.0254F, y * 0.0254F};
    }

    private static long readBig(byte[] data, int offset) {
        return (long) (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8
                | (data[offset + 3] & 0xFF);
    }

    private static long readLittle(byte[] data, int offset) {
        return (long) (data[offset + 3] & 0xFF) << 24 | (data[offset + 2] & 0xFF) << 16 | (data[offset + 1] & 0xFF) << 8
                | (data[offset] & 0xFF);
    }

    private static void copy(Image source, int x, int y, Image target, int width, int height) {
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                target.setPixel(col, row, source.getPixel(x + col, y + row));
            }
        }
    }

    private static boolean hasStandardModel(int type) {
        switch (type) {
            case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 10: case 12: case 13:
                return true;
            default:
                return false;
        }
    }
}
