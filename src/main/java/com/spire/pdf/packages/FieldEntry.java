package com.spire.pdf.packages;

public class FieldEntry {
    private Object value;
    private AbstractValueWatcher owner;
    private String[] names;

    /**
     * Creates a new field entry with unnamed properties.
     * @param value       The value
     * @param owner       The owner watcher
     * @param propertyCount Number of properties
     */
    public FieldEntry(Object value, AbstractValueWatcher owner, int propertyCount) {
        this.value          = value;
        this.owner          = owner;
        this.names          = new String[propertyCount];
    }

    /**
     * Creates a new field entry with the specified property names.
     * @param value     The value
     * @param owner     The owner watcher
     * @param propNames The property names
     */
    public FieldEntry(Object value, AbstractValueWatcher owner, String[] propNames) {
        this.value          = value;
        this.names =       propNames;
        this.owner          = owner;
    }

    public String[] getNames() {
        return names;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
    public AbstractValueWatcher getOwner() {
        return owner;
    }
}
