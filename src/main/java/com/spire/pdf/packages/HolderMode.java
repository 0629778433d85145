package com.spire.pdf.packages;

/**
 * The modes a value holder works in: by default a font whose data ends early is an error; in
 * LENIENT mode what is missing is read as empty.
 */
public enum HolderMode {
    DEFAULT,
    LENIENT
}
