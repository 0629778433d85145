/*
 * Declares four ObjectIdentifier2 constants, each built from a string decoded by PasswordEncryptor
 * or PrefixFormatB once, when the interface initializes.
 */
package com.spire.pdf.packages;

public interface FontNameConstants {
    ObjectIdentifier2 primaryName = new ObjectIdentifier2(PasswordEncryptor.unscramble(""));
    ObjectIdentifier2 secondaryName = new ObjectIdentifier2(PrefixFormatB.decode(""));
    ObjectIdentifier2 tertiaryName = new ObjectIdentifier2(PasswordEncryptor.unscramble(""));
    ObjectIdentifier2 quaternaryName = new ObjectIdentifier2(PrefixFormatB.decode(""));
}
