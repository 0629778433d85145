package com.spire.pdf.packages;

/**
 * Turns a size into another, as a change of units or of scale does.
 */
public interface SizeConverter {
    SizeVector convert(SizeVector size);
}
