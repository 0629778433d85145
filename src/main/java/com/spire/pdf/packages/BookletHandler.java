package com.spire.pdf.packages;

/** One side's pages when pages are laid out as a booklet. */
public class BookletHandler {
}
