/*
 * Pairs a PdfName with a PdfObject3 so the pair can be compared as one key, equal when the names
 * match through PdfName.areEqual and both hold the same PdfObject3 instance.
 */
package com.spire.pdf.packages;

public final class ComparableKey {
    public PdfName owner;
    public PdfObject3 kind;
    public static ComparableKey EMPTY = new ComparableKey(null, null);

    public ComparableKey() {
    }

    /**
     * The PdfName argument fills owner and the PdfObject3 argument fills kind.
     */
    public ComparableKey(PdfName name, PdfObject3 owner) {
        this.owner = name;
        this.kind = owner;
    }

    public static boolean notEquals(ComparableKey key, Object obj) {
        return !isEqual(key, obj);
    }

    public static boolean isEqual(ComparableKey key, Object comparable) {

        boolean equal = false;
        if (comparable != null && comparable instanceof ComparableKey) {
            ComparableKey other = (ComparableKey) comparable;
            // kind is compared by reference, so two distinct objects with equal content make the
            // keys unequal.
            equal = PdfName.areEqual(other.owner, key.owner)
                    && key.kind == other.kind;
        }
        return equal;
    }

    @Override
    public boolean equals(Object comparable) {
        return isEqual(this, comparable);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

}
