package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The "head" table of a TrueType font: its version and revision, checksum adjustment, flags,
 * units per em, dates, glyph bounds, Mac style bits (bit 0 bold, bit 1 italic), smallest readable
 * size, direction hint, and the format of the "loca" offsets (0 short, 1 long).
 */
public class HeadTable {
    public int version;
    public int fontRevision;
    public long checkSumAdjustment;
    public long magicNumber;
    public int flags;
    public int unitsPerEm;
    public long created;
    public long modified;
    public short xMin;
    public short yMin;
    public short xMax;
    public short yMax;
    public int macStyle;
    public int lowestRecPPEM;
    public short fontDirectionHint;
    public short indexToLocFormat;
    public short glyphDataFormat;

    /** The checksum adjustment as an embedded font's header repeats it. */
    public UInt32Value offset;

    public HeadTable() {
    }

    /** A table to fill by {@link #readFrom(InputSource)}. */
    public HeadTable(Object unused) {
    }

    /** Reads the 54-byte table from where the source stands. */
    public void readFrom(InputSource source) throws Exception {
        byte[] b = new InputReader(source).readBytes(54);
        java.nio.ByteBuffer in = java.nio.ByteBuffer.wrap(b);
        this.version = in.getInt();
        this.fontRevision = in.getInt();
        this.checkSumAdjustment = in.getInt() & 0xFFFFFFFFL;
        this.magicNumber = in.getInt() & 0xFFFFFFFFL;
        this.flags = in.getShort() & 0xFFFF;
        this.unitsPerEm = in.getShort() & 0xFFFF;
        this.created = in.getLong();
        this.modified = in.getLong();
        this.xMin = in.getShort();
        this.yMin = in.getShort();
        this.xMax = in.getShort();
        this.yMax = in.getShort();
        this.macStyle = in.getShort() & 0xFFFF;
        this.lowestRecPPEM = in.getShort() & 0xFFFF;
        this.fontDirectionHint = in.getShort();
        this.indexToLocFormat = in.getShort();
        this.glyphDataFormat = in.getShort();
        this.offset = UInt32Value.ofSwappedBytes(Integer.reverseBytes((int) this.checkSumAdjustment) & 0xFFFFFFFFL);
    }

    /** Reads the table at the stream's position. */
    public static HeadTable parse(CmapInput stream) {
        HeadTable table = new HeadTable();
        table.version = stream.readInt();
        table.fontRevision = stream.readInt();
        table.checkSumAdjustment = stream.readUInt32();
        table.magicNumber = stream.readUInt32();
        table.flags = stream.readUInt16();
        table.unitsPerEm = stream.readUInt16();
        table.created = ((long) stream.readInt() << 32) | stream.readUInt32();
        table.modified = ((long) stream.readInt() << 32) | stream.readUInt32();
        table.xMin = stream.readShort();
        table.yMin = stream.readShort();
        table.xMax = stream.readShort();
        table.yMax = stream.readShort();
        table.macStyle = stream.readUInt16();
        table.lowestRecPPEM = stream.readUInt16();
        table.fontDirectionHint = stream.readShort();
        table.indexToLocFormat = stream.readShort();
        table.glyphDataFormat = stream.readShort();
        return table;
    }

    public static HeadTable fromStream(CmapInput stream) {
        return parse(stream);
    }

    /** The style bits of the font: bold (1) and italic (2). */
    public int getFlags() {
        return macStyle & 3;
    }

    /** Whether the "loca" table holds 32-bit offsets. */
    public boolean usesLongOffsets() {
        return indexToLocFormat != 0;
    }

    /** The table as it is stored in a font file. */
    public byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(54);
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeInt(version);
            out.writeInt(fontRevision);
            out.writeInt((int) checkSumAdjustment);
            out.writeInt((int) magicNumber);
            out.writeShort(flags);
            out.writeShort(unitsPerEm);
            out.writeLong(created);
            out.writeLong(modified);
            out.writeShort(xMin);
            out.writeShort(yMin);
            out.writeShort(xMax);
            out.writeShort(yMax);
            out.writeShort(macStyle);
            out.writeShort(lowestRecPPEM);
            out.writeShort(fontDirectionHint);
            out.writeShort(indexToLocFormat);
            out.writeShort(glyphDataFormat);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
