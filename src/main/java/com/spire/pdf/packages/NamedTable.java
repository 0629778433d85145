package com.spire.pdf.packages;

/**
 * A table of a font program: its key (the table's tag) and its data.
 */
public class NamedTable {
    private String key;
    private byte[] data;

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return this.data;
    }
}
