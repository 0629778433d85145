package com.spire.pdf.packages;

/**
 * The kinds of field an XMP schema creates for a property, under the names its callers give
 * them; a structure holds named fields of its own.
 */
public enum Kpa {
    __,
    ⱷ,
    Ⱬ,
    ___2,
    Font,
    STRUCTURE
}
