/*
 * Value object with ordinal 0 whose instances are all equal and hash to 0; each createVisitor call
 * returns a new NullDecoder.
 */
package com.spire.pdf.packages;

@Marker
public final class EmptyOrdinalObject extends ByteSource6 {
    @Override
    public int getOrdinal() { return 0; }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof EmptyOrdinalObject;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public ByteSource3 createVisitor() {
        return new NullDecoder();
    }
}
