package com.spire.pdf.packages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Looks up the library's hidden strings. They stay hidden: each lookup returns its argument
 * as it is.
 * <p>
 * An instance writes the character map of a subset font: from each character code to the glyph
 * id it has in the subset, it builds the format 4 subtable (segment mapping to delta values) of
 * the Windows Unicode BMP map and hands it to the subset font's 'cmap' builder. Each run of
 * consecutive codes is a segment; a segment whose glyph ids are consecutive too maps by its
 * delta, another through the glyph id array.
 */
public class StringDecoderI {
    private final TableOutputContext sink;
    private final Map<Integer, Integer> codeToGlyph;

    public StringDecoderI(TableOutputContext sink, Map<Integer, Integer> codeToGlyph) {
        this.sink = sink;
        this.codeToGlyph = new TreeMap<Integer, Integer>(codeToGlyph);
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String decryptString(String text) {
        return text;
    }

    /** Builds the subtable and adds it to the subset font's character map. */
    public void execute() throws IOException {
        RecordTable4 cmap = (RecordTable4) sink.getObj(FontKeys.TABLE_KEY);
        if (cmap == null) {
            return;
        }
        byte[] subtable = buildFormat4(segments());
        cmap.addEntryFromStream(CmapKey.WINDOWS_UNICODE, ByteBuffer3.wrap(subtable));
    }

    /** The runs of consecutive codes of the BMP, each with the glyph ids of its codes. */
    private List<ConsecutiveRun> segments() {
        List<ConsecutiveRun> runs = new ArrayList<ConsecutiveRun>();
        ConsecutiveRun run = null;
        int previous = -2;
        for (Map.Entry<Integer, Integer> entry : codeToGlyph.entrySet()) {
            int code = entry.getKey();
            if (code < 0 || code >= 0xFFFF) {
                continue;
            }
            if (run == null || code != previous + 1) {
                run = new ConsecutiveRun(this, code, 0);
                runs.add(run);
            }
            run.values.add(entry.getValue());
            run.setCount(run.getCount() + 1);
            previous = code;
        }
        return runs;
    }

    private byte[] buildFormat4(List<ConsecutiveRun> runs) {
        int segCount = runs.size() + 1;
        int glyphIdCount = 0;
        for (ConsecutiveRun run : runs) {
            if (!ConsecutiveRun.isConsecutive(run)) {
                glyphIdCount += run.getCount();
            }
        }
        int length = 16 + 8 * segCount + 2 * glyphIdCount;
        byte[] out = new byte[length];
        int searchRange = 2;
        int entrySelector = 0;
        while (searchRange * 2 <= segCount * 2) {
            searchRange *= 2;
            entrySelector++;
        }
        putShort(out, 0, 4);
        putShort(out, 2, length);
        putShort(out, 4, 0);
        putShort(out, 6, segCount * 2);
        putShort(out, 8, searchRange);
        putShort(out, 10, entrySelector);
        putShort(out, 12, segCount * 2 - searchRange);
        int endCodes = 14;
        int startCodes = endCodes + 2 * segCount + 2;
        int deltas = startCodes + 2 * segCount;
        int rangeOffsets = deltas + 2 * segCount;
        int glyphIds = rangeOffsets + 2 * segCount;
        int glyphIndex = 0;
        for (int i = 0; i < runs.size(); i++) {
            ConsecutiveRun run = runs.get(i);
            putShort(out, endCodes + 2 * i, run.getBaseValue() + run.getCount() - 1);
            putShort(out, startCodes + 2 * i, run.getBaseValue());
            if (ConsecutiveRun.isConsecutive(run)) {
                putShort(out, deltas + 2 * i, run.getRangeOffset());
                putShort(out, rangeOffsets + 2 * i, 0);
            } else {
                putShort(out, deltas + 2 * i, 0);
                int here = rangeOffsets + 2 * i;
                putShort(out, here, glyphIds + 2 * glyphIndex - here);
                for (int glyph : run.getValues()) {
                    putShort(out, glyphIds + 2 * glyphIndex++, glyph);
                }
            }
        }
        int last = segCount - 1;
        putShort(out, endCodes + 2 * last, 0xFFFF);
        putShort(out, startCodes + 2 * last, 0xFFFF);
        putShort(out, deltas + 2 * last, 1);
        putShort(out, rangeOffsets + 2 * last, 0);
        return out;
    }

    private static void putShort(byte[] out, int offset, int value) {
        out[offset] = (byte) (value >> 8);
        out[offset + 1] = (byte) value;
    }
}
