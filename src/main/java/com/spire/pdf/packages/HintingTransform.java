package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * Rebuilds the glyph table of a font compressed with MicroType Express (its compact table
 * format) as TrueType glyf and loca tables. Each glyph of the compact table gives its contour
 * count; a simple glyph then its contours' point counts, a flag byte a point (on-curve bit and
 * the kind of its coordinate triplet) and the triplets' bytes; a composite glyph its bounding
 * box and components as they stand. A glyph program is split in two: its leading push numbers,
 * coded with the hop codes in the push data, and the rest of its instructions, which follow in
 * the instruction data; they are joined again here, the numbers pushed by push instructions.
 * The bounding box of a simple glyph is worked out from its points; the loca offsets are long.
 */
public final class HintingTransform {

    private HintingTransform() {
    }

    /** Puts the rebuilt glyf and loca tables into the font, its head table set to long offsets. */
    public static void apply(EntryTableWriter font, byte[] glyphTable, byte[] pushData, byte[] instructions, HeadTable head) {
        Cursor glyphs = new Cursor(glyphTable);
        ByteArrayOutputStream locaOffsets = new ByteArrayOutputStream();
        byte[] glyf = decodeGlyphs(glyphs, new Cursor(pushData), new Cursor(instructions), locaOffsets);
        font.put("glyf", glyf);
        font.put("loca", locaOffsets.toByteArray());
        head.indexToLocFormat = 1;
    }

