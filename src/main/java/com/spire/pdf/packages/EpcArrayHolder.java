package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
// An instance holds the stops of a gradient: its colours and, beside each, its position.
public class EpcArrayHolder {

    private PdfColor[] items;
    private float[] floats;

    public static String decodeString(String value) {
        return value;
    }

    public PdfColor[] getItems() {
        return items;
    }

    public void setItems(PdfColor[] items) {
        this.items = items;
    }

    /** The positions of the colours, from 0 to 1. */
    public float[] getFloats() {
        return floats;
    }

    public void setFloats(float[] floats) {
        this.floats = floats;
    }
}
