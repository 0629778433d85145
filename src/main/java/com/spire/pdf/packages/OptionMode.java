/*
 * Three modes: automatic, none, or manual.
 */
package com.spire.pdf.packages;

public enum OptionMode {
    Auto,
    None,
    Manual
}
