package com.spire.pdf.packages;

/**
 * The graphics state a page graphics state keeps for its page.
 */
public class GraphicsStateImpl {
}
