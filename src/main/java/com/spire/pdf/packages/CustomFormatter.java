package com.spire.pdf.packages;

/**
 * A formatter that a format provider may hand out to format the arguments of a composite
 * format string in its own way: it gives the text of an argument under the item's format.
 */
public interface CustomFormatter {
    String format(String format, Object arg, FormatProvider2 provider);
}
