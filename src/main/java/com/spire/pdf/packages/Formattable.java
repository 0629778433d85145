package com.spire.pdf.packages;

/**
 * A value that writes itself by a format string and the number and date rules of a provider.
 */
public interface Formattable {
    String toString(String format, FormatProvider2 provider);
}
