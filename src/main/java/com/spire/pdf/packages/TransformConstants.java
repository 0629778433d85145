package com.spire.pdf.packages;

/**
 * Marks the JPEG 2000 specifications of which component transform (none, reversible or
 * irreversible) each tile uses.
 */
public interface TransformConstants {
}
