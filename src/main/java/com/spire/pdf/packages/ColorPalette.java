package com.spire.pdf.packages;

/**
 * An indexed set of ARGB colours, as an indexed image uses it: the colour of
 * an index, and the index of a colour (exact or nearest).
 */
public interface ColorPalette {

    int getEntryCount();

    boolean isSorted();

    int getArgb(int index);

    PdfColor getColor(int index);

    PdfColor[] getColors();

    int[] getArgbValues();

    int getNearestArgbIndex(int argb);

    int getNearestColorIndex(PdfColor color);

    default int size() {
        return getEntryCount();
    }

    default int getCount() {
        return getEntryCount();
    }

    default int getSize() {
        return getEntryCount();
    }

    default int getPaletteSize() {
        return getEntryCount();
    }

    default int[] getValues() {
        return getArgbValues();
    }

    default int[] getEntries() {
        return getArgbValues();
    }

    default int[] toArray() {
        return getArgbValues();
    }

    default int[] getPalette() {
        return getArgbValues();
    }

    default int colorAt(int index) {
        return getArgb(index);
    }

    default int lookup(int index) {
        return getArgb(index);
    }

    default int transform(int index) {
        return getArgb(index);
    }

    default int getEntryAt(int index) {
        return getArgb(index);
    }

    /** Tells whether an entry is not fully opaque. */
    default boolean hasAlpha() {
        for (int argb : getArgbValues()) {
            if ((argb >>> 24) != 0xFF) {
                return true;
            }
        }
        return false;
    }

    /** The index of the entry nearest to the pixel's ARGB value, the index a 4-bit writer packs. */
    default int indexOf(int argb) {
        return getNearestArgbIndex(argb);
    }

    /** The index of the entry with exactly this ARGB value, or -1. */
    default int indexOfEntry(int argb) {
        int[] values = getArgbValues();
        for (int i = 0; i < values.length; i++) {
            if (values[i] == argb) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the entry nearest to the ARGB value. */
    default int lookupIndex(int argb) {
        return getNearestArgbIndex(argb);
    }
}
