/*
 * Hands out a new TableEntry5 handler on each createHandler call and reports version 2.
 */
package com.spire.pdf.packages;

public class PdfParserFactory extends ParserFactory {

    @Override
    public PdfNodeEncoder createHandler() {
        return new TableEntry5();
    }

    @Override
    public int getVersion() {
        return 2;
    }
}
