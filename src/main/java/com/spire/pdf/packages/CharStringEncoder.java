/*
 * Encodes a font's glyphs into three byte streams that the getters hand out. encodeGlyphs builds a
 * glyph record for each run-list segment and encodes them in list order. Headers, contour end
 * deltas and point flags go to glyphStream. When splitPushData is on, operands of leading push
 * instructions go to pushStream, and the remaining instruction bytes go to instructionStream. The
 * streams are never reset, so each call appends to what earlier calls wrote.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class CharStringEncoder {
    /**
     * True through the no-argument constructor; when false, writeBody copies instruction bytes
     * whole and records zero pushed values.
     */
    private final boolean splitPushData;
    private final ByteArrayOutputStream glyphStream;
    private final ByteArrayOutputStream pushStream;
    private final ByteArrayOutputStream instructionStream;

    public CharStringEncoder() {
        this(true);
    }

    public CharStringEncoder(boolean value) {
        splitPushData = value;
        glyphStream = new ByteArrayOutputStream();
        pushStream = new ByteArrayOutputStream();
        instructionStream = new ByteArrayOutputStream();
    }

    private void encodeGlyph(AbstractNodeRecord context) {
        try {
            // A null or zero-length glyph is written as a two-byte zero and nothing else; records
            // that are neither simple nor composite add no bytes.
            if (context == null || context.length() == 0) {
                writeShort(0);
            } else {
                if (context instanceof GlyphLocationTable) {
                    writeContours((GlyphLocationTable) context);
                } else if (context instanceof CompositeGlyph) {
                    writeComposite((CompositeGlyph) context);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(ErrorResources.decodeString(""), e);
        }
    }

    // Collects the operands of the leading push instructions; the rest is copied unchanged.
    private void encodeHints(AbstractNodeRecord glyphTable) throws IOException {
        int opIndex = 0;
        int charStringLength = glyphTable.getLength();
        AnnotationSettings charStringBytes = glyphTable.getBuffer();
        List<Integer> numbers = new ArrayList<Integer>();

        int type;
        while (opIndex + 1 < charStringLength) {
            int srcIndex = opIndex;
            int op = charStringBytes.readUnsignedByte(srcIndex);
            ++srcIndex;
            int number_count;
            int bytes_per_number;
            // Ops 176 to 191 carry (op & 7) + 1 values, one byte each when bit 3 is clear and two
            // otherwise: 178 gives three one-byte values, 185 two two-byte ones. Ops 64 and 65
            // read the count from the next byte, with widths 1 and 2. Any other op ends the scan.
            if (op != 64 && op != 65) {
                if (op < 176 || op >= 192) {
                    break;
                }

                number_count = (op & 7) + 1;
                bytes_per_number = ((op & 8) >> 3) + 1;
            } else {
                number_count = charStringBytes.readUnsignedByte(srcIndex);
                ++srcIndex;
                bytes_per_number = (op & 1) + 1;
            }

            // Stops rather than read values past the end; this op and everything after it then go
            // out as plain instruction bytes.
            if (opIndex + bytes_per_number * number_count > charStringLength) {
                break;
            }

            for (int i = 0; i < number_count; srcIndex += bytes_per_number) {
                if (bytes_per_number == 1) {
                    numbers.add(charStringBytes.readUnsignedByte(srcIndex));
                } else {
                    numbers.add(charStringBytes.getShort(srcIndex));
                }

                ++i;
            }
            opIndex = srcIndex;
        }

        // Example: bytes 178, 10, 20, 30, 5, 6 give values 10, 20, 30 and opIndex 4. The glyph
        // stream gets counts 3 and 2, the push stream the three values, and the instruction stream
        // bytes 5 and 6.
        type = numbers.size();
        int hintLength = charStringLength - opIndex;
        writeCount(glyphStream, type);
        writeCount(glyphStream, hintLength);
        writeOperandList(pushStream, numbers);
        if (hintLength > 0) {
            charStringBytes.slice(opIndex).writeTo(instructionStream);
        }
    }

    // Runs of equal values at every second position are written as a single marker byte.
    private void writeOperandList(OutputStream stream, List<Integer> operands) throws IOException {
        int size = operands.size();
        int num_omitted = 0;

        int bits;
        int op;
        int value;
        // num_omitted is a bit queue shifted right after each position, and an odd value skips
        // that position. 251 stands for this value and the one two places on; 252 stands for this
        // value and those two and four places on. Each of these equals the value two places back,
        // and the positions in between are still written. Example: 7, 1, 7, 2, 7 is written as 7,
        // 1, 251, 2.
        for (bits = 0; bits < size; bits = op) {
            if ((num_omitted & 1) == 0) {
                value = operands.get(bits).intValue();
                if (num_omitted == 0 && bits >= 2 && bits + 2 < size && value == operands.get(bits - 2).intValue() && value == operands.get(bits + 2).intValue()) {
                    if (bits + 4 < size && value == operands.get(bits + 4).intValue()) {
                        num_omitted = 20;
                        stream.write(252);
                    } else {
                        num_omitted = 4;
                        stream.write(251);
                    }
                } else {
                    writeNumber(stream, operands.get(bits).intValue());
                }
            }

            ++bits;
            op = bits;
            num_omitted >>= 1;
        }

    }

    private void writeShort(int value) {
        // Writes the low 16 bits high byte first, so 65535 gives 255, 255.
        glyphStream.write(value >> 8);
        glyphStream.write(value & 255);
    }

    public static void writeCount(OutputStream stream, int count) throws IOException {
        if (count < 0) {
            throw new IllegalArgumentException();
        } else {
            // Example: 100 is one byte; 300 becomes 255, 47; 600 becomes 254, 94; 1000 becomes
            // 253, 3, 232.
            if (count < 253) {
                stream.write((byte) count);
            } else if (count < 506) {
                stream.write(255);
                stream.write((byte) (count - 253));
            } else if (count < 762) {
                stream.write(254);
                stream.write((byte) (count - 506));
            } else {
                stream.write(253);
                stream.write((byte) (count >> 8));
                stream.write((byte) (count & 255));
            }

        }
    }

    private void writeContours(GlyphLocationTable glyph) throws IOException {
        int contour_count = glyph.getRootValue();
        writeShort(contour_count);

        int i;
        int i1;
        // End points go out as differences: the first contour gives its length minus one, later
        // ones their length, so contours of 4 and 3 points give 3 and 3.
        for (i1 = 0; i1 < contour_count; ++i1) {
            writeCount(glyphStream, glyph.getContourLength(i1) - (i1 == 0 ? 1 : 0));
        }

        // Coordinate bytes are gathered apart and appended after every flag byte, so the glyph
        // stream holds all flags before any coordinates.
        ByteArrayOutputStream pointStream = new ByteArrayOutputStream();
        i1 = 0;
        // Deltas run on across contours, starting from the origin.
        int prev_x = 0;
        int prev_y = 0;

        while (i1 < contour_count) {
            int point_count = glyph.getContourLength(i1);
            i = 0;

            while (i < point_count) {
                int x = glyph.getX(i1, i);
                int y = glyph.getY(i1, i);
                writeMove(pointStream, glyph.isOnCurve(i1, i), x - prev_x, y - prev_y);
                prev_x = x;
                prev_y = y;
                ++i;
            }

            ++i1;
        }

        pointStream.writeTo(glyphStream);
        if (contour_count > 0) {
            writeBody(glyph);
        }

    }

    private void writeComposite(CompositeGlyph glyph) throws IOException {
        // 65535 takes the place of a contour count and marks the glyph as composite.
        writeShort(65535);
        writeShort(glyph.getColumnCount());
        writeShort(glyph.getRowCount());
        writeShort(glyph.getStyleIndex());
        writeShort(glyph.getSizeValue());
        boolean instructionPresence = false;

        for (int i = 0; i < glyph.getComponentCount(); ++i) {
            int options = glyph.getComponentFlags(i);
            writeShort(options);
            // Reassigned for each component, so only the last component's bit 256 decides whether
            // instructions follow.
            instructionPresence = (options & 256) != 0;
            writeShort(glyph.getComponentGlyphIndex(i));
            // Bit 1 of the flags selects two-byte arguments; when clear, each argument is one
            // byte.
            if ((options & 1) == 0) {
                glyphStream.write(glyph.getComponentArg1(i));
                glyphStream.write(glyph.getComponentArg2(i));
            } else {
                writeShort(glyph.getComponentArg1(i));
                writeShort(glyph.getComponentArg2(i));
            }

            if (glyph.getScaleSize(i) != 0) {
                try {
                    glyphStream.write(glyph.getComponentBytes(i));
                } catch (IOException e) {
                    // ignored: the scale bytes are skipped
                }
            }
        }

        if (instructionPresence) {
            writeBody(glyph);
        }

    }

    public static void writeNumber(OutputStream stream, int number) throws IOException {
        int x = Math.abs(number);
        // Negative numbers get a 250 prefix before the magnitude. Example: -300 becomes 250, 255,
        // 50; 600 becomes 254, 100; 1000 becomes 253, 3, 232.
        if (number < 0) {
            stream.write(250);
        }

        if (x < 250) {
            stream.write((byte) x);
        } else if (x < 500) {
            stream.write(255);
            x -= 250;
            stream.write((byte) x);
        } else if (x < 756) {
            stream.write(254);
            x -= 500;
            stream.write((byte) x);
        } else {
            stream.write(253);
            stream.write((byte) (x >> 8));
            stream.write((byte) (x & 255));
        }

    }

    private void writeBody(AbstractNodeRecord charobj) throws IOException {
        if (splitPushData) {
            encodeHints(charobj);
        } else {
            // Without splitting, the push count is zero and the whole instruction block is copied.
            int hintlen = charobj.getLength();
            writeCount(glyphStream, 0);
            writeCount(glyphStream, hintlen);
            if (hintlen > 0) {
                charobj.getBuffer().writeTo(instructionStream);
            }
        }

    }

    public byte[] getGlyphStreamBytes() {
        return glyphStream.toByteArray();
    }

    public byte[] getPushStreamBytes() {
        return pushStream.toByteArray();
    }

    public byte[] getInstructionStreamBytes() {
        return instructionStream.toByteArray();
    }

    /** Encodes the glyphs of the font: the same as {@link #encodeGlyphs}. */
    public void read(Document2 node) {
        encodeGlyphs(node);
    }

    /** The glyph stream, which stands as the compressed font's glyph table. */
    public byte[] getTableData() {
        return getGlyphStreamBytes();
    }

    /** The push stream, the second block of the compressed font. */
    public byte[] getCharacterStrings() {
        return getPushStreamBytes();
    }

    /** The instruction stream, the third block of the compressed font. */
    public byte[] getGlobalSubroutines() {
        return getInstructionStreamBytes();
    }

    public void encodeGlyphs(Document2 node) {
        RunList list = (RunList) node.getTable(FontKeys.RUN_LIST);
        int count = list.getCount();
        CellCollection nodes = (CellCollection) node.getTable(FontKeys.CELL_COLLECTION);

        for (int i = 0; i < count; ++i) {
            AbstractNodeRecord component = nodes.createCell(list.getSegmentStart(i), list.getSegmentLength(i));
            encodeGlyph(component);
        }

    }

    // The flag byte goes to the glyph stream, the coordinate bytes to the given stream.
    public void writeMove(OutputStream stream, boolean onCurve, int dx, int dy) throws IOException {
        int opcode;
        // Bit 128 marks off-curve points; the rest of the flag picks one of six coordinate
        // layouts. Each sign bit is 1 for a non-negative delta.
        if (!onCurve) {
            opcode = 128;
        } else {
            opcode = 0;
        }

        int adx = Math.abs(dx);
        int ady = Math.abs(dy);
        int signx = dx < 0 ? 0 : 1;
        int signy = dy < 0 ? 0 : 1;
        int dydx = signx + 2 * signy;
        // Vertical moves under 1280 give flags 0 to 9 and one byte: dx 0, dy -300 gives flag 2 and
        // byte 44.
        if (adx == 0 && ady < 1280) {
            glyphStream.write(opcode + ((ady & 3840) >> 7) + signy);
            stream.write(ady & 255);
        } else if (dy == 0 && adx < 1280) {
            glyphStream.write(opcode + 10 + ((adx & 3840) >> 7) + signx);
            stream.write(adx & 255);
        } else if (adx < 65 && ady < 65) {
            glyphStream.write(opcode + 20 + ((adx - 1) & 48) + (((ady - 1) & 48) >> 2) + dydx);
            stream.write(((adx - 1) & 15) << 4 | ((ady - 1) & 15));
        } else if (adx < 769 && ady < 769) {
            glyphStream.write(opcode + 84 + (((adx - 1) & 768) >> 8) * 12 + (((ady - 1) & 768) >> 6) + dydx);
            stream.write((adx - 1) & 255);
            stream.write((ady - 1) & 255);
        } else if (adx < 4096 && ady < 4096) {
            glyphStream.write(opcode + 120 + dydx);
            stream.write(adx >> 4);
            stream.write((adx & 15) << 4 | ady >> 8);
            stream.write(ady & 255);
        } else {
            glyphStream.write(opcode + 124 + dydx);
            stream.write(adx >> 8);
            stream.write(adx & 255);
            stream.write(ady >> 8);
            stream.write(ady & 255);
        }

    }
}
