package com.spire.pdf.packages;

/** An element an element collection holds, with the mode it was put in with. */
public class ElementEntry {

    private final KeyedValue element;
    private final InsertMode mode;

    public ElementEntry(KeyedValue element, InsertMode mode) {
        this.element = element;
        this.mode = mode;
    }

    public KeyedValue getElement() {
        return element;
    }

    public InsertMode getMode() {
        return mode;
    }
}
