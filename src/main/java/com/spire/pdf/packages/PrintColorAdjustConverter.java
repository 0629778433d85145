/*
 * Gives the keyword converter the PrintColorAdjustKind class and the keywords economy and exact.
 */
package com.spire.pdf.packages;

/** Converts the CSS print-color-adjust keywords. */
public class PrintColorAdjustConverter extends ValueKeywordConverter<PrintColorAdjustKind> {
    public PrintColorAdjustConverter() {
        super(PrintColorAdjustKind.class, "economy", "exact");
    }
}
