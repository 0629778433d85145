package com.spire.pdf.packages;

/**
 * The optional configuration that page graphics are created with; the page graphics keep it as
 * they are given it (none where the creator gives none).
 */
public class GraphicsConfig {
}
