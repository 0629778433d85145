package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * The image data of a GIF frame (GIF89a, 22 and Appendix F): the LZW coded colour indices that
 * stand in data sub-blocks after the minimum code size, decoded into the frame's pixels, row after
 * row, each the ARGB colour its index has in the colour table. An interlaced frame's rows come in
 * four passes (every eighth row from 0, every eighth from 4, every fourth from 2, every second
 * from 1) and are put back in their places.
 */
public class LzwStream {
    private static final int MAX_CODES = 4096;
    private static final int MAX_CODE_BITS = 12;

    private final ExifSerializer stream;
    private final long dataStart;
    private final boolean interlaced;
    private final ColorPalette palette;
    private final int width;
    private final int height;
    private final int codeSize;

    public LzwStream(ExifSerializer stream, long dataStart, boolean interlaced, ColorPalette palette,
                     int width, int height, int codeSize) {
        this.stream = stream;
        this.dataStart = dataStart;
        this.interlaced = interlaced;
        this.palette = palette;
        this.width = width;
        this.height = height;
        this.codeSize = codeSize;
    }

    /** The ARGB colours of the frame's pixels, row after row; pixels the data leaves out are 0. */
    public int[] readPixels() {
        int[] indices = decode(readSubBlocks(), width * height);
        int[] pixels = new int[width * height];
        int entries = palette != null ? palette.getEntryCount() : 0;
        int row = 0;
        int pass = 0;
        int step = interlaced ? 8 : 1;
        for (int r = 0; r < height; r++) {
            if (row >= height) {
                int[] starts = {0, 4, 2, 1};
                int[] steps = {8, 8, 4, 2};
                do {
                    pass++;
                    row = starts[pass];
                    step = steps[pass];
                } while (row >= height);
            }
            for (int x = 0; x < width; x++) {
                int index = indices[r * width + x];
                pixels[row * width + x] = index >= 0 && index < entries ? palette.getArgb(index) : 0;
            }
            row += step;
        }
        return pixels;
    }

    /** The bytes of the data sub-blocks, up to the empty block that ends them. */
    private byte[] readSubBlocks() {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        stream.setPosition(dataStart);
        byte[] block = new byte[255];
        while (true) {
            int size = stream.read();
            if (size <= 0) {
                break;
            }
            int read = 0;
            while (read < size) {
                int n = stream.read(block, read, size - read);
                if (n <= 0) {
                    break;
                }
                read += n;
            }
            data.write(block, 0, read);
            if (read < size) {
                break;
            }
        }
        return data.toByteArray();
    }

    /** Decodes the LZW codes into colour indices, at most count of them; the rest stay -1. */
    private int[] decode(byte[] data, int count) {
        int[] indices = new int[count];
        java.util.Arrays.fill(indices, -1);
        int clear = 1 << codeSize;
        int endOfInformation = clear + 1;
        int[] prefix = new int[MAX_CODES];
        byte[] suffix = new byte[MAX_CODES];
        byte[] stack = new byte[MAX_CODES + 1];
        for (int i = 0; i < clear && i < MAX_CODES; i++) {
            suffix[i] = (byte) i;
        }
        int codeLength = codeSize + 1;
        int next = clear + 2;
        int old = -1;
        int first = 0;
        int written = 0;
        int bitBuffer = 0;
        int bitCount = 0;
        int position = 0;
        while (written < count) {
            while (bitCount < codeLength && position < data.length) {
                bitBuffer |= (data[position++] & 0xFF) << bitCount;
                bitCount += 8;
            }
            if (bitCount < codeLength) {
                break;
            }
            int code = bitBuffer & ((1 << codeLength) - 1);
            bitBuffer >>>= codeLength;
            bitCount -= codeLength;
            if (code == clear) {
                codeLength = codeSize + 1;
                next = clear + 2;
                old = -1;
                continue;
            }
            if (code == endOfInformation) {
                break;
            }
            if (old == -1) {
                if (code >= clear) {
                    break;
                }
                indices[written++] = code;
                old = code;
                first = code;
                continue;
            }
            if (code > next) {
                break;
            }
            int in = code;
            int top = 0;
            if (code == next) {
                stack[top++] = (byte) first;
                code = old;
            }
            while (code >= clear) {
                stack[top++] = suffix[code];
                code = prefix[code];
            }
            first = suffix[code] & 0xFF;
            stack[top++] = (byte) first;
            while (top > 0 && written < count) {
                indices[written++] = stack[--top] & 0xFF;
            }
            if (next < MAX_CODES) {
                prefix[next] = old;
                suffix[next] = (byte) first;
                next++;
                if (next == (1 << codeLength) && codeLength < MAX_CODE_BITS) {
                    codeLength++;
                }
            }
            old = in;
        }
        return indices;
    }
}
