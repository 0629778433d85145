/*
 * Holds the palette, code width and image writer for LZW coding, and adjusts the width to fit the
 * palette. adjustCodeWidth picks the smallest power-of-two table that covers every palette entry,
 * caps it at 8 bits, pads or truncates the palette to that size, and enforces a minimum width of
 * 2.
 */
package com.spire.pdf.packages;

public class LzwCodeState {

    private ColorPalette dictionary;
    public final PdfImageWriter table;
    private byte codeWidth;

    public LzwCodeState(PdfImageWriter table, byte codeWidth, ColorPalette dictionary) {
        this.table = table;
        this.codeWidth = codeWidth;
        this.dictionary = dictionary;
    }

    public ColorPalette getDictionary() {
        return dictionary;
    }

    public byte getCodeWidth() {
        return codeWidth;
    }

    public LzwCodeState adjustCodeWidth() {
        if (dictionary != null) {
            // Width in bits of the smallest power-of-two table holding every entry.
            codeWidth = 1;
            int size = 2;
            int count = size << 1;

            while (size < dictionary.getEntryCount()) {
                size = count;
                codeWidth++;
                count = size << 1;
            }

            // At most 8 bits, i.e. 256 entries.
            if ((codeWidth & 0xff) > 8) {
                size = 256;
                codeWidth = 8;
            }

            if (size != dictionary.getEntryCount()) {           // Resize table to contain only as many entries as required.
                int[] values = dictionary.getValues();
                int[] newTable = ArrayUtils3.newIntArray(size);
                // Math.min allows the copy both to pad a small palette and to truncate a large
                // one.
                System.arraycopy(values, 0, newTable, 0, Math.min(newTable.length,
                        values.length));
                dictionary = new CodePointArray(newTable);
            }

            // The floor applies after resizing, so a 2-entry palette keeps 2 entries but is coded
            // with 2-bit codes.
            if ((codeWidth & 0xff) < 2) {
                codeWidth = 2;
            }
        }
        return this;
    }
}
