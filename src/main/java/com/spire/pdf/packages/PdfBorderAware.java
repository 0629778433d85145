package com.spire.pdf.packages;

/**
 * A border setting that may be left unset, so that a writer leaves it out: whether it was set.
 */
public interface PdfBorderAware {
    boolean isPresent();
}
