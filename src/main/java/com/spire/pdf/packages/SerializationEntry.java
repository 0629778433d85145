/*
 * Keeps a name, the runtime type recorded for it and its value, all set together by the full
 * constructor and read back through getters; Clone builds a blank entry and lets CloneTo copy the
 * three references into it, so the copy shares the same value object as the original.
 */
package com.spire.pdf.packages;

/**
 * One named value of a serialization record, with the type it was stored as.
 */
public class SerializationEntry extends CloneableBase<SerializationEntry> {
    private String name;
    private RuntimeType2 objectType;
    private Object value;

    /**
     * Leaves all three fields null; Clone relies on it before CloneTo fills them in.
     */
    public SerializationEntry() {
    }

    public SerializationEntry(String name, RuntimeType2 objectType, Object value) {
        this.name = name;
        this.objectType = objectType;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public RuntimeType2 getObjectType() {
        return objectType;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public void CloneTo(SerializationEntry target) {
        target.name = name;
        target.objectType = objectType;
        target.value = value;
    }

    @Override
    public SerializationEntry Clone() {
        SerializationEntry target = new SerializationEntry();
        CloneTo(target);
        return target;
    }
}
