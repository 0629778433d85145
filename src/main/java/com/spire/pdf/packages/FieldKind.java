package com.spire.pdf.packages;

/**
 * The drawing property (MS-ODRAW property id) whose presence in any of an inline picture's
 * property tables makes the picture writer (PdfAnnotationWriter) leave the picture out. The code
 * does not fix which property it is: pibName (0x0105), the file a linked picture is read from, is
 * taken, as a linked picture brings no picture data of its own to write.
 */
public enum FieldKind {
    KIND_FLAG(0x0105);

    private final int value;

    FieldKind(int value) {
        this.value = value;
    }

    /** The property id as a property table holds it. */
    public int getValue() {
        return value;
    }
}
