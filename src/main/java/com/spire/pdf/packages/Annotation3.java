package com.spire.pdf.packages;

/**
 * A named attribute of a written element, with its value (text, a number or a value that writes
 * itself).
 */
public class Annotation3 extends Attribute2 {
    /** The section start that opens a document: the sections that begin with it open a block. */
    public static final Annotation3 ROOT = new Annotation3(null, null);

    /** The kind of placement request that places text: its entries must hold the same text. */
    public static final int KIND_TEXT = 1;

    public Annotation3(String name, Object value) {
        super(name, value);
    }
}
