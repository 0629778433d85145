package com.spire.pdf.packages;

/**
 * The flags of an attribute set: none, or one of the flags A to F.
 */
public enum AttributeFlags {
    NONE, FLAG_A, FLAG_B, FLAG_C, FLAG_D, FLAG_E, FLAG_F;

    public static final AttributeFlags None = NONE;
}
