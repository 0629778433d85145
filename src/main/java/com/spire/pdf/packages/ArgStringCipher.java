package com.spire.pdf.packages;

/**
 * The base of the font finders: given a family name and a face, they give the font, or the font
 * of the fallback family where the first is not found. Subclasses give the lookup under one of the
 * two names below; each hands on to the other, so that a call under either reaches the one that
 * the subclass gives. The static lookup returns the library's hidden strings as they are: they
 * stay hidden.
 */
public abstract class ArgStringCipher {
    public TextLayoutContext getFontWithFallback(String familyName, int face, String fallbackFamily) {
        return resolveFaceWithFallback(familyName, face, fallbackFamily);
    }

    public TextLayoutContext resolveFaceWithFallback(String familyName, int face, String fallbackFamily) {
        return getFontWithFallback(familyName, face, fallbackFamily);
    }

    public static String decodeString(String text) {
        return text;
    }
}
