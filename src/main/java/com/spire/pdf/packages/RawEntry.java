package com.spire.pdf.packages;

/**
 * One entry of an array that a Type 1 font program's dictionary holds, as it was read:
 * its kind (a single code with its glyph name, a range of codes, ...), the index it
 * stands at and its raw value (the bytes of a name or a charstring).
 */
public class RawEntry {
    private final EntryKind kind;
    private final int index;
    private final Object value;

    public RawEntry(EntryKind kind, int index, Object value) {
        this.kind = kind;
        this.index = index;
        this.value = value;
    }

    public EntryKind getKind() {
        return this.kind;
    }

    public int getIndex() {
        return this.index;
    }

    public Object getValue() {
        return this.value;
    }
}
