package com.spire.pdf.packages;

/**
 * What a fill paints from, as the platform factory makes it for a bitmap.
 */
public abstract class FillSource {
}
