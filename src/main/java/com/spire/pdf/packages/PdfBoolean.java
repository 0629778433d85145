/*
 * Holds one mutable boolean; getValue and booleanValue both read it, and writeTo and toString both
 * give it as the lowercase keyword true or false.
 */
package com.spire.pdf.packages;

/**
 * A PDF boolean object: true or false.
 */
public class PdfBoolean extends PdfPrimitiveBase {

    private boolean value;

    public PdfBoolean(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    public boolean booleanValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    @Override
    public void writeTo(PdfSink sink) {
        // The sink receives the bare keyword through setTitle, with no delimiters around it.
        sink.setTitle(value ? "true" : "false");
    }

    @Override
    public String toString() {
        return value ? "true" : "false";
    }
}
