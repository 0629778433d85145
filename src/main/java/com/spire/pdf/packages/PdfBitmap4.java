package com.spire.pdf.packages;

import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The library's bitmap: a grid of pixels of one pixel format (the format codes
 * that Image2 describes), a palette for the indexed formats, a resolution and
 * the file format it was read from. Its pixels can be locked as bytes laid out
 * in any supported format, changed there and written back when unlocked.
 */
public class PdfBitmap4 extends Image2 {

    /** 32 bits per pixel, bytes B G R A. */
    public static final int FORMAT_ARGB = 2498570;
    /** 32 bits per pixel premultiplied by alpha. */
    public static final int FORMAT_PARGB = 925707;
    /** 32 bits per pixel, bytes B G R and one unused. */
    public static final int FORMAT_RGB32 = 139273;
    /** 24 bits per pixel, bytes B G R. */
    public static final int FORMAT_RGB24 = 137224;
    public static final int FORMAT_RGB565 = 135174;
    public static final int FORMAT_RGB555 = 135173;
    public static final int FORMAT_GRAY16 = 1052676;
    public static final int FORMAT_INDEXED1 = 196865;
    public static final int FORMAT_INDEXED4 = 197634;
    public static final int FORMAT_INDEXED8 = 198659;

    private int width;
    private int height;
    private int pixelFormat;
    /** ARGB of each pixel, for the formats without a palette. */
    private int[] argb;
    /** The palette index of each pixel, for the indexed formats. */
    private byte[] indices;
    private PdfColor[] paletteEntries;
    private PdfVersionProfile rawFormat = PdfVersionProfile.getSecondaryInstance();
    private int compression = 0;
    private final Map<BlockOptions, Rectangle3> locks = new IdentityHashMap<BlockOptions, Rectangle3>();
    private final Map<BlockOptions, Integer> lockModes = new IdentityHashMap<BlockOptions, Integer>();
    private String sourceUri;
    /** Held while a graphics draws on the bitmap, so that one graphics at a time does. */
    private final BitmapLock drawingLock = new BitmapLock();

    private final PixelToolkit toolkit = new PixelToolkit();

    /** The services the bitmap's pixel readers and writers use. */
    public PixelToolkit getDocument() {
        return this.toolkit;
    }

    public PixelToolkit getDocumentContext() {
        return this.toolkit;
    }

    public PixelToolkit getRenderContext() {
        return this.toolkit;
    }

    /** The bounds of the bitmap in pixels; unit[0] is set to the unit they are in (2, pixels). */
    public PdfRectangle2 computeBounds(int[] unit) {
        unit[0] = 2;
        return new PdfRectangle2(0.0F, 0.0F, getWidth(), getHeight());
    }

    /** The lock a graphics drawing on the bitmap holds. */
    public Object getLock() {
        return this.drawingLock;
    }

    public PdfBitmap4(int width, int height) {
        this(width, height, FORMAT_ARGB);
    }

    public PdfBitmap4(int width, int height, int pixelFormat) {
        if (width <= 0 || height <= 0) {
            throw new ArgumentException("width, height");
        }
        this.width = width;
        this.height = height;
        this.pixelFormat = pixelFormat;
        if (isIndexed(pixelFormat)) {
            indices = new byte[width * height];
            paletteEntries = defaultPalette(pixelFormat);
        } else {
            argb = new int[width * height];
            if (!hasAlpha(pixelFormat)) {
                java.util.Arrays.fill(argb, 0xFF000000);
            }
        }
    }

    /** A 32-bit copy of the image (a metafile is drawn at its size). */
    public PdfBitmap4(Image2 source) {
        this(source.toImage());
        setResolution(source.getHorizontalResolution(), source.getVerticalResolution());
    }

    /** The image scaled to the size. */
    public PdfBitmap4(Image2 source, int width, int height) {
        this(scale(source.toImage(), width, height));
        setResolution(source.getHorizontalResolution(), source.getVerticalResolution());
    }

    public PdfBitmap4(Image2 source, Dimensions size) {
        this(source, size.getWidth(), size.getHeight());
    }

    /** A 32-bit bitmap of the in-memory image's pixels. */
    public PdfBitmap4(Image buffer) {
        this(buffer.getWidth(), buffer.getHeight(), FORMAT_ARGB);
        buffer.getRGB(0, 0, width, height, argb, 0, width);
    }

