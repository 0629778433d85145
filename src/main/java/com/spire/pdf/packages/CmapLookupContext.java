package com.spire.pdf.packages;

/**
 * The character-code lookup a font's layout context keeps for its encoding, set and handed back as it is.
 */
public interface CmapLookupContext {
}
