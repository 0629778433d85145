/*
 * Writes a PNG-style stream: the constructor emits the signature bytes, and each write method then
 * appends one chunk. A chunk is a big-endian length, a four-byte type, the data and a CRC over
 * type and data. Image rows and profile data are first compressed through CompressingSink into a
 * buffer, so each becomes a single chunk. The CRC table is built on first use and shared by all
 * writers, and chunks appear in the order they are written.
 */
package com.spire.pdf.packages;

import java.io.InputStream;

public class PngWriter {
    private static long[] crcTable;
    private static byte[] signature = new byte[]{};
    private static byte[] headerType = AsciiEncoder.getBytes("");
    private static byte[] paletteType = AsciiEncoder.getBytes("PLTE");
    private static byte[] dataType = AsciiEncoder.getBytes("IDAT");
    private static byte[] endType = AsciiEncoder.getBytes("IEND");
    private static byte[] profileType = AsciiEncoder.getBytes("");
    private ByteSink2 sink;

    public PngWriter(ByteSink2 sink) {
        this.sink = sink;
        sink.write(signature, 0, signature.length);
    }

    public PngWriter(InputStream sink) {
        this(ByteSink2.wrap(sink));
    }

    /**
     * Each byte indexes the table with the low eight bits of crc xor byte. The crc then shifts
     * right by eight and is xored with that entry, while the masks keep the long within 32 bits.
     */
    private static long updateCrc(long crc, byte[] data, int off, int len) {
        if (crcTable == null) {
            buildCrcTable();
        }
        int c = 0;
        int n = 0;
        while (c < len) {
            int idx = (int) ((crc & 0xffffffffL) ^ (data[n + off] & 0xff));
            crc = (crc & 0xffffffffL) >> 8;
            crc ^= crcTable[idx & 0xff] & 0xffffffffL;
            c++;
            n++;
        }
        return crc;
    }

    /**
     * Each entry n runs eight shift steps on n, xoring in the fixed constant whenever the bit
     * shifted out is 1, so entry 0 stays 0.
     */
    private static void buildCrcTable() {
        if (crcTable == null) {
            int n = 0;
            long[] table = new long[256];
            long n2 = 0;
            while ((n2 & 0xffffffffL) < table.length) {
                int k = 0;
                long c = n2;
                while (k < 8) {
                    c = (c & 0xffffffffL & 1) != 0 ? 3988292384L ^ ((c & 0xffffffffL) >> 1) : (c & 0xffffffffL) >> 1;
                    k++;
                }
                table[n] = c;
                n2 = n + 1;
                n++;
            }
            crcTable = table;
        }
    }

    /**
     * Starts from all ones and inverts the result, the conditioning the chunk CRC uses.
     */
    private static long computeCrc(byte[] data, int off, int len) {
        return (updateCrc(4294967295L, data, off, len) & 0xffffffffL) ^ 0xffffffffL;
    }

    private static long computeCrc(byte[] data) {
        return (updateCrc(4294967295L, data, 0, data.length) & 0xffffffffL) ^ 0xffffffffL;
    }

    public void writePalette(byte[] palette) {
        writeChunk(paletteType, palette);
    }

    public static void writeInt(int n, InputStream sink) {
        writeInt(n, ByteSink2.wrap(sink));
    }

    /**
     * Writes big-endian, so 300 becomes the bytes 0, 0, 1, 44.
     */
    public static void writeInt(int n, ByteSink2 sink) {
        sink.writeByte((byte) (n >> 24));
        sink.writeByte((byte) (n >> 16));
        sink.writeByte((byte) (n >> 8));
        sink.writeByte((byte) n);
    }

    public void writeLength(int len) {
        writeInt(len, this.sink);
    }

    public void writeChunk(byte[] type, byte[] data) {
        writeLength(data.length);
        this.sink.write(type, 0, 4);
        this.sink.write(data, 0, data.length);
        // The CRC covers the type and then the data but not the length, and it is written through
        // writeLength as four big-endian bytes.
        long crc = updateCrc(4294967295L, type, 0, type.length);
        writeLength((int) (((updateCrc(crc, data, 0, data.length) & 0xffffffffL) ^ 0xffffffffL) & 0xffffffffL));
    }

    public void writeData(byte[] data) {
        writeChunk(dataType, data);
    }

    public void writeIccProfile(byte[] data) {
        ByteArrayStream s = new ByteArrayStream();
        // Five fixed bytes, the last two of them zero, come before the compressed profile.
        s.writeByte((byte) 73);
        s.writeByte((byte) 67);
        s.writeByte((byte) 67);
        s.writeByte((byte) 0);
        s.writeByte((byte) 0);
        CompressingSink zip = new CompressingSink(s, 5);
        zip.write(data, 0, data.length);
        zip.finish();
        if (s.getSize() > 0) {
            s.setCapacity((int) s.getSize());
        }
        writeChunk(profileType, s.toByteArray());
    }

    public void writeEnd() {
        writeChunk(endType, new byte[0]);
    }

    public void writeHeader(int w, int h, int depth, int mode) {
        ByteArrayStream s = new ByteArrayStream();
        writeInt(w, s);
        writeInt(h, s);
        s.writeByte((byte) depth);
        s.writeByte((byte) mode);
        // Width and height take four bytes each, followed by depth, mode and three zero bytes,
        // making 13 bytes in all.
        s.writeByte((byte) 0);
        s.writeByte((byte) 0);
        s.writeByte((byte) 0);
        writeChunk(headerType, s.toByteArray());
    }

    public void writeImageData(byte[] data, int bytesPerLine) {
        ByteArrayStream s = new ByteArrayStream();
        CompressingSink zip = new CompressingSink(s, 5);
        int off = 0;
        int len = 0;
        while (len < data.length) {
            // Each row of bytesPerLine bytes gets a leading zero byte, the PNG filter type that
            // leaves the row unchanged.
            zip.writeByte((byte) 0);
            zip.write(data, off, bytesPerLine);
            off += bytesPerLine;
            len = off;
        }
        zip.finish();
        if (s.getSize() > 0) {
            s.setCapacity((int) s.getSize());
        }
        writeChunk(dataType, s.toByteArray());
    }
}
