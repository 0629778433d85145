/*
 * Declares two offset formats, SHORT and LONG, and nothing more.
 */
package com.spire.pdf.packages;

public enum OffsetFormat {
    SHORT,
    LONG
}
