package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The "hhea" table of a TrueType font, read from a stream: the horizontal line metrics, the
 * extremes of the advance widths and side bearings, the caret slope, and the number of entries
 * of the "hmtx" table that hold an advance width.
 */
public class HheaTable2 {
    public int version;
    public short ascender;
    public short descender;
    public short lineGap;
    public int advanceWidthMax;
    public short minLeftBearing;
    public short minRightBearing;
    public short xMaxExtent;
    public short caretSlopeRise;
    public short caretSlopeRun;
    public short caretOffset;
    public short metricDataFormat;
    public int numberOfHMetrics;

    /** Reads the table at the stream's position. */
    public HheaTable2(CmapInput stream) {
        this.version = stream.readInt();
        this.ascender = stream.readShort();
        this.descender = stream.readShort();
        this.lineGap = stream.readShort();
        this.advanceWidthMax = stream.readUInt16();
        this.minLeftBearing = stream.readShort();
        this.minRightBearing = stream.readShort();
        this.xMaxExtent = stream.readShort();
        this.caretSlopeRise = stream.readShort();
        this.caretSlopeRun = stream.readShort();
        this.caretOffset = stream.readShort();
        for (int i = 0; i < 4; i++) {
            stream.readShort();
        }
        this.metricDataFormat = stream.readShort();
        this.numberOfHMetrics = stream.readUInt16();
    }

    /** The table as it is stored in a font file. */
    public byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(36);
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeInt(version);
            out.writeShort(ascender);
            out.writeShort(descender);
            out.writeShort(lineGap);
            out.writeShort(advanceWidthMax);
            out.writeShort(minLeftBearing);
            out.writeShort(minRightBearing);
            out.writeShort(xMaxExtent);
            out.writeShort(caretSlopeRise);
            out.writeShort(caretSlopeRun);
            out.writeShort(caretOffset);
            for (int i = 0; i < 4; i++) {
                out.writeShort(0);
            }
            out.writeShort(metricDataFormat);
            out.writeShort(numberOfHMetrics);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
