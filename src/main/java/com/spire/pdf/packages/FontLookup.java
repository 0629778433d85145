package com.spire.pdf.packages;

/**
 * Finds an installed font by its name, of any type or of one of the given types.
 */
public interface FontLookup {
    FontEntry3 findFont(FontKey keys);

    FontEntry3 findFontMatching(ElementType4[] typeConstraints, FontKey keys);
}
