package com.spire.pdf.packages;

/**
 * The state record a secondary styled node carries after its own state, in
 * its basic or its extended form; it reads and writes itself as any record.
 */
public abstract class StateNode extends PdfNodeEncoder {
}
