package com.spire.pdf.packages;

/**
 * Gives the font entries of a source of fonts: a folder, a font collection file. The providers
 * name the step differently; each name hands on to the next, round to the first, so that a call
 * under any name reaches the one a provider gives.
 */
public interface FontProvider {

    default FontEntry3[] getFonts() {
        return parseFonts();
    }

    default FontEntry3[] parseFonts() {
        return resolveAll();
    }

    default FontEntry3[] resolveAll() {
        return getFonts();
    }
}
