package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A TrueType cmap subtable of format 4 (segment mapping to delta values): reads the codes of the
 * Basic Multilingual Plane and their glyphs from a font, and writes them back, one segment for each
 * run of codes whose glyphs follow on from each other. As the format 12 reader does, it marks whether
 * the font is a Thai font alone, holds the Thai letters, or their private use presentation forms.
 */
public class CmapFormatReader extends EncodableBlock {
    private static final int THAI_FIRST = 0x0E00;
    private static final int THAI_LAST = 0x0E7F;
    private static final int THAI_FORMS_FIRST = 0xF700;
    private static final int THAI_FORMS_LAST = 0xF71D;

    private final int format;

    public CmapFormatReader(int platformId, int encodingId, CmapRangeMap charMap, int format) {
        super(platformId, encodingId, charMap);
        this.format = format;
    }

    /** The subtable's language. */
    public int getFormat() {
        return this.format;
    }

    public static CmapFormatReader readCmap(CmapInput input, FileRecord record) {
        input.getStream().seek(record.getTimestamp());
        input.readUShort(); // format
        input.readUShort(); // length
        int language = input.readUShort();
        int segCount = input.readUShort() / 2;
        input.readUShort(); // searchRange
        input.readUShort(); // entrySelector
        input.readUShort(); // rangeShift
        int[] endCodes = readUShorts(input, segCount);
        input.readUShort(); // reservedPad
        int[] startCodes = readUShorts(input, segCount);
        int[] deltas = new int[segCount];
        for (int i = 0; i < segCount; i++) {
            deltas[i] = input.readShort();
        }
        int[] rangeOffsets = readUShorts(input, segCount);
        // the glyph index array runs to the end of the subtable; it is read as far as offsets reach
        int glyphCount = 0;
        for (int i = 0; i < segCount; i++) {
            if (rangeOffsets[i] != 0 && startCodes[i] <= endCodes[i]) {
                glyphCount = Math.max(glyphCount, rangeOffsets[i] / 2 - (segCount - i) + endCodes[i] - startCodes[i] + 1);
            }
        }
        int[] glyphIds = readUShorts(input, glyphCount);

        CmapRangeMap charMap = new CmapRangeMap();
        for (int i = 0; i < segCount; i++) {
            for (int code = startCodes[i]; code <= endCodes[i]; code++) {
                int glyph;
                if (rangeOffsets[i] == 0) {
                    glyph = (code + deltas[i]) & 0xFFFF;
                } else {
                    int index = rangeOffsets[i] / 2 - (segCount - i) + code - startCodes[i];
                    glyph = index >= 0 && index < glyphIds.length ? glyphIds[index] : 0;
                    if (glyph != 0) {
                        glyph = (glyph + deltas[i]) & 0xFFFF;
                    }
                }
                if (glyph != 0 || code == 0xFFFF) {
                    charMap.put(code, glyph);
                }
            }
        }
        CmapFormatReader table = new CmapFormatReader(record.getKind(), record.getSize(), charMap, language);
        table.markScripts();
        return table;
    }

    private static int[] readUShorts(CmapInput input, int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = input.readUShort() & 0xFFFF;
        }
        return values;
    }

    // The Thai flags, by the rules the format 12 reader applies.
    private void markScripts() {
        CmapRangeMap charMap = getCharMap();
        int thai = 0;
        int thaiForms = 0;
        boolean others = false;
        for (int i = 0; i < charMap.getEntryCount(); i++) {
            int code = charMap.getCode(i);
            if (code >= THAI_FIRST && code <= THAI_LAST) {
                thai++;
            }
            if (code >= THAI_FORMS_FIRST && code <= THAI_FORMS_LAST) {
                thaiForms++;
            }
            others |= !(code <= 591 || (code >= 688 && code <= 767) || (code >= THAI_FIRST && code <= THAI_LAST)
                    || (code >= 8192 && code <= 8303) || (code >= 8352 && code <= 8399) || (code >= 8448 && code <= 8527)
                    || (code >= 8704 && code <= 8959) || (code >= 9632 && code <= 9727) || code == 0xFFFF);
        }
        setVisible(thai >= 87 && !others);
        setEnabled(thai >= 87);
        setModified(thaiForms >= 29);
    }

    @Override
    public void writeTo(ByteWriter2 writer) {
        // runs of codes in the plane whose glyphs follow on from each other, and the closing 0xFFFF segment
        List<int[]> segments = new ArrayList<int[]>();
        CmapRangeMap charMap = getCharMap();
        for (int i = 0; i < charMap.getEntryCount(); i++) {
            int code = charMap.getCode(i);
            if (code < 0 || code >= 0xFFFF) {
                continue;
            }
            int delta = ((Integer) charMap.getValue(i)).intValue() - code;
            int[] last = segments.isEmpty() ? null : segments.get(segments.size() - 1);
            if (last != null && last[1] == code - 1 && last[2] == delta) {
                last[1] = code;
            } else {
                segments.add(new int[] {code, code, delta});
            }
        }
        segments.add(new int[] {0xFFFF, 0xFFFF, 1});

        int segCount = segments.size();
        int searchRange = 2 * Integer.highestOneBit(segCount);
        int entrySelector = Integer.numberOfTrailingZeros(searchRange / 2);
        writer.writeUShort(4);
        writer.writeUShort(16 + segCount * 8);
        writer.writeUShort(this.format);
        writer.writeUShort(segCount * 2);
        writer.writeUShort(searchRange);
        writer.writeUShort(entrySelector);
        writer.writeUShort(segCount * 2 - searchRange);
        for (int[] segment : segments) {
            writer.writeUShort(segment[1]);
        }
        writer.writeUShort(0);
        for (int[] segment : segments) {
            writer.writeUShort(segment[0]);
        }
        for (int[] segment : segments) {
            writer.writeUShort(segment[2] & 0xFFFF);
        }
        for (int i = 0; i < segCount; i++) {
            writer.writeUShort(0);
        }
    }
}
