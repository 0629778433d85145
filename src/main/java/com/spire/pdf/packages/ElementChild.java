package com.spire.pdf.packages;

/**
 * A slot of an {@link EntryGroup}: the entry that opened it (its attributes) and the entries
 * placed in it since, each a node below it. An entry fits the slot when it is drawn as the
 * slot's own entry is (font, size, colour) and, for text, says the same.
 */
public class ElementChild extends ElementList3 {
    private final PlacementRequest request;

    public ElementChild(ObjectKeyMap entry, PlacementRequest request) {
        super(entry);
        this.request = request;
    }

    /** Adds the entry to the slot when it fits it; says whether it did. */
    public boolean tryAdd(ObjectKeyMap entry, boolean text) {
        if (!same(entry, AttrKey.FONT_NAME) || !same(entry, AttrKey.FONT_SIZE) || !same(entry, AttrKey.COLOR)
                || (text && !same(entry, AttrKey.TEXT))) {
            return false;
        }
        add(new ElementList3(entry));
        return true;
    }

    private boolean same(ObjectKeyMap entry, AttrKey key) {
        Object own = getAttributes().get(key);
        Object other = entry.get(key);
        return own == null ? other == null : own.equals(other);
    }
}
