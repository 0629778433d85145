package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * One image of a GIF file (an image descriptor, its optional local colour table and its LZW coded
 * indices): where it stands in the logical screen, its pixels as ARGB colours, and the flags it
 * is written with. A frame read from a file takes its pixels from the LZW stream it is given.
 *
 * As the frame set that holds it counts them, {@link #getWidth()} gives the rows of the frame and
 * {@link #getHeight()} the pixels of a row; {@link #getRowOffset()} is the top of the frame and
 * {@link #getColumnOffset()} its left side. A region asked for runs over rows from its x and over
 * the pixels of a row from its y, and its pixels come row after row.
 */
public class Bitmap3 extends AbstractBitmapSurface implements ImageItem {
    private static final int MAX_CODES = 4096;
    private static final int MAX_CODE_BITS = 12;

    private LzwStream loader;
    private int left;
    private int top;
    private int width;
    private int height;
    private boolean sorted;
    private boolean interlaced;
    private byte bitsPerPixel;
    private int[] pixels;

    /** A blank frame of the given size at the top-left corner, without a colour table of its own. */
    public Bitmap3(int width, int height) {
        this(0, 0, width, height, null, false, false, (byte) 8);
    }

    public Bitmap3(int left, int top, int width, int height, ColorPalette palette, boolean sorted,
                   boolean interlaced, byte bitsPerPixel) {
        super(palette);
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.sorted = sorted;
        this.interlaced = interlaced;
        this.bitsPerPixel = bitsPerPixel;
        this.pixels = new int[width * height];
    }

    /** A frame read from a file: its pixels come from the LZW stream once it is initialized. */
    public Bitmap3(LzwStream loader, int left, int top, int width, int height, ColorPalette palette,
                   boolean sorted, boolean interlaced, byte bitsPerPixel) {
        this(left, top, width, height, palette, sorted, interlaced, bitsPerPixel);
        this.loader = loader;
    }

    /** The colour table a frame is drawn with: its own, else the file's. */
    public static ColorPalette selectPalette(ColorPalette local, ColorPalette global) {
        return local != null ? local : global;
    }

    /** Decodes the frame's pixels from its LZW stream; the file is left where it was. */
    public void initialize(ExifSerializer stream) {
        if (loader == null) {
            return;
        }
        long position = stream.getPosition();
        int[] decoded = loader.readPixels();
        System.arraycopy(decoded, 0, pixels, 0, Math.min(decoded.length, pixels.length));
        stream.setPosition(position);
    }

    public int getRowOffset() {
        return top;
    }

    public int getColumnOffset() {
        return left;
    }

    @Override
    public int getWidth() {
        return height;
    }

    @Override
    public int getHeight() {
        return width;
    }

    /** The bits of a colour index. */
    @Override
    public int getStride() {
        return bitsPerPixel;
    }

    /**
     * Rotates the frame by the quarter turns clockwise that the low two bits of the type give, then
     * mirrors it left to right where the type is 4 or more.
     */
    @Override
    public void setStride(int rotateFlipType) {
        throwIfDisposed();
        int turns = rotateFlipType & 3;
        boolean flip = (rotateFlipType & 4) != 0;
        int newWidth = turns % 2 == 0 ? width : height;
        int newHeight = turns % 2 == 0 ? height : width;
        int[] result = new int[pixels.length];
        for (int y = 0; y < newHeight; y++) {
            for (int x = 0; x < newWidth; x++) {
                int rx = flip ? newWidth - 1 - x : x;
                int sx;
                int sy;
                switch (turns) {
                    case 1:
                        sx = y;
                        sy = height - 1 - rx;
                        break;
                    case 2:
                        sx = width - 1 - rx;
                        sy = height - 1 - y;
                        break;
                    case 3:
                        sx = width - 1 - y;
                        sy = rx;
                        break;
                    default:
                        sx = rx;
                        sy = y;
                        break;
                }
                result[y * newWidth + x] = pixels[sy * width + sx];
            }
        }
        this.width = newWidth;
        this.height = newHeight;
        this.pixels = result;
    }

    /** Resizes the frame to the given pixels a row and rows, taking the nearest pixel. */
    @Override
    public void setPixelValue(int newWidth, int newHeight, int padAlpha) {
        throwIfDisposed();
        int[] result = new int[newWidth * newHeight];
        for (int y = 0; y < newHeight; y++) {
            int sy = Math.min(height - 1, (int) ((long) y * height / newHeight));
            for (int x = 0; x < newWidth; x++) {
                int sx = Math.min(width - 1, (int) ((long) x * width / newWidth));
                result[y * newWidth + x] = pixels[sy * width + sx];
            }
        }
        this.left = (int) ((long) left * newWidth / Math.max(1, width));
        this.top = (int) ((long) top * newHeight / Math.max(1, height));
        this.width = newWidth;
        this.height = newHeight;
        this.pixels = result;
    }

    @Override
    public int[] readPixelData(Rectangle region) {
        throwIfDisposed();
        int[] result = new int[region.getWidth() * region.getHeight()];
        int k = 0;
        for (int row = region.getX(); row < region.getX() + region.getWidth(); row++) {
            for (int column = region.getY(); column < region.getY() + region.getHeight(); column++) {
                result[k++] = pixels[row * width + column];
            }
        }
        return result;
    }

    @Override
    public void writeRows(Rectangle region, int[] values) {
        int k = 0;
        for (int row = region.getX(); row < region.getX() + region.getWidth(); row++) {
            for (int column = region.getY(); column < region.getY() + region.getHeight(); column++) {
                pixels[row * width + column] = values[k++];
            }
        }
    }

    /** Hands the pixels of the region to the sink, from its first point to the point past its last. */
    @Override
    public void readIntoSink(Rectangle region, RowSink sink) {
        sink.process(region, readPixelData(region), new IntPoint4(region.getX(), region.getY()),
                new IntPoint4(region.getX() + region.getWidth(), region.getY() + region.getHeight()));
    }

    /** The frame's own colour table, if it has one. */
    public ColorPalette getColorTable() {
        return getPaint();
    }

    /** Crops the frame to the region. */
    @Override
    public void setRegion(Rectangle region) {
        throwIfDisposed();
        int[] kept = readPixelData(region);
        this.top += region.getX();
        this.left += region.getY();
        this.height = region.getWidth();
        this.width = region.getHeight();
        this.pixels = kept;
    }

    /** The whole frame, as a region. */
    public Rectangle getLayout() {
        return getFont();
    }

    public void setPixels(Rectangle region, int[] values) {
        writeRegion(region, values);
    }

    /** The graphic control extension that stands right before the frame in its frame set. */
    public AccessPolicy getAccessPolicy() {
        if (!(getParent() instanceof FrameSet)) {
            return null;
        }
        ImageItem previous = null;
        for (ImageItem item : ((FrameSet) getParent()).getItems()) {
            if (item == this) {
                return previous instanceof AccessPolicy ? (AccessPolicy) previous : null;
            }
            previous = item;
        }
        return null;
    }

    @Override
    public boolean isReadable() {
        return true;
    }

    @Override
    public void applyStream(InputSource output) {
        writeTo(output);
    }

    /** Lets go of the file: the frame keeps the pixels it has decoded. */
    @Override
    public void detachStream() {
        loader = null;
    }

    /** Writes the image descriptor, the local colour table and the LZW coded indices. */
    @Override
    public void writeTo(InputSource output) {
        ColorPalette local = getPaint();
        ColorPalette palette = selectPalette(local,
                getParent() != null ? getParent().getPaint() : null);
        if (palette == null) {
            throw new FormatException2("A GIF frame needs a colour table");
        }
        output.writeByte((byte) 0x2C);
        writeShort(output, left);
        writeShort(output, top);
        writeShort(output, width);
        writeShort(output, height);
        int tableBits = 1;
        while ((1 << tableBits) < palette.getEntryCount() && tableBits < 8) {
            tableBits++;
        }
        int flags = (interlaced ? 0x40 : 0);
        if (local != null) {
            flags |= 0x80 | (sorted ? 0x20 : 0) | (tableBits - 1);
        }
        output.writeByte((byte) flags);
        if (local != null) {
            int[] colors = local.getArgbValues();
            byte[] table = new byte[3 << tableBits];
            for (int i = 0; i < colors.length && i < (1 << tableBits); i++) {
                table[i * 3] = (byte) (colors[i] >> 16);
                table[i * 3 + 1] = (byte) (colors[i] >> 8);
                table[i * 3 + 2] = (byte) colors[i];
            }
            output.write(table, 0, table.length);
        }
        int codeSize = Math.max(2, Math.max(bitsPerPixel, tableBits));
        output.writeByte((byte) codeSize);
        BufferCodec.writeChunked(encode(indices(palette), codeSize), output);
    }

    private static void writeShort(InputSource output, int value) {
        output.writeByte((byte) value);
        output.writeByte((byte) (value >> 8));
    }

    // The colour index of each pixel, in the order the rows are written.
    private int[] indices(ColorPalette palette) {
        int[] order = new int[height];
        if (interlaced) {
            int k = 0;
            int[][] passes = {{0, 8}, {4, 8}, {2, 4}, {1, 2}};
            for (int[] pass : passes) {
                for (int y = pass[0]; y < height; y += pass[1]) {
                    order[k++] = y;
                }
            }
        } else {
            for (int y = 0; y < height; y++) {
                order[y] = y;
            }
        }
        Map<Integer, Integer> known = new HashMap<Integer, Integer>();
        int[] result = new int[pixels.length];
        int k = 0;
        for (int y : order) {
            for (int x = 0; x < width; x++) {
                int argb = pixels[y * width + x];
                Integer index = known.get(argb);
                if (index == null) {
                    index = palette.getNearestArgbIndex(argb);
                    known.put(argb, index);
                }
                result[k++] = index;
            }
        }
        return result;
    }

    // GIF's variable-length LZW: codes from codeSize + 1 bits up to 12, packed from the low bit.
    private static byte[] encode(int[] indices, int codeSize) {
        LzwBits out = new LzwBits();
        int clear = 1 << codeSize;
        int end = clear + 1;
        int bits = codeSize + 1;
        int next = clear + 2;
        Map<Integer, Integer> table = new HashMap<Integer, Integer>();
        out.write(clear, bits);
        if (indices.length == 0) {
            out.write(end, bits);
            return out.toBytes();
        }
        int prefix = indices[0];
        for (int i = 1; i < indices.length; i++) {
            int symbol = indices[i];
            int key = (prefix << 8) | symbol;
            Integer code = table.get(key);
            if (code != null) {
                prefix = code;
                continue;
            }
            out.write(prefix, bits);
            if (next < MAX_CODES) {
                table.put(key, next++);
                if (next > (1 << bits) && bits < MAX_CODE_BITS) {
                    bits++;
                }
            } else {
                out.write(clear, bits);
                table.clear();
                next = clear + 2;
                bits = codeSize + 1;
            }
            prefix = symbol;
        }
        out.write(prefix, bits);
        out.write(end, bits);
        return out.toBytes();
    }

    private static final class LzwBits {
        private final java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        private int buffer;
        private int count;

        void write(int code, int bits) {
            buffer |= code << count;
            count += bits;
            while (count >= 8) {
                bytes.write(buffer & 0xFF);
                buffer >>>= 8;
                count -= 8;
            }
        }

        byte[] toBytes() {
            if (count > 0) {
                bytes.write(buffer & 0xFF);
                buffer = 0;
                count = 0;
            }
            return bytes.toByteArray();
        }
    }
}
