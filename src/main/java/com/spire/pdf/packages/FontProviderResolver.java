package com.spire.pdf.packages;

/**
 * Finds the provider of the fonts of a family by the family's name.
 */
public interface FontProviderResolver {
    FontProvider resolve(String name);
}
