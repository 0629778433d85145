/*
 * Declares six ObjectIdentifier2 constants, created when the interface initializes. Each is built
 * from a string decoded by CodePoints or by IdentifierStrings, and the two decoders alternate from
 * one constant to the next.
 */
package com.spire.pdf.packages;

public interface StringConstants2 {
    ObjectIdentifier2 KEY_A
            = new ObjectIdentifier2(CodePoints.decodeString(""
    ));

    ObjectIdentifier2 KEY_B
            = new ObjectIdentifier2(IdentifierStrings.decodeString(""
    ));

    ObjectIdentifier2 KEY_C
            = new ObjectIdentifier2(CodePoints.decodeString(""));

   ObjectIdentifier2 KEY_D
            = new ObjectIdentifier2(IdentifierStrings.decodeString(""));

    ObjectIdentifier2 KEY_E
            = new ObjectIdentifier2(CodePoints.decodeString(""));

    ObjectIdentifier2 KEY_F
            = new ObjectIdentifier2(IdentifierStrings.decodeString(""));
}
