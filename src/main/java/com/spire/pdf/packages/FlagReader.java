package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The 16-bit flags of a JBIG2 symbol dictionary segment, read into their named fields: Huffman
 * coding, refinement and aggregate coding, the Huffman table selections for the height and width
 * differences, the bitmap size and the aggregate instance count, whether the bitmap coding
 * context is used and retained, and the generic and refinement templates.
 */
public class FlagReader {
    private final Map<String, Integer> fields = new HashMap<String, Integer>();

    public void setFlags(int flags) {
        fields.put("SD_HUFF", flags & 1);
        fields.put("SD_REF_AGG", (flags >> 1) & 1);
        fields.put("SD_HUFF_DH", (flags >> 2) & 3);
        fields.put("SD_HUFF_DW", (flags >> 4) & 3);
        fields.put("SD_HUFF_BM_SIZE", (flags >> 6) & 1);
        fields.put("SD_HUFF_AGG_INST", (flags >> 7) & 1);
        fields.put("BITMAP_CC_USED", (flags >> 8) & 1);
        fields.put("BITMAP_CC_RETAINED", (flags >> 9) & 1);
        fields.put("SD_TEMPLATE", (flags >> 10) & 3);
        fields.put("SD_R_TEMPLATE", (flags >> 12) & 1);
    }

    /** The value of the named field, 0 for a name the flags do not have. */
    public int getFlag(String name) {
        Integer value = fields.get(name);
        return value == null ? 0 : value;
    }
}
