/*
 * Declares object identifier constants as interface fields, which are implicitly public static
 * final and are built once when the interface initializes. Two root identifiers each get five
 * children through branch, and two more identifiers are created on their own.
 */
package com.spire.pdf.packages;

public interface StandardFonts {
    ObjectIdentifier2 baseFont = new ObjectIdentifier2(Vector3D2.decodeXor(""));
    /**
     * Field initializers run in textual order, so baseFont must be declared before the fields that
     * branch from it.
     */
    ObjectIdentifier2 boldFont = baseFont.branch("");
    ObjectIdentifier2 italicFont = baseFont.branch("");
    ObjectIdentifier2 symbolFont = baseFont.branch(CodecParams.decodeString(""));
    ObjectIdentifier2 zapfDingbatsFont = baseFont.branch("");
    ObjectIdentifier2 headingFont = baseFont.branch(Vector3D2.decodeXor(""));

    ObjectIdentifier2 courierBaseFont = new ObjectIdentifier2("");
    ObjectIdentifier2 courierBoldFont = courierBaseFont.branch("");
    ObjectIdentifier2 courierItalicFont = courierBaseFont.branch("");
    ObjectIdentifier2 courierSymbolFont = courierBaseFont.branch(CodecParams.decodeString(""));
    ObjectIdentifier2 courierUnderlineFont = courierBaseFont.branch("");
    ObjectIdentifier2 courierHeadingFont = courierBaseFont.branch(Vector3D2.decodeXor(""));

    ObjectIdentifier2 timesBaseFont = new ObjectIdentifier2("");
    ObjectIdentifier2 timesBoldFont = new ObjectIdentifier2("");
}
