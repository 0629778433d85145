package com.spire.pdf.packages;

/**
 * A kind of font program (a TrueType font, a Type 1 font, ...). Kinds are
 * tokens, compared by identity; each names the PDF font subtype it is
 * embedded as.
 */
public class ElementType4 {
    private final String subtype;

    /** A kind whose subclass gives its subtype. */
    protected ElementType4() {
        this(null);
    }

    /** A kind embedded as the given font subtype. */
    public ElementType4(String subtype) {
        this.subtype = subtype;
    }

    /** The PDF font subtype (as "Type1" or "TrueType"), or null. */
    public String getSubtype() {
        return this.subtype;
    }

    @Override
    public String toString() {
        String name = getSubtype();
        return name != null ? name : super.toString();
    }
}
