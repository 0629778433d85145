package com.spire.pdf.packages;

// Object identifiers of the RIPEMD digests (TeleTrusT, 1.3.36.3.2): 160, 128 and 256 bits.
public final class ObjectIdentifiers {

    public static final ObjectIdentifier2 ripemd160 = new ObjectIdentifier2("1.3.36.3.2.1");
    public static final ObjectIdentifier2 smallRipemd = new ObjectIdentifier2("1.3.36.3.2.2");
    public static final ObjectIdentifier2 largeRipemd = new ObjectIdentifier2("1.3.36.3.2.3");

    private ObjectIdentifiers() {
    }
}
