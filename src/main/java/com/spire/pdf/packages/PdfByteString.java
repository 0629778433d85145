/*
 * Holds a byte sequence that compares by content. Equality and hashing both go through ArrayUtils
 * on the stored array, and isEquivalent also accepts raw byte arrays and ByteStringSource objects.
 */
package com.spire.pdf.packages;

public class PdfByteString extends AbstractCombineMode {

    private byte[] bytes;

    public PdfByteString(byte[] bytes) {
        super(1);
        // The array reference is stored as given, not copied here.
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return ArrayUtils.copy(bytes);
    }

    @Override
    public boolean isEquivalent(Object obj) {
        if (obj instanceof byte[]) {
            return ArrayUtils.areEqual(bytes, (byte[]) obj);
        } else if (obj instanceof ByteStringSource) {
            // The source is first turned into a byte string and then compared by equals.
            return ((ByteStringSource) obj).toByteString().equals(this);
        } else {
            return false;
        }
    }

    @Override
    public Object clone() {
        // The clone is handed the same array reference as this object.
        return new PdfByteString(bytes);
    }

    @Override
    public boolean equals(Object obj) {
        boolean eq = false;
        if (!(obj instanceof PdfByteString)) {
            eq = false;
        } else {
            PdfByteString other = (PdfByteString) obj;
            eq = ArrayUtils.areEqual(this.bytes, other.bytes);
        }
        return eq;
    }

    @Override
    public int hashCode() {
        return ArrayUtils.hashOf(bytes);
    }
}
