package com.spire.pdf.packages;

/**
 * One entry of a symbol table. A paragraph's properties list entries by kind,
 * group and measured value; a name table keeps entries by key with a count,
 * and a scope can bind a value and a state to the name.
 */
public class SymbolEntry {
    private SymbolKind kind = SymbolKind.DEFAULT_KIND;
    private byte groupId;
    private ScaledIntValue value;
    private String key;
    private int count;
    private Object boundValue;
    private Object state;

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
        copy.boundValue = this.boundValue;
        copy.state = this.state;
        return copy;
    }

    public SymbolKind getKind() {
        return this.kind;
    }

    public void setKind(SymbolKind kind) {
        this.kind = kind;
    }

    /** The measured value of the entry. */
    public ScaledIntValue getMeasure() {
        return this.value;
    }

    public void setValue(ScaledIntValue value) {
        this.value = value;
    }

    /** Binds a value to the name; a measured value also becomes the entry's value. */
    public void setValue(Object value) {
        if (value instanceof ScaledIntValue) {
            this.value = (ScaledIntValue) value;
        }
        this.boundValue = value;
    }

    public void clearValue() {
        this.boundValue = null;
        this.value = null;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public void clearState() {
        this.state = null;
    }

    public String getKey() {
        return this.key;
    }
}
