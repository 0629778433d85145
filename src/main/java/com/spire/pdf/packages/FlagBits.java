package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The flags byte of a JBIG2 page information segment, read into its named fields: whether the
 * page is eventually lossless and might hold refinements, its default pixel value and
 * combination operator, whether it needs auxiliary buffers, whether its combination operator may
 * be overridden and whether it might hold coloured segments.
 */
public class FlagBits {
    private final Map<String, Integer> fields = new HashMap<String, Integer>();

    public void setFlags(int flags) {
        fields.put("EVENTUALLY_LOSSLESS", flags & 1);
        fields.put("MIGHT_CONTAIN_REFINEMENTS", (flags >> 1) & 1);
        fields.put("DEFAULT_PIXEL_VALUE", (flags >> 2) & 1);
        fields.put("DEFAULT_COMBINATION_OPERATOR", (flags >> 3) & 3);
        fields.put("REQUIRES_AUXILIARY_BUFFERS", (flags >> 5) & 1);
        fields.put("COMBINATION_OPERATOR_OVERRIDDEN", (flags >> 6) & 1);
        fields.put("MIGHT_CONTAIN_COLOURED_SEGMENTS", (flags >> 7) & 1);
    }

    /** The value of the named field, 0 before the flags are read. */
    public int getFlagValue(String name) {
        Integer value = fields.get(name);
        return value == null ? 0 : value;
    }
}
