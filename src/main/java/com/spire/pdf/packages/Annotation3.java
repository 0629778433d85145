package com.spire.pdf.packages;

/**
 * A named attribute of a written element, with its value (text, a number or a value that writes
 * itself).
 */
public class Annotation3 extends Attribute2 {
    public Annotation3(String name, Object value) {
        super(name, value);
    }
}
