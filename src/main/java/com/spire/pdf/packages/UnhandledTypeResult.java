package com.spire.pdf.packages;

/** How a value of a type that no handler takes is dealt with. */
public enum UnhandledTypeResult {
    Normal,
    Alternate
}
