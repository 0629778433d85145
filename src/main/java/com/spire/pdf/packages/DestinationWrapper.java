/*
 * Views a PdfDictionary5 as a typed entry. It reads two boolean flags, a text value and a raw
 * value from fixed keys, and each falls back to false or null when its key is absent. getStructure
 * turns the raw value into a PdfColorSpace once and caches the result.
 */
package com.spire.pdf.packages;

public class DestinationWrapper extends PdfDictionary5 {

    /**
     * Filled lazily by getStructure; it stays null while the value entry is missing or parsing
     * gives null, so the next call tries again.
     */
    private PdfColorSpace cached;

    private boolean resolved = false;
    private boolean checked = false;

    public static final String blankKeyOne = "";
    public static final String blankKeyTwo = "";
    public static final String blankKeyThree = "";
    public static final String blankKeyFour = "";

    public DestinationWrapper(PdfDictionary5 dict) {
        super(dict);
    }

    public boolean getReadFlag() {
        // A missing key reads as false, not as an error.
        return this.containsKey(blankKeyTwo) ?
                ((PdfBoolean) TypeUtil.castTo(this.getObject(blankKeyTwo), PdfBoolean.class)).getValue() : false;
    }
    public boolean getWriteFlag() {
        return this.containsKey(blankKeyFour) ?
                ((PdfBoolean) TypeUtil.castTo(this.getObject(blankKeyFour), PdfBoolean.class)).getValue() : false;
    }

    public PdfColorSpace getStructure() {
        // Nothing is cached when the value is null, so a call made after the entry is added still
        // computes the color space.
        if (this.cached == null && this.getValue() != null) {
            // A name selects a color space directly; any other value is parsed.
            if (this.getValue() instanceof PdfName) {
                this.cached = PdfColorSpace.forName(
                        ((PdfName) TypeUtil.castTo(this.getValue(), PdfName.class)).getValue());

            }
            else {
                // Values that are not names, such as arrays, go to parseSimple with a null second
                // argument.
                this.cached = PdfColorSpace.parseSimple(this.getValue(), null);
            }
        }
        return (PdfColorSpace) this.cached;
    }

    public String getText() {
        // getText and getValue read the same key: this method reads it as PdfString text, and
        // getValue returns the raw object.
        return this.containsKey(blankKeyOne) ?
                ((PdfString) TypeUtil.castTo(this.getObject(blankKeyOne), PdfString.class)).getText() : null;
    }

    /**
     * Same as getReadFlag, so a missing key means false.
     */
    public boolean canRead() {
        return getReadFlag();
    }

    public boolean canWrite() {
        return getWriteFlag();
    }

    public PdfObject3 getValue() {
        return this.containsKey(blankKeyOne) ? this.getObject(blankKeyOne) : null;
    }
}
