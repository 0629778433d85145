/*
 * Builds one little-endian binary record from a font document. It first writes the font through
 * FontFileFactory and reads four name strings, then allocates a buffer of the size
 * computeTableLength gives. Into it go a fixed header, fields copied from the HeaderView and
 * FontHeaderTable tables, the four names each with a 16-bit length, and last the payload. Every
 * write helper returns the bytes it wrote, and buildFont adds that to its offset, so the order of
 * the calls fixes the layout.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class FontFileWriter {

    /**
     * Fixed values written verbatim at set places in the layout.
     */
    private static final short SHORT_MARKER = 0x504c;
    private static final long MAGIC_VALUE = 0x50475342L;
    private static final long ZERO_LONG_A = 0L;
    private static final long ZERO_LONG_B = 0L;
    private static final short ZERO_SHORT = 0;
    private static final byte ONE_BYTE = 1;
    private static final long FLAGS_VALUE = 0x00020002L;
    private static final long EXTRA_FLAG_BIT = 4L;
    /**
     * Fetched from FontFileFactory.getInstance once per writer and used for every buildFont call.
     */
    private final FontFileFactory writer;
    private final boolean includeExtra;

    public FontFileWriter() {
        this(false);
    }

    public FontFileWriter(boolean includeExtra) {
        writer = FontFileFactory.getInstance();
        this.includeExtra = includeExtra;
    }

    private byte[] swapByteOrder(byte[] input) {
        // Null becomes an empty array; otherwise the caller's array is changed in place and
        // returned.
        byte[] data = input == null ? new byte[]{} : input;
        byte t;
        // Swaps each adjacent byte pair, flipping the byte order of 16-bit units: {0x00, 0x41}
        // becomes {0x41, 0x00}.
        for (int i = 0; i < data.length;) {
            t = data[i];
            data[i] = data[i + 1];
            i++;
            data[i] = t;
            i++;
        }
        return data;
    }

    private long computeTableLength(
            final int a, final int b, final int c, final int d, final int e) {
        // A fixed 120 bytes plus the four name lengths and the payload length: names of 10, 12, 20
        // and 30 bytes with a 1000-byte payload give 120 + 1072 = 1192.
        return 20 + 100 + (1 * a) + (1 * b) + (1 * c) + (1 * d) + (1 * e);
    }

    private int writeHeadTable(int offset, HeaderView nx, ByteBuffer3 buffer) {
        byte[] bytes = nx.getBytesAt32();
        // Copies every byte getBytesAt32 returns and reports that count.
        return buffer.putBytesRange(offset, bytes, 0, bytes.length);
    }

    private int writeTable(int offset, byte[] data, ByteBuffer3 buffer) {
        int charsWritten;
        int totalCharsWritten = 0;

        // A 16-bit length comes first, so the method returns 2 + data.length.
        charsWritten = buffer.putShortLittleEndian(offset, (short) data.length);
        totalCharsWritten += charsWritten;
        offset += charsWritten;

        charsWritten = buffer.putBytesRange(offset, data, 0, data.length);
        totalCharsWritten += charsWritten;
        offset += charsWritten;

        return totalCharsWritten;
    }

    private int writePadding(int offset, ByteBuffer3 buffer) {
        int charsWritten;
        int totalCharsWritten = 0;

        // Two zero bytes.
        charsWritten = buffer.putShortLittleEndian(offset, ZERO_SHORT);
        totalCharsWritten += charsWritten;
        offset += charsWritten;

        return totalCharsWritten;
    }

    private int writeNameTable(int offset, HeaderView nx, ByteBuffer3 buffer) {
        int charsWritten;
        int totalCharsWritten = 0;

        // Four 32-bit fields copied from the header view, 16 bytes in all.
        charsWritten = buffer.putIntLittleEndian(offset, nx.getLongAt42());
        totalCharsWritten += charsWritten;
        offset += charsWritten;

        charsWritten = buffer.putIntLittleEndian(offset, nx.getLongAt46());
        totalCharsWritten += charsWritten;
        offset += charsWritten;

        charsWritten = buffer.putIntLittleEndian(offset, nx.getLongAt50());
        totalCharsWritten += charsWritten;
        offset += charsWritten;

        charsWritten = buffer.putIntLittleEndian(offset, nx.getLongAt54());
        totalCharsWritten += charsWritten;
        offset += charsWritten;

        return totalCharsWritten;
    }

    private int writeZeroTables(int offset, ByteBuffer3 buffer) {
        int charsWritten;
        int totalCharsWritten = 0;

        // Sixteen zero bytes, as four 32-bit zeros.
        for (int i = 0; i < 4; i++) {
            charsWritten = buffer.putIntLittleEndian(offset, ZERO_LONG_A);
            totalCharsWritten += charsWritten;
            offset += charsWritten;
        }

        return totalCharsWritten;
    }

    private int writeCmapTable(int offset, HeaderView nx, ByteBuffer3 buffer) {
        int charsWritten;
        int totalCharsWritten = 0;

        // With getIntAt0 at 1 or more, two header fields are copied; otherwise the fixed pair 1, 0
        // is written. Either way 8 bytes are written.
        if (nx.getIntAt0() >= 1) {
            charsWritten = buffer.putIntLittleEndian(offset, nx.getLongAt78());
            totalCharsWritten += charsWritten;
            offset += charsWritten;

            charsWritten = buffer.putIntLittleEndian(offset, nx.getLongAt82());
            totalCharsWritten += charsWritten;
            offset += charsWritten;

        } else {
            charsWritten = buffer.putIntLittleEndian(offset, 1L);
            totalCharsWritten += charsWritten;
            offset += charsWritten;

            charsWritten = buffer.putIntLittleEndian(offset, 0L);
            totalCharsWritten += charsWritten;
            offset += charsWritten;
        }

        return totalCharsWritten;
    }

    private ByteBuffer3 createOutput(final int totalLength) {
        return ByteBuffer3.allocate(totalLength);
    }

    public ByteBuffer3 buildFont(Document2 doc) throws IOException {
        byte[] objectData;
        byte[] extraData;
        long extraFlags;
        {
            ByteArrayOutputStream writerOut = new ByteArrayOutputStream();
            this.writer.writeFont(doc, writerOut);
            objectData = writerOut.toByteArray();
            // The payload is the factory output unless includeExtra replaces it below.
            extraData = objectData;
        }
        byte[] fontFamilyBytes;
        byte[] styleBytes;
        byte[] versionBytes;
        byte[] fullNameBytes;
        {
            ItemSource2 source = (ItemSource2) doc.getTable(FontKeys.ITEM_SOURCE_KEY);

            // All four names use platform 3, encoding 1 and language 1033, with IDs 1, 2, 5 and 4
            // for family, style, version and full name.
            fontFamilyBytes = swapByteOrder(source.getNameBytes(3, 1, 1033, 1));
            styleBytes = swapByteOrder(source.getNameBytes(3, 1, 1033, 2));
            versionBytes = swapByteOrder(source.getNameBytes(3, 1, 1033, 5));
            fullNameBytes = swapByteOrder(source.getNameBytes(3, 1, 1033, 4));
        }
        extraFlags = 0;
        // Swaps in BinaryDocumentWriter's serialization as the payload and sets bit 4 in the flags
        // field.
        if (includeExtra) {
            BinaryDocumentWriter writerX = new BinaryDocumentWriter();
            extraData = writerX.serialize(doc);
            extraFlags |= EXTRA_FLAG_BIT;
        }

        // The buffer is sized once up front; the offsets that follow must stay within this total.
        ByteBuffer3 buffer = createOutput((int) computeTableLength(
                fontFamilyBytes.length,
                styleBytes.length,
                versionBytes.length,
                fullNameBytes.length,
                extraData.length
        ));
        int offset = 0;
        int charsWritten;

        {
            HeaderView mx = (HeaderView) doc.getTable(FontKeys.HEADER_KEY);

            // The first field repeats the same total used for the allocation.
            charsWritten = buffer.putIntLittleEndian(offset, computeTableLength(
                    fontFamilyBytes.length,
                    styleBytes.length,
                    versionBytes.length,
                    fullNameBytes.length,
                    extraData.length
            ));
            offset += charsWritten;
            // Then the payload length, the constant flags and the 0-or-4 extra flags, 4 bytes
            // each.
            charsWritten = buffer.putIntLittleEndian(offset, extraData.length);
            offset += charsWritten;
            charsWritten = buffer.putIntLittleEndian(offset, FLAGS_VALUE);
            offset += charsWritten;
            charsWritten = buffer.putIntLittleEndian(offset, extraFlags);
            offset += charsWritten;

            charsWritten = writeHeadTable(offset, mx, buffer);
            offset += charsWritten;
            charsWritten = buffer.putByte(offset, ONE_BYTE);
            offset += charsWritten;
            int intAt62 = mx.getIntAt62();
            // Only the low bit is kept, so the byte written is 0 or 1.
            int i = intAt62 & 1;

            charsWritten = buffer.putByte(offset, (byte) i);
            offset += charsWritten;

            charsWritten = buffer.putIntLittleEndian(offset, mx.getIntAt4());
            offset += charsWritten;
            // The value is narrowed to 16 bits before writing.
            charsWritten = buffer.putShortLittleEndian(offset, (short) mx.getIntAt8());
            offset += charsWritten;
            charsWritten = buffer.putShortLittleEndian(offset, SHORT_MARKER);
            offset += charsWritten;

            charsWritten = writeNameTable(offset, mx, buffer);
            offset += charsWritten;

            charsWritten = writeCmapTable(offset, mx, buffer);
            offset += charsWritten;

            FontHeaderTable xxql = (FontHeaderTable) doc.getTable(FontKeys.FONT_HEADER_KEY);

            // The base offset from the font header table is written as a 32-bit field.
            charsWritten = buffer.putIntLittleEndian(offset, xxql.getBaseOffset());
            offset += charsWritten;

            charsWritten = writeZeroTables(offset, buffer);
            offset += charsWritten;

            charsWritten = writePadding(offset, buffer);
            offset += charsWritten;

            // The four names follow, each as a 16-bit length plus bytes with a 2-byte zero before
            // it, in the order family, style, version, full name.
            charsWritten = writeTable(offset, fontFamilyBytes, buffer);
            offset += charsWritten;

            charsWritten = writePadding(offset, buffer);
            offset += charsWritten;

            charsWritten = writeTable(offset, styleBytes, buffer);
            offset += charsWritten;

            charsWritten = writePadding(offset, buffer);
            offset += charsWritten;

            charsWritten = writeTable(offset, versionBytes, buffer);
            offset += charsWritten;

            charsWritten = writePadding(offset, buffer);
            offset += charsWritten;

            charsWritten = writeTable(offset, fullNameBytes, buffer);
            offset += charsWritten;

            charsWritten = writePadding(offset, buffer);
            offset += charsWritten;

            charsWritten = writePadding(offset, buffer);
            offset += charsWritten;

            // A trailer of the magic constant, zeros and paddings closes the fixed part, just
            // before the payload.
            charsWritten = buffer.putIntLittleEndian(offset, MAGIC_VALUE);
            offset += charsWritten;

            charsWritten = buffer.putIntLittleEndian(offset, ZERO_LONG_B);
            offset += charsWritten;

            charsWritten = writePadding(offset, buffer);
            offset += charsWritten;

            charsWritten = writePadding(offset, buffer);
            offset += charsWritten;

            charsWritten = buffer.putIntLittleEndian(offset, ZERO_LONG_B);
            offset += charsWritten;

            charsWritten = buffer.putIntLittleEndian(offset, ZERO_LONG_B);
            offset += charsWritten;
        }
        // The payload fills the rest of the buffer, and its byte count is not added to offset.
        buffer.putBytesRange(offset, extraData, 0, extraData.length);
        return buffer;
    }
}
