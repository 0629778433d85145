/*
 * Maps the four position keywords, in order, onto the constants of ValueConstants, matched
 * case-insensitively.
 */
package com.spire.pdf.packages;

/** Converts the CSS position keywords. */
public class ValueConstantsConverter extends ValueKeywordConverter<ValueConstants> {
    public ValueConstantsConverter() {
        super(ValueConstants.class, "static", "relative", "absolute", "fixed");
    }
}