    /** The glyphs, one after another to the end of the glyph data, each padded to four bytes. */
    private static byte[] decodeGlyphs(Cursor glyphs, Cursor push, Cursor code, ByteArrayOutputStream loca) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (glyphs.remaining() > 0) {
            writeInt(loca, out.size());
            int contours = glyphs.readS16();
            if (contours > 0) {
                writeSimpleGlyph(out, contours, glyphs, push, code);
            } else if (contours == -1) {
                writeCompositeGlyph(out, glyphs, push, code);
            } else if (contours != 0) {
                throw new IllegalArgumentException("bad contour count " + contours);
            }
            while ((out.size() & 3) != 0) {
                out.write(0);
            }
        }
        writeInt(loca, out.size());
        return out.toByteArray();
    }

    private static void writeSimpleGlyph(ByteArrayOutputStream out, int contours, Cursor glyphs, Cursor push, Cursor code) {
        int[] endPoints = new int[contours];
        int last = -1;
        for (int c = 0; c < contours; c++) {
            last += glyphs.read255UShort() + (c == 0 ? 1 : 0);
            endPoints[c] = last;
        }
        int points = last + 1;
        int[] flags = new int[points];
        for (int i = 0; i < points; i++) {
            flags[i] = glyphs.readU8();
        }
        int[] xs = new int[points];
        int[] ys = new int[points];
        int x = 0;
        int y = 0;
        for (int i = 0; i < points; i++) {
            int[] delta = readTriplet(flags[i] & 0x7F, glyphs);
            x += delta[0];
            y += delta[1];
            xs[i] = x;
            ys[i] = y;
        }
        byte[] instructions = readInstructions(glyphs, push, code);

        int xMin = 0;
        int yMin = 0;
        int xMax = 0;
        int yMax = 0;
        for (int i = 0; i < points; i++) {
            if (i == 0 || xs[i] < xMin) {
                xMin = xs[i];
            }
            if (i == 0 || xs[i] > xMax) {
                xMax = xs[i];
            }
            if (i == 0 || ys[i] < yMin) {
                yMin = ys[i];
            }
            if (i == 0 || ys[i] > yMax) {
                yMax = ys[i];
            }
        }
        writeShort(out, contours);
        writeShort(out, xMin);
        writeShort(out, yMin);
        writeShort(out, xMax);
        writeShort(out, yMax);
        for (int c = 0; c < contours; c++) {
            writeShort(out, endPoints[c]);
        }
        writeShort(out, instructions.length);
        out.write(instructions, 0, instructions.length);
        ByteArrayOutputStream xBytes = new ByteArrayOutputStream();
        ByteArrayOutputStream yBytes = new ByteArrayOutputStream();
        int prevX = 0;
        int prevY = 0;
        for (int i = 0; i < points; i++) {
            int flag = (flags[i] & 0x80) == 0 ? 0x01 : 0;
            int dx = xs[i] - prevX;
            int dy = ys[i] - prevY;
            prevX = xs[i];
            prevY = ys[i];
            if (dx == 0) {
                flag |= 0x10;
            } else if (dx >= -255 && dx <= 255) {
                flag |= dx > 0 ? 0x12 : 0x02;
                xBytes.write(Math.abs(dx));
            } else {
                writeShort(xBytes, dx);
            }
            if (dy == 0) {
                flag |= 0x20;
            } else if (dy >= -255 && dy <= 255) {
                flag |= dy > 0 ? 0x24 : 0x04;
                yBytes.write(Math.abs(dy));
            } else {
                writeShort(yBytes, dy);
            }
            out.write(flag);
        }
        out.write(xBytes.toByteArray(), 0, xBytes.size());
        out.write(yBytes.toByteArray(), 0, yBytes.size());
    }

    /**
     * The move to a point: which of its coordinates change, their bytes and signs are given by
     * the point's flag (less its on-curve bit), the bytes following all the flags of the glyph.
     */
    private static int[] readTriplet(int flag, Cursor in) {
        int dx;
        int dy;
        boolean xPositive;
        boolean yPositive;
        if (flag < 10) {
            dx = 0;
            dy = ((flag >> 1) << 8) | in.readU8();
            xPositive = true;
            yPositive = (flag & 1) != 0;
        } else if (flag < 20) {
            dx = (((flag - 10) >> 1) << 8) | in.readU8();
            dy = 0;
            xPositive = ((flag - 10) & 1) != 0;
            yPositive = true;
        } else if (flag < 84) {
            int f = flag - 20;
            int b = in.readU8();
            dx = (((f >> 4) << 4) | (b >> 4)) + 1;
            dy = ((((f >> 2) & 3) << 4) | (b & 15)) + 1;
            xPositive = (f & 1) != 0;
            yPositive = (f & 2) != 0;
        } else if (flag < 120) {
            int f = flag - 84;
            dx = (((f / 12) << 8) | in.readU8()) + 1;
            dy = ((((f % 12) >> 2) << 8) | in.readU8()) + 1;
            xPositive = (f & 1) != 0;
            yPositive = (f & 2) != 0;
        } else if (flag < 124) {
            int b0 = in.readU8();
            int b1 = in.readU8();
            int b2 = in.readU8();
            dx = (b0 << 4) | (b1 >> 4);
            dy = ((b1 & 15) << 8) | b2;
            xPositive = ((flag - 120) & 1) != 0;
            yPositive = ((flag - 120) & 2) != 0;
        } else {
            dx = in.readU16();
            dy = in.readU16();
            xPositive = ((flag - 124) & 1) != 0;
            yPositive = ((flag - 124) & 2) != 0;
        }
        return new int[] {xPositive ? dx : -dx, yPositive ? dy : -dy};
    }

    private static void writeCompositeGlyph(ByteArrayOutputStream out, Cursor glyphs, Cursor push, Cursor code) {
        writeShort(out, -1);
        for (int i = 0; i < 4; i++) {
            writeShort(out, glyphs.readS16());
        }
        int flags;
        do {
            flags = glyphs.readU16();
            writeShort(out, flags);
            writeShort(out, glyphs.readU16());
            int size = (flags & 0x0001) != 0 ? 4 : 2;
            if ((flags & 0x0008) != 0) {
                size += 2;
            } else if ((flags & 0x0040) != 0) {
                size += 4;
            } else if ((flags & 0x0080) != 0) {
                size += 8;
            }
            for (int i = 0; i < size; i++) {
                out.write(glyphs.readU8());
            }
        } while ((flags & 0x0020) != 0);
        if ((flags & 0x0100) != 0) {
            byte[] instructions = readInstructions(glyphs, push, code);
            writeShort(out, instructions.length);
            out.write(instructions, 0, instructions.length);
        }
    }

    /**
     * A glyph program: its count of push numbers and the length of the rest, the numbers pushed
     * again by push instructions, then the rest of the instructions as they were.
     */
    private static byte[] readInstructions(Cursor glyphs, Cursor push, Cursor code) {
        int pushCount = glyphs.read255UShort();
        int codeSize = glyphs.read255UShort();
        int[] values = new int[pushCount];
        int i = 0;
        while (i < pushCount) {
            int b = push.peekU8();
            if (b == 251 || b == 252) {
                // hop codes: the value two places back, around one (or two) numbers of their own
                push.readU8();
                int repeated = values[i - 2];
                values[i++] = repeated;
                values[i++] = readPushNumber(push);
                values[i++] = repeated;
                if (b == 252) {
                    values[i++] = readPushNumber(push);
                    values[i++] = repeated;
                }
            } else {
                values[i++] = readPushNumber(push);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        i = 0;
        while (i < pushCount) {
            boolean bytes = values[i] >= 0 && values[i] <= 255;
            int j = i;
            while (j < pushCount && j - i < 255 && (values[j] >= 0 && values[j] <= 255) == bytes) {
                j++;
            }
            int n = j - i;
            if (n <= 8) {
                out.write((bytes ? 0xB0 : 0xB8) + n - 1);
            } else {
                out.write(bytes ? 0x40 : 0x41);
                out.write(n);
            }
            for (int k = i; k < j; k++) {
                if (bytes) {
                    out.write(values[k]);
                } else {
                    writeShort(out, values[k]);
                }
            }
            i = j;
        }
        for (int k = 0; k < codeSize; k++) {
            out.write(code.readU8());
        }
        return out.toByteArray();
    }

    /** A push number: a byte below 250, or a sign byte (250) and a word (253) or a byte above 500 (254) or 250 (255). */
    private static int readPushNumber(Cursor in) {
        int b = in.readU8();
        boolean negative = b == 250;
        if (negative) {
            b = in.readU8();
        }
        int value;
        if (b == 253) {
            value = in.readU16();
        } else if (b == 254) {
            value = 500 + in.readU8();
        } else if (b == 255) {
            value = 250 + in.readU8();
        } else {
            value = b;
        }
        return negative ? -value : value;
    }

    private static int readU16(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write((value >> 8) & 0xFF);
        out.write(value & 0xFF);
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        writeShort(out, value >>> 16);
        writeShort(out, value);
    }

    /** Reads big-endian values from a byte array. */
    private static final class Cursor {
        private final byte[] data;
        private int position;

        Cursor(byte[] data) {
            this.data = data;
        }

        int remaining() {
            return data.length - position;
        }

        int peekU8() {
            return data[position] & 0xFF;
        }

        int readU8() {
            return data[position++] & 0xFF;
        }

        int readU16() {
            int value = HintingTransform.readU16(data, position);
            position += 2;
            return value;
        }

        int readS16() {
            return (short) readU16();
        }

        /** A count: a byte below 253, or 255 and a byte above 253, 254 and a byte above 506, 253 and a word. */
        int read255UShort() {
            int b = readU8();
            if (b == 253) {
                return readU16();
            } else if (b == 254) {
                return 506 + readU8();
            } else if (b == 255) {
                return 253 + readU8();
            }
            return b;
        }
    }
}
