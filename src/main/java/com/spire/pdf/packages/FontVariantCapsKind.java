package com.spire.pdf.packages;

/**
 * The keywords of the style-sheet property font-variant-caps: which capital glyphs are used.
 */
public enum FontVariantCapsKind {
    Normal, SmallCaps, AllSmallCaps, PetiteCaps, AllPetiteCaps, Unicase, TitlingCaps
}
