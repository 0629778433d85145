/*
 * Reads TrueType-style glyph data from a CmapInput, finding each glyph record through a location
 * list that seekToGlyph loads and every later step indexes. readGlyphTable copies a chosen set of
 * glyphs into new glyph bytes, a new location list and per-glyph metrics. While copying, it
 * renumbers component references in composite glyphs and pulls in components not yet mapped.
 * readGlyphMap instead decodes each chosen glyph into a GlyphOutline path, following composite
 * glyphs recursively. All steps share the input stream position, which the readers move and
 * restore explicitly.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.util.EnumSet;

public class GlyphDataReader {

    private CmapInput input;
    /**
     * The negated value is passed as CompactIndexList's flag both when reading the source list and
     * when creating the output list, so both use the same setting.
     */
    private boolean longOffsets;
    private ByteArrayStream outlineGlyphs;
    private CompactIndexList indexTable;
    private ByteArrayStream glyphOffsets;
    private CompactIndexList glyphLocations;
    private GlyphMetricsTable tableCache;
    private ByteArrayStream compositeGlyphs;

    public GlyphDataReader(CmapInput input, boolean longOffsets) {
        this.input = input;
        this.longOffsets = longOffsets;
    }

    public GlyphDataReader(CmapInput input, boolean longOffsets, GlyphMetricsTable tableCache) {
        this.input = input;
        this.longOffsets = longOffsets;
        this.tableCache = tableCache;
    }

    private void readGlyphRecord(int idx, FontTableHeader2 table, GlyphOutline outline, AffineMatrix8 matrix) {
        // The offset is unsigned: the table start is masked to 32 bits before this glyph's
        // location is added.
        input.getStream().setPosition((table.offset & 0xFFFFFFFFL) + (long) glyphLocations.getValues().get(idx));
        short index = input.readInt16();
        // Steps back over the peeked contour count so the chosen reader starts at the record
        // header.
        input.getStream().setPosition(input.getStream().getPosition() - 2L);
        // Top-level calls from readGlyphMap pass null and get a fresh matrix. Component calls pass
        // the parent's matrix, so translations from earlier components stay applied to later ones.
        if (matrix == null) {
            matrix = new AffineMatrix8();
        }
        // A negative contour count marks a composite glyph.
        if (index < 0) {
            readCompositeGlyph(outline, table, matrix);
        } else {
            readSimpleGlyph(outline, matrix);
        }
    }

    private void seekToGlyph(FontTableHeader2 table) {
        input.getStream().setPosition(table.offset);
        glyphLocations = CompactIndexList.readFromStream(input, table.length, !longOffsets);
    }

    private static CmapRangeMap copyIndexMap(CmapRangeMap source) {
        // Builds the inverse map, from value to key; for a source of {65 -> 3} the copy holds {3
        // -> 65}.
        CmapRangeMap bimap = new CmapRangeMap();
        for (int index = 0; index < source.size(); ++index) {
            int key = source.getKey(index);
            int value = (Integer) source.getByIndex(index);
            bimap.put(value, key);
        }
        return bimap;
    }

    private void readSimpleGlyph(GlyphOutline outline, AffineMatrix8 matrix) {
        short numberOfContours = input.readInt16();
        short xMin = input.readInt16();
        short yMin = input.readInt16();
        short xMax = input.readInt16();
        short yMax = input.readInt16();
        int[] endPtsOfContours = new int[numberOfContours];
        int numPts = 0;
        int index = 0;
        // When the end points rise, numPts ends as the largest end-point index plus one; for end
        // points [3, 7] it goes to 4, then 8.
        for (int j = 0; j < endPtsOfContours.length; j++) {
            endPtsOfContours[index++] = 0xFFFF & input.readUInt16();
            numPts = numPts < endPtsOfContours[j] ? endPtsOfContours[j] : numPts;
            numPts++;
        }
        int instructionLength = input.readUInt16() & 0xFFFF;
        // Instruction bytes are read only to move the stream past them.
        input.readBytes(instructionLength);
        byte[] flags = new byte[numPts];
        int flagIndex = 0;
        while (flagIndex < numPts) {
            flags[flagIndex] = (byte) (input.readByte() & 0xFF);
            boolean[] flagBitArray = ByteCodec3.toBitArray(flags[flagIndex]);
            // Flag element 3 means the next byte is a repeat count; copying stops at numPts even
            // when the count runs past it.
            if (flagBitArray[3]) {
                int repeatCount = input.readByte() & 0xFF;
                int j = 0;
                while (j < repeatCount && flagIndex + 1 < numPts) {
                    flags[++flagIndex] = flags[flagIndex - 1];
                    j++;
                }
            }
            flagIndex++;
        }
        int[] xCoordintes = new int[numPts];
        for (int j = 0; j < numPts; j++) {
            boolean[] coorBitArry = ByteCodec3.toBitArray(flags[j]);
            // Element 1 selects a one-byte value whose sign comes from element 4 (set means
            // positive). Without element 1, a set element 4 leaves the slot at zero and a clear
            // one reads a signed 16-bit value.
            if (coorBitArry[1]) {
                int uByte = input.readByte() & 0xFF;
                int isShort = coorBitArry[4] ? 1 : -1;
                xCoordintes[j] = isShort * uByte;
            } else {
                xCoordintes[j] = coorBitArry[4] ? xCoordintes[j] : input.readInt16();
            }
        }
        int[] yCoordintes = new int[numPts];
        for (int j = 0; j < numPts; j++) {
            boolean[] coorBitArry = ByteCodec3.toBitArray(flags[j]);
            // Same scheme for y, using elements 2 and 5.
            if (coorBitArry[2]) {
                int uByte = input.readByte() & 0xFF;
                int isShort = coorBitArry[5] ? 1 : -1;
                yCoordintes[j] = isShort * uByte;
            } else {
                yCoordintes[j] = coorBitArry[5] ? yCoordintes[j] : input.readInt16();
            }
        }
        // Only point 0 goes through the matrix; the others are passed on as read.
        if (matrix != null && numPts > 0) {
            Point4 point4 = new Point4(xCoordintes[0], yCoordintes[0]);
            Point4 transformed = matrix.transformPoint(point4.copy());
            xCoordintes[0] = (int) transformed.getX();
            yCoordintes[0] = (int) transformed.getY();
        }
        int endPtsIndex = 0;
        int ptsIndex = 0;
        while (ptsIndex < numPts) {
            boolean[] flagBitArray = ByteCodec3.toBitArray(flags[ptsIndex]);
            boolean isEndPt = endPtsIndex < endPtsOfContours.length && endPtsOfContours[endPtsIndex] == ptsIndex;
            if (isEndPt) {
                endPtsIndex++;
            }
            boolean isFirst = ptsIndex == 0;
            // Flag element 0 is passed along with the end-of-contour and first-point markers.
            outline.getPath().addPoint(xCoordintes[ptsIndex], yCoordintes[ptsIndex], flagBitArray[0], isEndPt, isFirst);
            ptsIndex++;
        }
    }

    private static int flagsByteCount(EnumSet<GlyphFlag> flags) {
        // Counts the argument bytes (4 for word arguments, else 2) plus the transform bytes: 2 for
        // one scale, 4 for separate x and y scales, 8 for a 2x2 matrix. Word arguments with x and
        // y scales give 4 + 4 = 8.
        int flagsLength = (GlyphFlag.toBits(flags) & GlyphFlag.ARGS_ARE_WORDS.getBit()) != 0 ? 4 : 2;
        if ((GlyphFlag.toBits(flags) & GlyphFlag.SCALE_FLAG.getBit()) != 0)
            flagsLength += 2;
        else if ((GlyphFlag.toBits(flags) & GlyphFlag.XY_SCALE_FLAG.getBit()) != 0)
            flagsLength += 4;
        else if ((GlyphFlag.toBits(flags) & GlyphFlag.TWO_BY_TWO_FLAG.getBit()) != 0)
            flagsLength += 8;
        return flagsLength;
    }

    private void readCompositeGlyph(GlyphOutline outline, FontTableHeader2 table, AffineMatrix8 matrix) {
        short numberOfContours = input.readInt16();
        short xMin = input.readInt16();
        short yMin = input.readInt16();
        short xMax = input.readInt16();
        short yMax = input.readInt16();
        EnumSet<GlyphFlag> flags;
        do {
            flags = GlyphFlag.fromBits(input.readUInt16() & 0xFFFF);
            int glyphIndex = input.readUInt16() & 0xFFFF;
            short arg1;
            short arg2;
            if ((GlyphFlag.toBits(flags) & GlyphFlag.ARGS_ARE_WORDS.getBit()) != 0) {
                arg1 = input.readInt16();
                arg2 = input.readInt16();
            } else {
                arg1 = input.readByte();
                arg2 = input.readByte();
            }
            if ((GlyphFlag.toBits(flags) & GlyphFlag.ARGS_ARE_XY_VALUES.getBit()) != 0) {
                // Only the translation from x/y arguments reaches the matrix; the scale values
                // below are read so the stream lands on the next component.
                matrix.translate(arg1, arg2);
            }
            if ((GlyphFlag.toBits(flags) & GlyphFlag.SCALE_FLAG.getBit()) != 0) {
                readF2Dot14();
            } else if ((GlyphFlag.toBits(flags) & GlyphFlag.XY_SCALE_FLAG.getBit()) != 0) {
                readF2Dot14();
                readF2Dot14();
            } else if ((GlyphFlag.toBits(flags) & GlyphFlag.TWO_BY_TWO_FLAG.getBit()) != 0) {
                readF2Dot14();
                readF2Dot14();
                readF2Dot14();
                readF2Dot14();
            }
            // The recursive read moves the stream, so the position after this component is saved
            // and restored.
            long nextGlyph = input.getStream().getPosition();
            readGlyphRecord(glyphIndex, table, outline, matrix);
            input.getStream().setPosition(nextGlyph);
        } while ((GlyphFlag.toBits(flags) & GlyphFlag.MORE_COMPONENTS.getBit()) != 0);
        if ((GlyphFlag.toBits(flags) & GlyphFlag.WE_HAVE_INSTRUCTIONS.getBit()) != 0) {
            int instructionLength = input.readUInt16() & 0xFFFF;
            input.readBytes(instructionLength);
        }
    }

    private void readGlyphOutlines(FontTableHeader2 table, GlyphMetricsTable hmtx, CmapRangeMap indexMap) {
        // The working copy maps each new index to its source glyph. The caller's indexMap maps
        // source glyph to new index and is updated in place when components are added.
        CmapRangeMap workingMap = copyIndexMap(indexMap);
        indexTable = new CompactIndexList(!longOffsets);
        glyphOffsets = new ByteArrayStream();
        ByteWriter2 offsetStream = new ByteWriter2(glyphOffsets);
        outlineGlyphs = new ByteArrayStream();
        ByteWriter2 outlineStream = new ByteWriter2(outlineGlyphs);
        int idx = 0;
        // size() is checked again on each pass, so components appended to workingMap during the
        // loop are copied in later passes.
        for (int j = 0; j < workingMap.size(); j++, idx++) {
            // Records where this glyph starts in the new data; an empty glyph writes nothing, so
            // its start equals the next glyph's start.
            indexTable.getValues().add((int) offsetStream.getStream().getPosition());
            int origin = (Integer) workingMap.getByIndex(idx);
            input.getStream().setPosition((table.offset & 0xFFFFFFFFL) + (long) glyphLocations.getValues().get(origin));
            // Glyph size comes from two consecutive location entries, so origin + 1 must exist in
            // the list.
            int glyphSize = glyphLocations.getValues().get(origin + 1) - glyphLocations.getValues().get(origin);
            if (glyphSize > 0) {
                short numberOfContours = input.readInt16();
                if (numberOfContours < 0) {
                    offsetStream.writeShort(numberOfContours);
                    byte[] boundingBox = input.readBytes(8);
                    offsetStream.writeBytesRange(boundingBox, 0, boundingBox.length);
                    EnumSet<GlyphFlag> flags;
                    do {
                        flags = GlyphFlag.fromBits(input.readUInt16() & 0xFFFF);
                        offsetStream.writeShort(GlyphFlag.toBits(flags));
                        int glyphIndex = input.readUInt16() & 0xFFFF;
                        int mappedIndex;
                        Object mapped = indexMap.get(glyphIndex);
                        if (mapped != null) {
                            mappedIndex = (Integer) mapped;
                        } else {
                            // unseen component glyph: append it after the last mapped index
                            mappedIndex = workingMap.getKey(workingMap.size() - 1) + 1;
                            indexMap.put(glyphIndex, mappedIndex);
                            workingMap.put(mappedIndex, glyphIndex);
                        }
                        // The argument and transform bytes are copied unchanged after the
                        // renumbered glyph index, keeping the component layout.
                        byte[] byteArray = input.readBytes(flagsByteCount(flags));
                        offsetStream.writeShort(mappedIndex);
                        offsetStream.writeBytesRange(byteArray, 0, byteArray.length);
                    } while ((GlyphFlag.toBits(flags) & GlyphFlag.MORE_COMPONENTS.getBit()) != 0);
                    if ((GlyphFlag.toBits(flags) & GlyphFlag.WE_HAVE_INSTRUCTIONS.getBit()) != 0) {
                        int instructionLength = input.readUInt16() & 0xFFFF;
                        byte[] instructions = input.readBytes(instructionLength);
                        offsetStream.writeShort(instructionLength);
                        offsetStream.writeBytesRange(instructions, 0, instructions.length);
                    }
                } else {
                    // Simple glyphs are copied whole, including the contour count just read.
                    input.getStream().setPosition(input.getStream().getPosition() - 2L);
                    byte[] simpleGlyphData = input.readBytes(glyphSize);
                    offsetStream.writeBytesRange(simpleGlyphData, 0, simpleGlyphData.length);
                }
                // Pads each copied glyph to an even byte offset.
                if (ByteCodec3.isOddLong(offsetStream.getStream().getPosition())) {
                    offsetStream.writeByte((byte) 0);
                }
            }
            // Metrics are written for every entry, empty glyphs included, so the metrics stay
            // aligned with the location list.
            GlyphMetric metric = hmtx.getMetric(origin);
            metric.writeTo(outlineStream);
        }
        // The closing offset gives the list one entry more than the glyph count.
        indexTable.getValues().add((int) offsetStream.getStream().getPosition());
    }

    private void finishOutlines() {
        compositeGlyphs = new ByteArrayStream();
        ByteWriter2 writer = new ByteWriter2(compositeGlyphs);
        // Serializes the finished location list, so readGlyphOutlines must have run first.
        indexTable.writeTo(writer);
    }

    private float readF2Dot14() {
        short f2Dot14 = input.readInt16();
        return (float) ((f2Dot14 & 0x3FFF) / 16383) +
               (f2Dot14 >> 14);
    }

    public ByteArrayStream getOutlineGlyphs() {
        return outlineGlyphs;
    }

    /**
     * The order matters: source locations must be loaded before copying. With three mapped glyphs
     * and no added components, the list holds four offsets and 3 is returned.
     */
    public int readGlyphTable(FontTableHeader2 glyphLoc, FontTableHeader2 glyphData, GlyphMetricsTable hmtx, CmapRangeMap indexMap) {
        seekToGlyph(glyphLoc);
        readGlyphOutlines(glyphData, hmtx, indexMap);
        finishOutlines();
        return indexTable.getValues().size() - 1;
    }

    public Hashtable readGlyphMap(FontTableHeader2 glyphLoc, FontTableHeader2 glyphData, CmapRangeMap indexMap, int metricsStart) {
        seekToGlyph(glyphLoc);
        Hashtable glyphMap = new Hashtable();
        CmapRangeMap glyphIndexMap = copyIndexMap(indexMap);
        int index = 0;
        // Each outline is keyed by its position in the inverse map, starting at 0, and is created
        // with metricsStart.
        for (int i = 0; i < glyphIndexMap.size(); i++) {
            GlyphOutline ol = new GlyphOutline(metricsStart);
            int glyphIdx = (Integer) glyphIndexMap.getByIndex(index);
            readGlyphRecord(glyphIdx, glyphData, ol, null);
            glyphMap.put(index++, ol);
        }
        return glyphMap;
    }

    public ByteArrayStream getGlyphOffsets() {
        // Returns the serialized location list produced by finishOutlines.
        return compositeGlyphs;
    }

    public ByteArrayStream getCompositeGlyphs() {
        // Returns the copied glyph bytes produced by readGlyphOutlines.
        return glyphOffsets;
    }
}
