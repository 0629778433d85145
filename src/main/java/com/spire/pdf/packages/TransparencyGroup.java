package com.spire.pdf.packages;

/**
 * The group attributes dictionary of a form XObject (its /Group entry): whether the group is
 * isolated (/I) and knockout (/K), both false when absent, and the group's color space (/CS).
 */
public class TransparencyGroup {
    private final PdfDictionary5 dictionary;

    public TransparencyGroup(PdfDictionary5 dictionary) {
        this.dictionary = dictionary;
    }

    public boolean isIsolated() {
        return readFlag("I");
    }

    public boolean isKnockout() {
        return readFlag("K");
    }

    private boolean readFlag(String key) {
        if (this.dictionary == null) {
            return false;
        }
        PdfObject3 value = this.dictionary.get(key);
        if (value instanceof PdfReference2) {
            value = ((PdfReference2) value).getObject();
        }
        return value instanceof PdfBoolean && ((PdfBoolean) value).getValue();
    }
}
