package com.spire.pdf.packages;

/**
 * The owner of a parse scope that is an inline element.
 */
public interface InlineOwner {
}
