package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The flags byte of a JBIG2 pattern dictionary segment, read into its named fields: whether the
 * patterns are MMR coded, and the generic region template they are decoded with.
 */
public class NameIndex {
    private final Map<String, Integer> fields = new HashMap<String, Integer>();

    public void setFlags(int flags) {
        // the MMR flag under the name TableParser2 asks it by
        fields.put("", flags & 1);
        fields.put("HD_TEMPLATE", (flags >> 1) & 3);
    }

    /** The value of the named field, 0 for a name the flags do not have. */
    public int getFlag(String name) {
        Integer value = fields.get(name);
        return value == null ? 0 : value;
    }
}