    /** Reads the image file in the stream. */
    public PdfBitmap4(InputSource stream) {
        this(stream, false, null);
    }

    /** Reads the image file in the stream, of the given format or, when null, of the one its bytes show. */
    public PdfBitmap4(InputSource stream, boolean useEmbeddedColorManagement, PdfVersionProfile format) {
        this(decodeStream(stream));
        this.rawFormat = format != null ? format : detectFormat(stream);
    }

    /** Reads the image file at the path. */
    public PdfBitmap4(String path) {
        this(new FileStream(path, false, false));
        setSourceUri(path);
    }

    private static Image decodeStream(InputSource stream) {
        if (stream == null) {
            throw new ArgumentException("stream");
        }
        if (stream.canSeek()) {
            stream.setPosition(0);
        }
        Image image;
        try {
            image = ImageEncoder.read(stream.openInputStream());
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        if (image == null) {
            throw new IllegalArgumentException("stream");
        }
        return image;
    }

    /** The file format that the first bytes of the stream show. */
    private static PdfVersionProfile detectFormat(InputSource stream) {
        if (!stream.canSeek()) {
            return PdfVersionProfile.getPrimaryInstance();
        }
        byte[] head = new byte[4];
        stream.setPosition(0);
        int n = stream.read(head, 0, 4);
        stream.setPosition(0);
        if (n >= 2 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8) {
            return PdfVersionProfile.getQuaternaryInstance();
        }
        if (n >= 3 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F') {
            return PdfVersionProfile.getTertiaryInstance();
        }
        if (n >= 2 && head[0] == 'B' && head[1] == 'M') {
            return PdfVersionProfile.getQuinaryInstance();
        }
        if (n >= 2 && (head[0] == 'I' && head[1] == 'I' || head[0] == 'M' && head[1] == 'M')) {
            return PdfVersionProfile.getOctonaryInstance();
        }
        return PdfVersionProfile.getPrimaryInstance();
    }

    private static Image scale(Image source, int width, int height) {
        Image result = new Image(width, height, 2);
        int sw = source.getWidth();
        int sh = source.getHeight();
        for (int y = 0; y < height; y++) {
            int sy = Math.min(sh - 1, (int) ((y + 0.5) * sh / height));
            for (int x = 0; x < width; x++) {
                int sx = Math.min(sw - 1, (int) ((x + 0.5) * sw / width));
                result.setPixel(x, y, source.getPixel(sx, sy));
            }
        }
        return result;
    }

    public static PdfBitmap4 fromBuffer(Image buffer) {
        return buffer == null ? null : new PdfBitmap4(buffer);
    }

    public static PdfBitmap4 fromRasterImage(Image buffer) {
        return fromBuffer(buffer);
    }

    /** The bitmap's pixels as an in-memory image. */
    public static Image getBuffer(PdfBitmap4 bitmap) {
        return bitmap == null ? null : bitmap.toImage();
    }

    public static Image createImage(PdfBitmap4 bitmap) {
        return getBuffer(bitmap);
    }

    public static Image2 readImage(InputSource stream) {
        return new PdfBitmap4(stream);
    }

    public static Image2 readFrom(InputSource stream) {
        return new PdfBitmap4(stream);
    }

    public static Image2 decode(InputSource stream) {
        return new PdfBitmap4(stream);
    }

    public static PdfBitmap4 createFromStream(InputSource stream) {
        return new PdfBitmap4(stream);
    }

    public static boolean isIndexed(int pixelFormat) {
        return (pixelFormat & 0x10000) != 0;
    }

    public static boolean hasAlpha(int pixelFormat) {
        return (pixelFormat & 0x40000) != 0;
    }

    public static int bitsPerPixelFor(int pixelFormat) {
        return getPixelFormatSize(pixelFormat);
    }

    /** Whether a bitmap can be made of the pixel format (every format but the indexed ones of 16 bits). */
    public static boolean isSupportedType(int pixelFormat) {
        switch (pixelFormat) {
            case FORMAT_ARGB:
            case FORMAT_PARGB:
            case FORMAT_RGB32:
            case FORMAT_RGB24:
            case FORMAT_RGB565:
            case FORMAT_RGB555:
            case FORMAT_GRAY16:
            case FORMAT_INDEXED1:
            case FORMAT_INDEXED4:
            case FORMAT_INDEXED8:
                return true;
            default:
                return false;
        }
    }

    /** Black and white for one bit, a grey ramp for the other indexed formats. */
    private static PdfColor[] defaultPalette(int pixelFormat) {
        int count = 1 << getPixelFormatSize(pixelFormat);
        PdfColor[] entries = new PdfColor[count];
        for (int i = 0; i < count; i++) {
            int level = count == 1 ? 0 : i * 255 / (count - 1);
            entries[i] = PdfColor.fromArgb(255, level, level, level);
        }
        return entries;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getPixelFormat() {
        return pixelFormat;
    }

    public int getType() {
        return pixelFormat;
    }

    public int getColorModel() {
        return pixelFormat;
    }

    public int getFormatFlags() {
        return pixelFormat;
    }

    @Override
    public PdfVersionProfile getRawFormat() {
        return rawFormat;
    }

    @Override
    public LookupTables getPalette() {
        return paletteEntries == null ? new LookupTables(new PdfColor[0]) : new LookupTables(paletteEntries.clone());
    }

    public LookupTables getLookupTable() {
        return paletteEntries == null ? getPalette() : new LookupTables(paletteEntries);
    }

    /** Takes the palette's colours as the indexed pixels' colours. */
    public void setPalette(LookupTables palette) {
        if (palette != null) {
            paletteEntries = palette.getEntries().clone();
        }
    }

    private int argbAt(int offset) {
        if (indices == null) {
            return argb[offset];
        }
        int index = indices[offset] & 0xFF;
        return index < paletteEntries.length ? paletteEntries[index].toArgb() : 0xFF000000;
    }

    public PdfColor getPixel(int x, int y) {
        checkPoint(x, y);
        return PdfColor.fromArgbInt(argbAt(y * width + x));
    }

    /** Sets a pixel's colour; an indexed bitmap's pixels are set through {@link #lockBits}. */
    public void setPixel(int x, int y, PdfColor color) {
        checkPoint(x, y);
        if (indices != null) {
            throw new IllegalStateException("SetPixel is not supported for images with indexed pixel formats.");
        }
        argb[y * width + x] = store(color.toArgb());
    }

    /** The colour as the format keeps it: opaque where the format has no alpha. */
    private int store(int color) {
        return hasAlpha(pixelFormat) ? color : color | 0xFF000000;
    }

    private void checkPoint(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            throw new ArgumentException("x, y");
        }
    }

    @Override
    public Image toImage() {
        Image image = new Image(width, height, 2);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                row[x] = argbAt(y * width + x);
            }
            image.setRGB(0, y, width, 1, row, 0, width);
        }
        return image;
    }

    /** Makes every pixel of the colour fully transparent; the bitmap becomes 32-bit ARGB. */
    public void makeTransparent(PdfColor color) {
        int key = color.toArgb() | 0xFF000000;
        if (indices != null) {
            argb = new int[width * height];
            for (int i = 0; i < argb.length; i++) {
                argb[i] = argbAt(i);
            }
            indices = null;
            paletteEntries = null;
        }
        pixelFormat = FORMAT_ARGB;
        for (int i = 0; i < argb.length; i++) {
            if ((argb[i] | 0xFF000000) == key) {
                argb[i] = 0;
            }
        }
    }

    /** Bytes per row of pixels of the format, rounded up to four bytes. */
    public static int strideOf(int width, int pixelFormat) {
        return (width * getPixelFormatSize(pixelFormat) + 31) / 32 * 4;
    }

    /**
     * Lays the rectangle's pixels out as bytes of the pixel format and returns them;
     * with write access (mode 2 or 3), {@link #unlockBits} copies the bytes back.
     */
    public BlockOptions lockBits(Rectangle3 rect, int mode, int format) {
        if (rect.getX() < 0 || rect.getY() < 0 || rect.getWidth() <= 0 || rect.getHeight() <= 0
                || rect.getRight() > width || rect.getBottom() > height) {
            throw new ArgumentException("rect");
        }
        if (!isSupportedType(format)) {
            throw new ArgumentException("format");
        }
        int stride = strideOf(rect.getWidth(), format);
        byte[] bytes = new byte[stride * rect.getHeight()];
        if ((mode & 1) != 0) {
            for (int y = 0; y < rect.getHeight(); y++) {
                for (int x = 0; x < rect.getWidth(); x++) {
                    int offset = (rect.getY() + y) * width + rect.getX() + x;
                    writeSample(bytes, y * stride, x, format, offset);
                }
            }
        }
        LongWrapper scan0 = BufferAccess.allocate(bytes.length);
        BufferAccess.writeBytes(bytes, 0, scan0, bytes.length);
        BlockOptions data = new BlockOptions(rect.getWidth(), rect.getHeight(), stride, format, scan0);
        locks.put(data, rect.copy());
        lockModes.put(data, mode);
        return data;
    }

    public BlockOptions renderRegion(Rectangle3 rect, int mode, int format) {
        return lockBits(rect, mode, format);
    }

    /** Ends a lock: bytes locked for writing become the pixels of their rectangle. */
    public void unlockBits(BlockOptions data) {
        Rectangle3 rect = locks.remove(data);
        Integer mode = lockModes.remove(data);
        if (rect == null) {
            throw new ArgumentException("data");
        }
        if ((mode & 2) == 0) {
            return;
        }
        int stride = data.getStride();
        byte[] bytes = new byte[stride * data.getHeight()];
        BufferAccess.readBytes(data.getScan0(), bytes, 0, bytes.length);
        for (int y = 0; y < rect.getHeight(); y++) {
            for (int x = 0; x < rect.getWidth(); x++) {
                int offset = (rect.getY() + y) * width + rect.getX() + x;
                readSample(bytes, y * stride, x, data.getFormatCode(), offset);
            }
        }
    }

    public void attachFrame(BlockOptions data) {
        unlockBits(data);
    }

    /** The palette index nearest the colour. */
    private int nearestIndex(int color) {
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i < paletteEntries.length; i++) {
            int c = paletteEntries[i].toArgb();
            long dr = (c >> 16 & 0xFF) - (color >> 16 & 0xFF);
            long dg = (c >> 8 & 0xFF) - (color >> 8 & 0xFF);
            long db = (c & 0xFF) - (color & 0xFF);
            long distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    /** Writes the pixel at offset, in the format, as the x-th sample of the row that starts at rowStart. */
    private void writeSample(byte[] bytes, int rowStart, int x, int format, int offset) {
        if (isIndexed(format)) {
            int index;
            if (indices != null) {
                index = indices[offset] & 0xFF;
            } else {
                if (paletteEntries == null || paletteEntries.length != (1 << getPixelFormatSize(format))) {
                    paletteEntries = defaultPalette(format);
                }
                index = nearestIndex(argb[offset]);
            }
            int bits = getPixelFormatSize(format);
            int bitPos = x * bits;
            int shift = 8 - bits - bitPos % 8;
            int mask = (1 << bits) - 1;
            int at = rowStart + bitPos / 8;
            bytes[at] = (byte) (bytes[at] & ~(mask << shift) | (index & mask) << shift);
            return;
        }
        int c = argbAt(offset);
        int a = c >>> 24, r = c >> 16 & 0xFF, g = c >> 8 & 0xFF, b = c & 0xFF;
        switch (format) {
            case FORMAT_RGB24: {
                int at = rowStart + x * 3;
                bytes[at] = (byte) b;
                bytes[at + 1] = (byte) g;
                bytes[at + 2] = (byte) r;
                return;
            }
            case FORMAT_RGB565:
            case FORMAT_RGB555:
            case FORMAT_GRAY16: {
                int v;
                if (format == FORMAT_RGB565) {
                    v = (r >> 3) << 11 | (g >> 2) << 5 | b >> 3;
                } else if (format == FORMAT_RGB555) {
                    v = (r >> 3) << 10 | (g >> 3) << 5 | b >> 3;
                } else {
                    v = (r * 299 + g * 587 + b * 114) / 1000 * 257;
                }
                int at = rowStart + x * 2;
                bytes[at] = (byte) v;
                bytes[at + 1] = (byte) (v >> 8);
                return;
            }
            default: {
                if (format == FORMAT_PARGB) {
                    r = r * a / 255;
                    g = g * a / 255;
                    b = b * a / 255;
                } else if (format == FORMAT_RGB32) {
                    a = 255;
                }
                int at = rowStart + x * 4;
                bytes[at] = (byte) b;
                bytes[at + 1] = (byte) g;
                bytes[at + 2] = (byte) r;
                bytes[at + 3] = (byte) a;
            }
        }
    }

    /** Reads the x-th sample of the row at rowStart, in the format, into the pixel at offset. */
    private void readSample(byte[] bytes, int rowStart, int x, int format, int offset) {
        if (isIndexed(format)) {
            int bits = getPixelFormatSize(format);
            int bitPos = x * bits;
            int shift = 8 - bits - bitPos % 8;
            int index = (bytes[rowStart + bitPos / 8] & 0xFF) >> shift & (1 << bits) - 1;
            if (indices != null) {
                indices[offset] = (byte) index;
            } else {
                PdfColor[] entries = paletteEntries != null ? paletteEntries : defaultPalette(format);
                argb[offset] = store(index < entries.length ? entries[index].toArgb() : 0xFF000000);
            }
            return;
        }
        int a = 255, r, g, b;
        switch (format) {
            case FORMAT_RGB24: {
                int at = rowStart + x * 3;
                b = bytes[at] & 0xFF;
                g = bytes[at + 1] & 0xFF;
                r = bytes[at + 2] & 0xFF;
                break;
            }
            case FORMAT_RGB565:
            case FORMAT_RGB555:
            case FORMAT_GRAY16: {
                int at = rowStart + x * 2;
                int v = bytes[at] & 0xFF | (bytes[at + 1] & 0xFF) << 8;
                if (format == FORMAT_RGB565) {
                    r = (v >> 11 & 0x1F) * 255 / 31;
                    g = (v >> 5 & 0x3F) * 255 / 63;
                    b = (v & 0x1F) * 255 / 31;
                } else if (format == FORMAT_RGB555) {
                    r = (v >> 10 & 0x1F) * 255 / 31;
                    g = (v >> 5 & 0x1F) * 255 / 31;
                    b = (v & 0x1F) * 255 / 31;
                } else {
                    r = g = b = v >> 8;
                }
                break;
            }
            default: {
                int at = rowStart + x * 4;
                b = bytes[at] & 0xFF;
                g = bytes[at + 1] & 0xFF;
                r = bytes[at + 2] & 0xFF;
                if (format != FORMAT_RGB32) {
                    a = bytes[at + 3] & 0xFF;
                }
                if (format == FORMAT_PARGB && a != 0) {
                    r = Math.min(255, r * 255 / a);
                    g = Math.min(255, g * 255 / a);
                    b = Math.min(255, b * 255 / a);
                }
            }
        }
        int color = a << 24 | r << 16 | g << 8 | b;
        if (indices != null) {
            indices[offset] = (byte) nearestIndex(color);
        } else {
            argb[offset] = store(color);
        }
    }

    /** A new bitmap of the rectangle's pixels, in the given pixel format. */
    public PdfBitmap4 copyRegionAs(Rectangle3 rect, int format) {
        PdfBitmap4 copy = new PdfBitmap4(rect.getWidth(), rect.getHeight(), format);
        copy.setResolution(getHorizontalResolution(), getVerticalResolution());
        if (paletteEntries != null && isIndexed(format)) {
            copy.paletteEntries = paletteEntries.clone();
        }
        BlockOptions source = lockBits(rect, 1, format);
        BlockOptions target = copy.lockBits(new Rectangle3(0, 0, rect.getWidth(), rect.getHeight()), 2, format);
        byte[] bytes = new byte[source.getStride() * source.getHeight()];
        BufferAccess.readBytes(source.getScan0(), bytes, 0, bytes.length);
        BufferAccess.writeBytes(bytes, 0, target.getScan0(), bytes.length);
        unlockBits(source);
        copy.unlockBits(target);
        return copy;
    }

    public PdfBitmap4 copyRegion(Rectangle3 rect) {
        return copyRegionAs(rect, pixelFormat);
    }

    /** A deep copy of the bitmap, palette and resolution included. */
    public Object deepClone() {
        return copyRegion(new Rectangle3(0, 0, width, height));
    }

    /**
     * Turns and flips the bitmap: the low two bits turn it by that many quarters
     * clockwise, bit 2 then flips it left to right (6 is thus a flip top to bottom).
     */
    public void rotateFlip(int type) {
        int quarters = type & 3;
        boolean flipX = (type & 4) != 0;
        int newWidth = quarters % 2 == 0 ? width : height;
        int newHeight = quarters % 2 == 0 ? height : width;
        int[] newArgb = argb == null ? null : new int[argb.length];
        byte[] newIndices = indices == null ? null : new byte[indices.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int nx, ny;
                switch (quarters) {
                    case 1: nx = height - 1 - y; ny = x; break;
                    case 2: nx = width - 1 - x; ny = height - 1 - y; break;
                    case 3: nx = y; ny = width - 1 - x; break;
                    default: nx = x; ny = y;
                }
                if (flipX) {
                    nx = newWidth - 1 - nx;
                }
                int from = y * width + x;
                int to = ny * newWidth + nx;
                if (newArgb != null) {
                    newArgb[to] = argb[from];
                } else {
                    newIndices[to] = indices[from];
                }
            }
        }
        argb = newArgb;
        indices = newIndices;
        width = newWidth;
        height = newHeight;
        if (quarters % 2 == 1) {
            setResolution(getVerticalResolution(), getHorizontalResolution());
        }
    }

    /**
     * The image flags: 2 where the format has alpha, then the colour space, 16 for
     * RGB or 64 for grey.
     */
    public int getFlags() {
        int flags = hasAlpha(pixelFormat) ? 2 : 0;
        return flags | (pixelFormat == FORMAT_GRAY16 ? 64 : 16);
    }

    @Override
    public String getSourceUri() {
        return sourceUri != null ? sourceUri : super.getSourceUri();
    }

    /** Records the file the image stands for. */
    public void setSourceUri(String uri) {
        this.sourceUri = uri;
    }

    /** The level of compression a later save uses where its format has one. */
    public void setCompression(int compression) {
        this.compression = compression;
    }

    public void setDpi(float dpiX, float dpiY) {
        setResolution(dpiX, dpiY);
    }

    public float getDpiX() {
        return getHorizontalResolution();
    }

    public float getDpiY() {
        return getVerticalResolution();
    }

    @Override
    public ByteSource2[] getSources() {
        return new ByteSource2[]{ImageKind.getDefault().getId()};
    }

    private static String formatName(PdfVersionProfile format) {
        if (format == null || format == PdfVersionProfile.getSecondaryInstance()) {
            return "png";
        }
        String name = format.toString().toLowerCase();
        return name.equals("jpeg") ? "jpg" : name.equals("icon") || name.equals("pnm") ? "png" : name;
    }

    @Override
    public void save(InputSource stream, PdfVersionProfile format) {
        writeAs(stream, formatName(format));
    }

    /** Writes the image as a file of the image I/O format of the name. */
    private void writeAs(InputSource stream, String name) {
        try {
            if (!ImageEncoder.write(toImage(), name, stream.openOutputStream())) {
                throw new IllegalStateException("No writer for the image format " + name);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void save(InputSource stream, FontEntry encoder, ParameterSet parameters) {
        if (encoder == null) {
            save(stream, rawFormat);
        } else {
            writeAs(stream, encoder.getBaseName());
        }
        beginFrames(stream);
    }

    @Override
    public void finishSave(ParameterSet parameters) {
    }

    public void writeTo(InputSource stream, PdfVersionProfile format) {
        save(stream, format);
    }

    /** Loads the image file of the stream in place of the bitmap's pixels. */
    public void loadFrom(InputSource stream, PdfVersionProfile format) {
        PdfBitmap4 loaded = new PdfBitmap4(stream, false, format);
        width = loaded.width;
        height = loaded.height;
        pixelFormat = loaded.pixelFormat;
        argb = loaded.argb;
        indices = loaded.indices;
        paletteEntries = loaded.paletteEntries;
        rawFormat = loaded.rawFormat;
    }

    @Override
    public void dispose() {
        locks.clear();
        lockModes.clear();
    }
}
