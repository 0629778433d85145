package com.spire.pdf.packages;

/**
 * Reads what an image's first bytes tell: its format, and its size in pixels and resolution from
 * its header (JPEG, PNG, GIF, BMP or a bare DIB, TIFF, and the bounds of a placeable or enhanced
 * metafile). It also turns a bare DIB, as metafiles hold bitmaps, into a BMP file.
 */
public final class ImageFormatReader {
    private static final double INCH_PER_METRE = 0.0254;

    private ImageFormatReader() {
    }

    private static int u8(byte[] d, int i) {
        return d[i] & 0xFF;
    }

    private static int be16(byte[] d, int i) {
        return (d[i] & 0xFF) << 8 | d[i + 1] & 0xFF;
    }

    private static int le16(byte[] d, int i) {
        return d[i] & 0xFF | (d[i + 1] & 0xFF) << 8;
    }

    private static int be32(byte[] d, int i) {
        return be16(d, i) << 16 | be16(d, i + 2);
    }

    private static int le32(byte[] d, int i) {
        return le16(d, i) | le16(d, i + 2) << 16;
    }

    private static boolean startsWith(byte[] d, int... prefix) {
        if (d == null || d.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (u8(d, i) != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    /** The format the data's signature names, or Unknown. */
    public static Rect3 detectFormat(byte[] data) {
        if (isJpeg(data)) {
            return Rect3.Jpeg;
        }
        if (startsWith(data, 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A)) {
            return Rect3.Png;
        }
        if (startsWith(data, 'G', 'I', 'F', '8')) {
            return Rect3.Gif;
        }
        if (startsWith(data, 'B', 'M')) {
            return Rect3.Bmp;
        }
        if (startsWith(data, 'I', 'I', 42, 0) || startsWith(data, 'M', 'M', 0, 42)) {
            return Rect3.Tiff;
        }
        if (startsWith(data, '%', 'P', 'D', 'F')) {
            return Rect3.Pdf;
        }
        return Rect3.Unknown;
    }

    public static boolean isJpeg(byte[] data) {
        return startsWith(data, 0xFF, 0xD8, 0xFF);
    }

    /** Whether the data is a bitmap without its file header: it starts with a BITMAPINFOHEADER or one of its later forms. */
    public static boolean isDibHeader(byte[] data) {
        if (data == null || data.length < 16) {
            return false;
        }
        int size = le32(data, 0);
        return size == 12 || size == 40 || size == 52 || size == 56 || size == 64 || size == 108 || size == 124;
    }

    /** Whether an image of the size is too large to hold its ARGB pixels in one array. */
    /**
     * Gives the bitmap the resolution read from its file, each direction that the file leaves at
     * zero (or gives as negative) at the screen default of 96 dpi.
     */
    public static void setDpiOrDefault(PdfBitmap4 bitmap, float horizontal, float vertical) {
        bitmap.setResolution(horizontal > 0 ? horizontal : 96f, vertical > 0 ? vertical : 96f);
    }

    public static boolean isTooLarge(int width, int height) {
        return (long) width * (long) height * 4L > Integer.MAX_VALUE;
    }

    /**
     * Reads a bare DIB of the given length and gives it as a BMP file: the 14-byte file header,
     * whose pixel offset follows the info header and the colour table, then the DIB.
     */
    public static byte[] readBmpRaster(InputReader reader, int length) {
        byte[] dib = reader.readBytes(length);
        int headerSize = le32(dib, 0);
        int colors = 0;
        if (headerSize == 12) {
            int bitCount = le16(dib, 10);
            colors = bitCount <= 8 ? 1 << bitCount : 0;
            colors *= 3;
        } else if (dib.length >= 36) {
            int bitCount = le16(dib, 14);
            int compression = le32(dib, 16);
            int used = le32(dib, 32);
            int entries = used != 0 ? used : bitCount <= 8 ? 1 << bitCount : 0;
            colors = entries * 4;
            if (headerSize == 40 && compression == 3) {
                colors += 12; // the three colour masks of BI_BITFIELDS
            }
        }
        byte[] bmp = new byte[14 + dib.length];
        bmp[0] = 'B';
        bmp[1] = 'M';
        putLe32(bmp, 2, bmp.length);
        putLe32(bmp, 10, 14 + headerSize + colors);
        System.arraycopy(dib, 0, bmp, 14, dib.length);
        return bmp;
    }

    /**
     * Reads a DIB whose size is known (an info header, its colour table, then the rows of
     * pixels, each padded to four bytes) and gives it as a BMP file, as {@link #readBmpRaster}.
     */
    public static byte[] readBmpData(InputReader reader, int width, int height) {
        byte[] header = reader.readBytes(40);
        int headerSize = le32(header, 0);
        byte[] rest = headerSize > 40 ? reader.readBytes(headerSize - 40) : new byte[0];
        int bitCount = le16(header, 14);
        int compression = le32(header, 16);
        int used = le32(header, 32);
        int entries = used != 0 ? used : bitCount <= 8 ? 1 << bitCount : 0;
        int colors = entries * 4 + (compression == 3 && headerSize == 40 ? 12 : 0);
        int stride = ((width * bitCount + 31) / 32) * 4;
        int pixelLength = compression == 0 || compression == 3 ? stride * Math.abs(height) : le32(header, 20);
        byte[] tail = reader.readBytes(colors + pixelLength);
        byte[] dib = new byte[header.length + rest.length + tail.length];
        System.arraycopy(header, 0, dib, 0, header.length);
        System.arraycopy(rest, 0, dib, header.length, rest.length);
        System.arraycopy(tail, 0, dib, header.length + rest.length, tail.length);
        byte[] bmp = new byte[14 + dib.length];
        bmp[0] = 'B';
        bmp[1] = 'M';
        putLe32(bmp, 2, bmp.length);
        putLe32(bmp, 10, 14 + headerSize + colors);
        System.arraycopy(dib, 0, bmp, 14, dib.length);
        return bmp;
    }

    private static void putLe32(byte[] d, int i, int v) {
        d[i] = (byte) v;
        d[i + 1] = (byte) (v >> 8);
        d[i + 2] = (byte) (v >> 16);
        d[i + 3] = (byte) (v >> 24);
    }

    /** A canvas that draws on the image (a recording one for a metafile), as {@link PdfCanvas2#of(Image2)}. */
    public static PdfCanvas2 createPainter(Image2 image) {
        return PdfCanvas2.of(image);
    }

    /** The size and resolution the image's header gives, as {@link #readImageInfo(byte[])}. */
    public static KeyType forData(byte[] data) {
        return readImageInfo(data);
    }

    /**
     * Reads the pixel bytes of a bitmap whose info header was read already and gives a BMP file:
     * the 14-byte file header, the info header, the palette's colours, then the pixels.
     */
    public static byte[] writeBmpWithPalette(BmpInfoHeader header, Color3[] palette, StreamReader4 reader, int length) {
        byte[] pixels = reader.readBytes(length);
        int offset = 14 + 40 + palette.length * 4;
        byte[] bmp = new byte[offset + pixels.length];
        bmp[0] = 'B';
        bmp[1] = 'M';
        putLe32(bmp, 2, bmp.length);
        putLe32(bmp, 10, offset);
        putLe32(bmp, 14, 40);
        putLe32(bmp, 18, header.width);
        putLe32(bmp, 22, header.height);
        bmp[26] = (byte) header.planes;
        bmp[27] = (byte) (header.planes >> 8);
        bmp[28] = (byte) header.bitCount;
        bmp[29] = (byte) (header.bitCount >> 8);
        putLe32(bmp, 30, (int) header.compression);
        putLe32(bmp, 34, pixels.length);
        putLe32(bmp, 38, header.xPelsPerMeter);
        putLe32(bmp, 42, header.yPelsPerMeter);
        putLe32(bmp, 46, palette.length);
        putLe32(bmp, 50, palette.length);
        for (int i = 0; i < palette.length; i++) {
            bmp[54 + i * 4] = (byte) palette[i].getBlue();
            bmp[55 + i * 4] = (byte) palette[i].getGreen();
            bmp[56 + i * 4] = (byte) palette[i].getRed();
        }
        System.arraycopy(pixels, 0, bmp, offset, pixels.length);
        return bmp;
    }

    /** The size and resolution the image's header gives; zero where it gives none. */
    public static KeyType readImageInfo(byte[] data) {
        try {
            if (isJpeg(data)) {
                return readJpeg(data);
            }
            switch (detectFormat(data)) {
                case Png:
                    return readPng(data);
                case Gif:
                    return KeyType.create(le16(data, 6), le16(data, 8), 0.0, 0.0);
                case Bmp:
                    return readDib(data, 14);
                case Tiff:
                    return readTiff(data);
                default:
                    break;
            }
            if (startsWith(data, 0xD7, 0xCD, 0xC6, 0x9A)) {
                return readPlaceableMetafile(data);
            }
            if (data.length >= 88 && le32(data, 0) == 1 && le32(data, 40) == 0x464D4520) {
                return readEnhancedMetafile(data);
            }
            if (isDibHeader(data)) {
                return readDib(data, 0);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // a header cut short tells nothing
        }
        return KeyType.create(0, 0, 0.0, 0.0);
    }

    private static KeyType readJpeg(byte[] d) {
        double dpiX = 0.0;
        double dpiY = 0.0;
        int i = 2;
        while (i + 4 <= d.length) {
            if (u8(d, i) != 0xFF) {
                i++;
                continue;
            }
            int marker = u8(d, i + 1);
            if (marker == 0xFF) {
                i++;
                continue;
            }
            if (marker == 0xD8 || marker == 0x01 || marker >= 0xD0 && marker <= 0xD7) {
                i += 2;
                continue;
            }
            int length = be16(d, i + 2);
            int body = i + 4;
            if (marker == 0xE0 && length >= 14 && startsWith(slice(d, body, 5), 'J', 'F', 'I', 'F', 0)) {
                int units = u8(d, body + 7);
                int x = be16(d, body + 8);
                int y = be16(d, body + 10);
                if (units == 1) {
                    dpiX = x;
                    dpiY = y;
                } else if (units == 2) {
                    dpiX = x * 2.54;
                    dpiY = y * 2.54;
                }
            } else if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                int height = be16(d, body + 1);
                int width = be16(d, body + 3);
                return KeyType.create(width, height, dpiX, dpiY);
            }
            i = body + length - 2;
        }
        return KeyType.create(0, 0, dpiX, dpiY);
    }

    private static byte[] slice(byte[] d, int from, int length) {
        byte[] part = new byte[Math.max(0, Math.min(length, d.length - from))];
        System.arraycopy(d, from, part, 0, part.length);
        return part;
    }

    private static KeyType readPng(byte[] d) {
        int width = be32(d, 16);
        int height = be32(d, 20);
        double dpiX = 0.0;
        double dpiY = 0.0;
        int i = 8;
        while (i + 8 <= d.length) {
            int length = be32(d, i);
            int type = be32(d, i + 4);
            if (type == 0x70485973 && length >= 9) { // pHYs
                if (u8(d, i + 16) == 1) {
                    dpiX = (be32(d, i + 8) & 0xFFFFFFFFL) * INCH_PER_METRE;
                    dpiY = (be32(d, i + 12) & 0xFFFFFFFFL) * INCH_PER_METRE;
                }
                break;
            }
            if (type == 0x49444154 || type == 0x49454E44 || length < 0) { // IDAT, IEND
                break;
            }
            i += 12 + length;
        }
        return KeyType.create(width, height, dpiX, dpiY);
    }

    private static KeyType readDib(byte[] d, int start) {
        int headerSize = le32(d, start);
        if (headerSize == 12) {
            return KeyType.create(le16(d, start + 4), le16(d, start + 6), 0.0, 0.0);
        }
        int width = le32(d, start + 4);
        int height = Math.abs(le32(d, start + 8));
        double dpiX = le32(d, start + 24) * INCH_PER_METRE;
        double dpiY = le32(d, start + 28) * INCH_PER_METRE;
        return KeyType.create(width, height, dpiX, dpiY);
    }

    private static KeyType readTiff(byte[] d) {
        boolean little = u8(d, 0) == 'I';
        int ifd = little ? le32(d, 4) : be32(d, 4);
        int count = little ? le16(d, ifd) : be16(d, ifd);
        int width = 0;
        int height = 0;
        double resX = 0.0;
        double resY = 0.0;
        int unit = 2;
        for (int n = 0; n < count; n++) {
            int e = ifd + 2 + n * 12;
            int tag = little ? le16(d, e) : be16(d, e);
            int type = little ? le16(d, e + 2) : be16(d, e + 2);
            int value = type == 3 ? (little ? le16(d, e + 8) : be16(d, e + 8)) : (little ? le32(d, e + 8) : be32(d, e + 8));
            switch (tag) {
                case 256:
                    width = value;
                    break;
                case 257:
                    height = value;
                    break;
                case 282:
                case 283: {
                    double r = 0.0;
                    if (type == 5) {
                        long num = (little ? le32(d, value) : be32(d, value)) & 0xFFFFFFFFL;
                        long den = (little ? le32(d, value + 4) : be32(d, value + 4)) & 0xFFFFFFFFL;
                        r = den == 0 ? 0.0 : (double) num / den;
                    }
                    if (tag == 282) {
                        resX = r;
                    } else {
                        resY = r;
                    }
                    break;
                }
                case 296:
                    unit = value;
                    break;
                default:
                    break;
            }
        }
        if (unit == 3) {
            resX *= 2.54;
            resY *= 2.54;
        } else if (unit != 2) {
            resX = 0.0;
            resY = 0.0;
        }
        return KeyType.create(width, height, resX, resY);
    }

    /** A placeable metafile: its bounds in metafile units and, at 96 pixels an inch, its size. */
    private static KeyType readPlaceableMetafile(byte[] d) {
        int left = (short) le16(d, 6);
        int top = (short) le16(d, 8);
        int right = (short) le16(d, 10);
        int bottom = (short) le16(d, 12);
        int inch = le16(d, 14);
        double scale = inch == 0 ? 1.0 : 96.0 / inch;
        return KeyType.createWithBounds(left, top, right, bottom, Math.abs(right - left) * scale, Math.abs(bottom - top) * scale);
    }

    /** An enhanced metafile: its bounds in device units and its frame (0.01 mm) at 96 pixels an inch. */
    private static KeyType readEnhancedMetafile(byte[] d) {
        int left = le32(d, 8);
        int top = le32(d, 12);
        int right = le32(d, 16);
        int bottom = le32(d, 20);
        double frameWidth = (le32(d, 32) - le32(d, 24)) / 100.0;
        double frameHeight = (le32(d, 36) - le32(d, 28)) / 100.0;
        return KeyType.createWithBounds(left, top, right, bottom, frameWidth / 25.4 * 96.0, frameHeight / 25.4 * 96.0);
    }
}
