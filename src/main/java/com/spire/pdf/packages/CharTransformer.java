package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;

/**
 * A provider of alternative character codes for a font lookup: a map from character codes to
 * the codes that may stand for them (a code point to its byte in a single-byte encoding, for
 * example). When a glyph is looked up, the codes already on the list of candidates that the map
 * knows get their alternatives added after them.
 */
public class CharTransformer extends TypeHandler2 {

    private final Hashtable map;

    /**
     * Creates the provider.
     *
     * @param map the alternatives, from code to code
     */
    public CharTransformer(Hashtable map) {
        this.map = map;
    }

    /** The alternative of the code, or null when it has none. */
    public Object transform(Object code) {
        return map.contains(code) ? map.get_Item(code) : null;
    }

    @Override
    public void fillList(final ArrayList list) {
        int count = list.size();
        for (int i = 0; i < count; i++) {
            Object alternative = transform(list.get_Item(i));
            if (alternative != null && !list.contains(alternative)) {
                list.add(alternative);
            }
        }
    }
}
