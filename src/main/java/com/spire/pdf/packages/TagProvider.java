package com.spire.pdf.packages;

/**
 * What a tag constant stands for.
 */
public final class TagProvider {
}
