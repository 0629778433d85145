/*
 * The kinds NumericValue2.getKind reports for an element of a grouped content list.
 */
package com.spire.pdf.packages;

public enum NumericKind2 {
    DEFAULT,
    LIST,
    SPACER
}
