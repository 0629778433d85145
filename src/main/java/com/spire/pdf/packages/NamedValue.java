package com.spire.pdf.packages;

public class NamedValue {
    public String name;
    public int tag;
    public Object value;


    public NamedValue(int id, String name, Object value) {
        this.tag = id;
        this.name = name;
        this.value = value;
    }

    public boolean isValidName() {
        return ByteCodec3.isNonEmpty(name);
    }
}
