package com.spire.pdf.packages;

/**
 * Which pages a setting applies to: one page, or all of them.
 */
public enum PageScope {
    ONE,
    ALL
}
