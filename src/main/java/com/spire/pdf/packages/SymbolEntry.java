package com.spire.pdf.packages;

/**
 * One entry of a symbol table. A paragraph's properties list entries by kind,
 * group and measured value; a name table keeps entries by key with a count.
 */
public class SymbolEntry {
    private SymbolKind kind = SymbolKind.DEFAULT_KIND;
    private byte groupId;
    private ScaledIntValue value;
    private String key;
    private int count;

    public SymbolEntry() {
    }

    /** An entry as a packed byte gives it: the kind's code and the group it belongs to. */
    public SymbolEntry(byte kindCode, byte groupId) {
        SymbolKind[] kinds = SymbolKind.values();
        this.kind = (kindCode & 0xFF) < kinds.length ? kinds[kindCode & 0xFF] : SymbolKind.DEFAULT_KIND;
        this.groupId = groupId;
    }

    public SymbolEntry(String key, int count) {
        this.key = key;
        this.count = count;
    }

    public SymbolEntry copy() {
        SymbolEntry copy = new SymbolEntry(this.key, this.count);
        copy.kind = this.kind;
        copy.groupId = this.groupId;
        copy.value = this.value;
        return copy;
    }

    public SymbolKind getKind() {
        return this.kind;
    }

    public void setKind(SymbolKind kind) {
        this.kind = kind;
    }

    public void setValue(ScaledIntValue value) {
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }
}
