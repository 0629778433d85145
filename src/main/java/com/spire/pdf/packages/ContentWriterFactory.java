package com.spire.pdf.packages;

/**
 * What a compressed stream writer is made for; the writer keeps nothing of it.
 */
public interface ContentWriterFactory {
}
